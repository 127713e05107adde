/*
 * Abstract binding for the safe-control dialog layout: it exposes the cancel and confirm buttons,
 * an email input, three text views and a background view, and carries the SafeCtrlDialog itself as
 * its bindable variable. The concrete subclass implements setViewModel and the expression binding.
 * The inflate and bind overloads without a component delegate to the deprecated component-taking
 * ones with the default DataBindingComponent, which inflate or bind user_safe_ctrl_dialog.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quametia.blockmango.user.ui.dialog.SafeCtrlDialog;
import cn.quametia.u3dbedwars.user.R;

public abstract class UserSafeCtrlDialogBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnCancel;
    @NonNull
    public final AppCompatButton btnSure;
    @NonNull
    public final AppCompatEditText etEmail;
    @NonNull
    public final AppCompatTextView tvErrorTip;
    @NonNull
    public final AppCompatTextView tvTips;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final View viewBg;
    @Bindable
    protected SafeCtrlDialog mViewModel;
    /**
     * Seven views arrive already looked up by the subclass, in the same order as the fields are
     * assigned below; swapping two arguments of the same type would give the fields the wrong
     * views without any error.
     */
    protected UserSafeCtrlDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnCancel
        , AppCompatButton btnSure
        , AppCompatEditText etEmail
        , AppCompatTextView tvErrorTip
        , AppCompatTextView tvTips
        , AppCompatTextView tvTitle
        , View viewBg
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.etEmail = etEmail;
        this.tvErrorTip = tvErrorTip;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.viewBg = viewBg;
    }
    /**
     * Implemented by the subclass, which stores the dialog in mViewModel; getViewModel returns
     * that stored value as is.
     */
    public abstract void setViewModel(@Nullable SafeCtrlDialog ViewModel);
    @Nullable
    public SafeCtrlDialog getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static UserSafeCtrlDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserSafeCtrlDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater.inflate: the dialog content is added to root
        // only when attachToRoot is true.
        return ViewDataBinding.<UserSafeCtrlDialogBinding>inflateInternal(inflater, R.layout.user_safe_ctrl_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static UserSafeCtrlDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserSafeCtrlDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the dialog content is returned unattached.
        return ViewDataBinding.<UserSafeCtrlDialogBinding>inflateInternal(inflater, R.layout.user_safe_ctrl_dialog, null, false, component);
    }
    @NonNull
    public static UserSafeCtrlDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserSafeCtrlDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Obtains the binding for a view already inflated from user_safe_ctrl_dialog, selected by
        // that layout id.
        return (UserSafeCtrlDialogBinding)bind(component, view, R.layout.user_safe_ctrl_dialog);
    }
}
