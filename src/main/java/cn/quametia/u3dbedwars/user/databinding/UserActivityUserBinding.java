/*
 * Declares the binding type for the user_activity_user layout. It exposes the fl_container
 * FrameLayout as a public field and holds a bindable UserVM, leaving setViewModel to the concrete
 * subclass. The static inflate and bind factories all go through ViewDataBinding with this layout
 * id, and the overloads without a component use DataBindingUtil.getDefaultComponent().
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

import cn.quametia.blockmango.user.ui.UserVM;
import cn.quametia.u3dbedwars.user.R;

public abstract class UserActivityUserBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @Bindable
  protected UserVM mViewModel;

  protected UserActivityUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  public abstract void setViewModel(@Nullable UserVM viewModel);

  @Nullable
  public UserVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<UserActivityUserBinding>inflateInternal(inflater, R.layout.user_activity_user, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<UserActivityUserBinding>inflateInternal(inflater, R.layout.user_activity_user, null, false, component);
  }

  public static UserActivityUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserActivityUserBinding)bind(component, view, R.layout.user_activity_user);
  }
}
