/*
 * Inflates or binds the user_fragment_login layout and exposes its views as typed final fields,
 * plus a LoginVM variable. Each inflate overload without a component passes DataBindingUtil's
 * default component to its deprecated twin, which calls inflateInternal with the layout id. bind
 * works the same way through ViewDataBinding.bind. The protected constructor receives views that
 * the concrete subclass has already found and only stores them. getViewModel returns mViewModel,
 * which this class never writes itself; the abstract setViewModel is where a subclass sets it.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quametia.blockmango.user.ui.login.LoginVM;
import cn.quametia.u3dbedwars.user.R;

/**
 * Typed access to the views of user_fragment_login and to its LoginVM variable. A concrete subclass
 * implements setViewModel.
 */
public abstract class UserFragmentLoginBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once, in the constructor, from the views the subclass passes in,
     * and is never reassigned.
     */
    @NonNull
    public final AppCompatButton btnLogin;

    @NonNull
    public final AppCompatEditText etAccount;

    @NonNull
    public final AppCompatEditText etPassword;

    @NonNull
    public final AppCompatImageView ivPasswordEye;

    @NonNull
    public final AppCompatImageView ivUserRecord;

    @NonNull
    public final AppCompatTextView tvBottomTip;

    @NonNull
    public final AppCompatTextView tvFacebookLogin;

    @NonNull
    public final AppCompatTextView tvForgetPassword;

    @NonNull
    public final AppCompatTextView tvGoogleLogin;

    @NonNull
    public final AppCompatTextView tvRegister;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTwitterLogin;

    @NonNull
    public final View viewBg;

    @NonNull
    public final View viewFacebookLoginBg;

    @NonNull
    public final View viewGoogleLoginBg;

    @NonNull
    public final View viewLeftLine;

    @NonNull
    public final View viewRightLine;

    @NonNull
    public final View viewTwitterLoginBg;

    @Bindable
    protected LoginVM mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable slots the
     * subclass may register.
     */
    protected UserFragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnLogin
        , AppCompatEditText etAccount
        , AppCompatEditText etPassword
        , AppCompatImageView ivPasswordEye
        , AppCompatImageView ivUserRecord
        , AppCompatTextView tvBottomTip
        , AppCompatTextView tvFacebookLogin
        , AppCompatTextView tvForgetPassword
        , AppCompatTextView tvGoogleLogin
        , AppCompatTextView tvRegister
        , AppCompatTextView tvTitle
        , AppCompatTextView tvTwitterLogin
        , View viewBg
        , View viewFacebookLoginBg
        , View viewGoogleLoginBg
        , View viewLeftLine
        , View viewRightLine
        , View viewTwitterLoginBg
        ) {
        // The superclass must be built before the views are stored, because Java requires super to
        // be the first call.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.etAccount = etAccount;
        this.etPassword = etPassword;
        this.ivPasswordEye = ivPasswordEye;
        this.ivUserRecord = ivUserRecord;
        this.tvBottomTip = tvBottomTip;
        this.tvFacebookLogin = tvFacebookLogin;
        this.tvForgetPassword = tvForgetPassword;
        this.tvGoogleLogin = tvGoogleLogin;
        this.tvRegister = tvRegister;
        this.tvTitle = tvTitle;
        this.tvTwitterLogin = tvTwitterLogin;
        this.viewBg = viewBg;
        this.viewFacebookLoginBg = viewFacebookLoginBg;
        this.viewGoogleLoginBg = viewGoogleLoginBg;
        this.viewLeftLine = viewLeftLine;
        this.viewRightLine = viewRightLine;
        this.viewTwitterLoginBg = viewTwitterLoginBg;
    }

    /**
     * The concrete subclass stores the model in mViewModel and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable LoginVM viewModel);

    @Nullable
    public LoginVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static UserFragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated root is added to root. A non-null root also supplies
        // the layout params of the layout's top view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserFragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument only fixes the return type; inflateInternal inflates
        // user_fragment_login and builds the binding through component.
        return ViewDataBinding.<UserFragmentLoginBinding>inflateInternal(inflater, R.layout.user_fragment_login, root, attachToRoot, component);
    }

    @NonNull
    public static UserFragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserFragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the root unattached and without
        // parent-derived layout params.
        return ViewDataBinding.<UserFragmentLoginBinding>inflateInternal(inflater, R.layout.user_fragment_login, null, false, component);
    }

    @NonNull
    public static UserFragmentLoginBinding bind(@NonNull View view) {
        // The view must be the root of an inflated user_fragment_login.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserFragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for the root of a user_fragment_login layout.
        return (UserFragmentLoginBinding)bind(component, view, R.layout.user_fragment_login);
    }
}
