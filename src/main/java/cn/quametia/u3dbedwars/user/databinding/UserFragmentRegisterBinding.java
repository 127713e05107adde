/*
 * Declares the typed binding for the register layout. It exposes the agreement checkbox, the
 * account and two password fields, the register text, the title and background views, and the
 * bound RegisterVM. Its static inflate and bind methods pass R.layout.user_fragment_register to
 * ViewDataBinding, and the overloads without a component forward DataBindingUtil's default
 * component. setViewModel is left to a subclass, which writes the mViewModel field that
 * getViewModel returns.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quametia.blockmango.user.ui.register.RegisterVM;
import cn.quametia.u3dbedwars.user.R;

public abstract class UserFragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbUserAgreement;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etPassword2;

  @NonNull
  public final AppCompatTextView tvRegister;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewBg;

  @Bindable
  protected RegisterVM mViewModel;

  /**
   * The subclass finds the views before calling this; every field is set once here and is never
   * reassigned.
   */
  protected UserFragmentRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox cbUserAgreement, AppCompatEditText etAccount,
      AppCompatEditText etPassword, AppCompatEditText etPassword2, AppCompatTextView tvRegister,
      AppCompatTextView tvTitle, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbUserAgreement = cbUserAgreement;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.etPassword2 = etPassword2;
    this.tvRegister = tvRegister;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  public abstract void setViewModel(@Nullable RegisterVM viewModel);

  @Nullable
  public RegisterVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserFragmentRegisterBinding>inflateInternal(inflater, R.layout.user_fragment_register, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout params.
    return ViewDataBinding.<UserFragmentRegisterBinding>inflateInternal(inflater, R.layout.user_fragment_register, null, false, component);
  }

  public static UserFragmentRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserFragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the register layout, otherwise the cast on the returned binding
    // fails.
    return (UserFragmentRegisterBinding)bind(component, view, R.layout.user_fragment_register);
  }
}
