/*
 * Defines the base binding for the reset-password layout. It exposes two password edit texts, a
 * title and two background views, and holds a FindResetPasswordVM for a subclass to bind. Every
 * inflate overload resolves user_fragment_reset_password through inflateInternal, and bind casts
 * an existing view's binding to this type; the overloads without a component argument use
 * DataBindingUtil's default component.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quametia.blockmango.user.ui.password.sub.question.FindResetPasswordVM;

public abstract class UserFragmentResetPasswordBinding extends ViewDataBinding {
  @Bindable
  protected FindResetPasswordVM mViewModel;

  /**
   * The fields are final and set once in the constructor from the views found in the layout.
   */
  public final AppCompatEditText etPassword;

  public final AppCompatEditText etPassword2;

  public final AppCompatTextView tvTitle;

  /**
   * viewBg and viewWarningBg are plain View objects, so only generic View methods are available
   * through them.
   */
  public final View viewBg;

  public final View viewWarningBg;

  protected UserFragmentResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etPassword, AppCompatEditText etPassword2, AppCompatTextView tvTitle,
      View viewBg, View viewWarningBg) {
    // _localFieldCount is the number of observables the subclass will register; ViewDataBinding
    // sizes its tracking by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.etPassword = etPassword;
    this.etPassword2 = etPassword2;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.viewWarningBg = viewWarningBg;
  }

  /**
   * The subclass decides whether setting the model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable FindResetPasswordVM viewModel);

  @Nullable
  public FindResetPasswordVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserFragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same inflation as the three-argument overload, but with an explicit component instead of the
    // default.
    return ViewDataBinding.<UserFragmentResetPasswordBinding>inflateInternal(inflater, cn.quametia.u3dbedwars.user.R.layout.user_fragment_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving the caller to add the root view.
    return ViewDataBinding.<UserFragmentResetPasswordBinding>inflateInternal(inflater, cn.quametia.u3dbedwars.user.R.layout.user_fragment_reset_password, null, false, component);
  }

  public static UserFragmentResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserFragmentResetPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view inflated from the reset-password layout, cast to this type.
    return (UserFragmentResetPasswordBinding)bind(component, view, cn.quametia.u3dbedwars.user.R.layout.user_fragment_reset_password);
  }
}
