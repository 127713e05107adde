/*
 * Declares the data-binding base for the make-role layout: a public flContainer view, a bindable
 * ForceMakeRoleVM field, and static factories that inflate or bind user_activity_make_role. The
 * overloads without a component argument use DataBindingUtil's default component and forward to
 * the overloads that take one.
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

import cn.quametia.blockmango.user.ui.register.ForceMakeRoleVM;
import cn.quametia.u3dbedwars.user.R;

public abstract class UserActivityMakeRoleBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flContainer;

  @Bindable
  protected ForceMakeRoleVM mViewModel;

  /**
   * _localFieldCount is the number of observable fields the implementing subclass tracks, and it
   * is passed on to ViewDataBinding.
   */
  protected UserActivityMakeRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  /**
   * The implementation stores the model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ForceMakeRoleVM viewModel);

  @Nullable
  public ForceMakeRoleVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserActivityMakeRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed through to the inflater unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityMakeRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityMakeRoleBinding>inflateInternal(inflater, R.layout.user_activity_make_role, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityMakeRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityMakeRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to its
    // hierarchy.
    return ViewDataBinding.<UserActivityMakeRoleBinding>inflateInternal(inflater, R.layout.user_activity_make_role, null, false, component);
  }

  public static UserActivityMakeRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityMakeRoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a user_activity_make_role layout.
    return (UserActivityMakeRoleBinding)bind(component, view, R.layout.user_activity_make_role);
  }
}
