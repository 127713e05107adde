/*
 * Declares the view references and view-model slot for the check-password dialog layout and the
 * static factories that create them. inflate and bind both finish in the data binding library,
 * which builds the subclass for user_dialog_check_password and fills these final fields through
 * the constructor. Callers then hand a CheckPasswordDialog to setViewModel so that the subclass
 * can bind it.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.quametia.blockmango.user.ui.dialog.CheckPasswordDialog;

public abstract class UserDialogCheckPasswordBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnSure;

    @NonNull
    public final AppCompatEditText etAccount;

    @NonNull
    public final AppCompatImageView ivPasswordEye1;

    @NonNull
    public final AppCompatTextView tvErrorTip;

    @NonNull
    public final AppCompatTextView tvNicknameInfo;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Written only through the subclass's setViewModel. getViewModel returns null until one is
     * set.
     */
    @Bindable
    protected CheckPasswordDialog mViewModel;

    @NonNull
    public final View viewBg;

    /**
     * _localFieldCount is the number of observable slots the subclass registers, and is passed
     * straight to ViewDataBinding.
     */
    protected UserDialogCheckPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnSure, AppCompatEditText etAccount, AppCompatImageView ivPasswordEye1
        , AppCompatTextView tvErrorTip, AppCompatTextView tvNicknameInfo, AppCompatTextView tvTitle
        , View viewBg
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.btnSure = btnSure;
        this.etAccount = etAccount;
        this.ivPasswordEye1 = ivPasswordEye1;
        this.tvErrorTip = tvErrorTip;
        this.tvNicknameInfo = tvNicknameInfo;
        this.tvTitle = tvTitle;
        this.viewBg = viewBg;

    }

    public abstract void setViewModel(@Nullable CheckPasswordDialog viewModel);

    @Nullable
    public CheckPasswordDialog getViewModel() {
        return mViewModel;
    }
    /**
     * The three-argument form uses the default binding component. When attachToRoot is true, the
     * inflated layout is added to root.
     */
    @NonNull
    public static UserDialogCheckPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater
        , @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserDialogCheckPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater
        , @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads take an explicit component and call inflateInternal or bind
        // directly with this layout's id.
        return ViewDataBinding.<UserDialogCheckPasswordBinding>inflateInternal(inflater, cn.quametia.u3dbedwars.user.R.layout.user_dialog_check_password, root, attachToRoot, component);
    }
    @NonNull
    public static UserDialogCheckPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserDialogCheckPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false here inflates the layout without a parent, so the caller must
        // attach the root view itself.
        return ViewDataBinding.<UserDialogCheckPasswordBinding>inflateInternal(inflater, cn.quametia.u3dbedwars.user.R.layout.user_dialog_check_password, null, false, component);
    }
    @NonNull
    public static UserDialogCheckPasswordBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserDialogCheckPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a user_dialog_check_password layout so that the result can
        // be cast to this type.
        return (UserDialogCheckPasswordBinding)bind(component, view, cn.quametia.u3dbedwars.user.R.layout.user_dialog_check_password);
    }
}
