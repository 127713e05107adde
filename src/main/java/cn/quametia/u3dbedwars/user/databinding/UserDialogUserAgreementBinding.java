/*
 * Declares the binding type for the user agreement dialog layout. It holds the two views that
 * carry ids, tvTitle and viewBg, plus a bindable UserAgreementDialog view model, and leaves
 * setViewModel to a concrete subclass. The static inflate and bind methods build an instance for
 * R.layout.user_dialog_user_agreement through ViewDataBinding, using the default binding component
 * unless a caller passes one.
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

import cn.quametia.blockmango.user.ui.dialog.UserAgreementDialog;
import cn.quametia.u3dbedwars.user.R;

public abstract class UserDialogUserAgreementBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @NonNull
    public final View viewBg;
    @Bindable
    protected UserAgreementDialog mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass may register.
     */
    protected UserDialogUserAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , View viewBg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.viewBg = viewBg;
    }
    public abstract void setViewModel(@Nullable UserAgreementDialog viewModel);
    @Nullable
    public UserAgreementDialog getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static UserDialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The short forms supply DataBindingUtil.getDefaultComponent(); the deprecated forms
        // accept any component object in its place.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserDialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<UserDialogUserAgreementBinding>inflateInternal(inflater, R.layout.user_dialog_user_agreement, root, attachToRoot, component);
    }
    @NonNull
    public static UserDialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserDialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller has to add the returned
        // root view itself.
        return ViewDataBinding.<UserDialogUserAgreementBinding>inflateInternal(inflater, R.layout.user_dialog_user_agreement, null, false, component);
    }
    public static UserDialogUserAgreementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserDialogUserAgreementBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (UserDialogUserAgreementBinding)bind(component, view, R.layout.user_dialog_user_agreement);
    }
}
