/*
 * Defines the base binding for the register host layout: a single FrameLayout, flFrg, and a
 * RegisterHostVM variable. The inflate and bind factories all resolve the layout
 * user_fragment_register_host; the overloads without a component argument pass DataBindingUtil's
 * default component on to the deprecated overloads that take one.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quametia.blockmango.user.ui.register.RegisterHostVM;

public abstract class UserFragmentRegisterHostBinding extends ViewDataBinding {
  @Bindable
  protected RegisterHostVM mViewModel;

  /**
   * A FrameLayout, the only view this binding exposes by field.
   */
  public final FrameLayout flFrg;

  protected UserFragmentRegisterHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flFrg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFrg = flFrg;
  }

  /**
   * Subclasses store the model; getViewModel returns whatever that setter last stored.
   */
  public abstract void setViewModel(@Nullable RegisterHostVM viewModel);

  @Nullable
  public RegisterHostVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserFragmentRegisterHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentRegisterHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<UserFragmentRegisterHostBinding>inflateInternal(inflater, cn.quametia.u3dbedwars.user.R.layout.user_fragment_register_host, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentRegisterHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentRegisterHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated without parent layout parameters
    // and is not attached.
    return ViewDataBinding.<UserFragmentRegisterHostBinding>inflateInternal(inflater, cn.quametia.u3dbedwars.user.R.layout.user_fragment_register_host, null, false, component);
  }

  public static UserFragmentRegisterHostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserFragmentRegisterHostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from the register host layout.
    return (UserFragmentRegisterHostBinding)bind(component, view, cn.quametia.u3dbedwars.user.R.layout.user_fragment_register_host);
  }
}
