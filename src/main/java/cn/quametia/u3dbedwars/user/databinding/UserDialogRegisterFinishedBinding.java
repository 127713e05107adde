/*
 * Declares the binding for the register-finished dialog layout. Its public final fields give
 * direct access to ten views, and mViewModel holds the RegisterFinishedDialog that a concrete
 * subclass receives through setViewModel. The static inflate methods build the layout through
 * ViewDataBinding.inflateInternal, while bind attaches to a view that is already inflated. The
 * overloads without a component use DataBindingUtil.getDefaultComponent, and every one of them
 * ends at R.layout.user_dialog_register_finished.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quametia.blockmango.user.ui.dialog.RegisterFinishedDialog;
import cn.quametia.u3dbedwars.user.R;

public abstract class UserDialogRegisterFinishedBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSure;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRegisterFinished;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAccountInfo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNicknameInfo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSuccess;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTipInfo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvUidInfo;
    @NonNull
    public final android.view.View viewBg;
    @NonNull
    public final android.view.View viewTitleBg;
    @Bindable
    protected RegisterFinishedDialog mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     * Each view argument is stored unchanged in the matching public field.
     */
    protected UserDialogRegisterFinishedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnSure
        , androidx.constraintlayout.widget.ConstraintLayout clRegisterFinished
        , androidx.appcompat.widget.AppCompatTextView tvAccountInfo
        , androidx.appcompat.widget.AppCompatTextView tvNicknameInfo
        , androidx.appcompat.widget.AppCompatTextView tvSuccess
        , androidx.appcompat.widget.AppCompatTextView tvTipInfo
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , androidx.appcompat.widget.AppCompatTextView tvUidInfo
        , android.view.View viewBg
        , android.view.View viewTitleBg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSure = btnSure;
        this.clRegisterFinished = clRegisterFinished;
        this.tvAccountInfo = tvAccountInfo;
        this.tvNicknameInfo = tvNicknameInfo;
        this.tvSuccess = tvSuccess;
        this.tvTipInfo = tvTipInfo;
        this.tvTitle = tvTitle;
        this.tvUidInfo = tvUidInfo;
        this.viewBg = viewBg;
        this.viewTitleBg = viewTitleBg;
    }
    /**
     * The subclass stores the model and schedules a rebind; views do not change until that rebind
     * runs.
     */
    public abstract void setViewModel(@Nullable RegisterFinishedDialog viewModel);
    @Nullable
    public RegisterFinishedDialog getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static UserDialogRegisterFinishedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserDialogRegisterFinishedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<UserDialogRegisterFinishedBinding>inflateInternal(inflater, R.layout.user_dialog_register_finished, root, attachToRoot, component);
    }
    @NonNull
    public static UserDialogRegisterFinishedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching it, so the caller must add the returned root
     * view itself.
     */
    @NonNull
    @Deprecated
    public static UserDialogRegisterFinishedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<UserDialogRegisterFinishedBinding>inflateInternal(inflater, R.layout.user_dialog_register_finished, null, false, component);
    }
    public static UserDialogRegisterFinishedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserDialogRegisterFinishedBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from this layout, since the cast relies on the binding the base
        // class creates for that layout id.
        return (UserDialogRegisterFinishedBinding)bind(component, view, R.layout.user_dialog_register_finished);
    }
}
