/*
 * Abstract binding for the user_activity_blocked layout, exposing its FrameLayout container and a
 * BlockedVM view model. Static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and bind attaches to a view that is already inflated. Overloads
 * without a component pass DataBindingUtil's default component. A subclass implements setViewModel
 * and must store the model in mViewModel, because getViewModel only reads that field.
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

import cn.quametia.blockmango.user.ui.BlockedVM;
import cn.quametia.u3dbedwars.user.R;

@SuppressWarnings("unchecked")
public abstract class UserActivityBlockedBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  /**
   * Null until a subclass's setViewModel assigns it.
   */
  @Bindable
  protected BlockedVM mViewModel;

  /**
   * The subclass passes the container it found in the inflated layout, plus how many observable
   * fields it watches.
   */
  protected UserActivityBlockedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  public abstract void setViewModel(@Nullable BlockedVM viewModel);

  @Nullable
  public BlockedVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserActivityBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root, and it is still returned as
    // a binding of this type.
    return ViewDataBinding.<UserActivityBlockedBinding>inflateInternal(inflater, R.layout.user_activity_blocked, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the layout is inflated without being attached anywhere.
    return ViewDataBinding.<UserActivityBlockedBinding>inflateInternal(inflater, R.layout.user_activity_blocked, null, false, component);
  }

  public static UserActivityBlockedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityBlockedBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from user_activity_blocked and casts it to this
    // type.
    return (UserActivityBlockedBinding)bind(component, view, R.layout.user_activity_blocked);
  }
}
