/*
 * Declares typed handles to the lock-region dialog layout's confirm button, list, title and
 * background, plus its LockRegionDialog view model. It also offers static entry points that
 * inflate R.layout.user_dialog_lock_region or bind an existing view. Overloads without a component
 * pass DataBindingUtil's default component to the variants that take one, and a concrete subclass
 * supplies setViewModel and the binding work.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.quametia.blockmango.user.ui.dialog.LockRegionDialog;
import cn.quametia.u3dbedwars.user.R;

public abstract class UserDialogLockRegionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSure;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewBg;

  @Bindable
  protected LockRegionDialog mViewModel;

  /**
   * _localFieldCount is how many observables the subclass tracks. The view references are set once
   * here and stay fixed for the binding's life.
   */
  protected UserDialogLockRegionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSure, RecyclerView rvList, AppCompatTextView tvTitle, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  public abstract void setViewModel(@Nullable LockRegionDialog viewModel);

  @Nullable
  public LockRegionDialog getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserDialogLockRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot behaves as in LayoutInflater: when true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDialogLockRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserDialogLockRegionBinding>inflateInternal(inflater, R.layout.user_dialog_lock_region, root, attachToRoot, component);
  }

  @NonNull
  public static UserDialogLockRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDialogLockRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view
    // somewhere itself.
    return ViewDataBinding.<UserDialogLockRegionBinding>inflateInternal(inflater, R.layout.user_dialog_lock_region, null, false, component);
  }

  public static UserDialogLockRegionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserDialogLockRegionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException if the view's layout produced a binding of another
    // class.
    return (UserDialogLockRegionBinding)bind(component, view, R.layout.user_dialog_lock_region);
  }
}
