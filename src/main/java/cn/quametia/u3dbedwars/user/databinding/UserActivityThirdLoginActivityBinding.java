/*
 * Declares the binding type for the user_activity_third_login_activity layout. It holds one
 * bindable ThirdPartyLoginVM reference and offers static factories that either inflate that layout
 * or attach to an already inflated view. Every factory ends in the androidx ViewDataBinding
 * helpers with the same layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies setViewModel, and
 * getViewModel reads back what it stored.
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

import cn.quametia.blockmango.user.ui.login.ThirdPartyLoginVM;
import cn.quametia.u3dbedwars.user.R;

public abstract class UserActivityThirdLoginActivityBinding extends ViewDataBinding {
  /**
   * Written by the subclass in setViewModel and returned unchanged by getViewModel, so it stays
   * null until a model is set.
   */
  @Bindable
  protected ThirdPartyLoginVM mViewModel;

  protected UserActivityThirdLoginActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ThirdPartyLoginVM viewModel);

  @Nullable
  public ThirdPartyLoginVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserActivityThirdLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the process-wide default component, which is null when
    // none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityThirdLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<UserActivityThirdLoginActivityBinding>inflateInternal(inflater, R.layout.user_activity_third_login_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityThirdLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityThirdLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root carries no container layout parameters until the
    // caller adds it somewhere.
    return ViewDataBinding.<UserActivityThirdLoginActivityBinding>inflateInternal(inflater, R.layout.user_activity_third_login_activity, null, false, component);
  }

  public static UserActivityThirdLoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityThirdLoginActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UserActivityThirdLoginActivityBinding)bind(component, view, R.layout.user_activity_third_login_activity);
  }
}
