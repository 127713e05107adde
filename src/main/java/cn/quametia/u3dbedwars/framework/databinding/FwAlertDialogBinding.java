/*
 * Base class for the data binding of the alert dialog layout. It holds the title view, the two
 * buttons and the background view, plus the bound AlertDialog view model that the subclass pushes
 * into those views. Instances come from the static inflate and bind helpers, which all end in
 * ViewDataBinding with this layout's resource id. The overloads without a component pass the
 * default data binding component.
 */
package cn.quametia.u3dbedwars.framework.databinding;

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

import cn.quametia.u3dbedwars.framework.R;
import cn.quametia.u3dbedwars.framework.base.dialog.AlertDialog;

public abstract class FwAlertDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSure;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewBg;

  /**
   * Marked bindable. The subclass's setViewModel writes it and schedules a rebind, getViewModel
   * reads it back, and it stays null until set.
   */
  @Bindable
  protected AlertDialog mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass may register listeners on.
   */
  protected FwAlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCancel, AppCompatButton btnSure, AppCompatTextView tvTitle, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  public abstract void setViewModel(@Nullable AlertDialog viewModel);

  @Nullable
  public AlertDialog getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FwAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FwAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FwAlertDialogBinding>inflateInternal(inflater, R.layout.fw_alert_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FwAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FwAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FwAlertDialogBinding>inflateInternal(inflater, R.layout.fw_alert_dialog, null, false, component);
  }

  @NonNull
  public static FwAlertDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FwAlertDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id sends this lookup through the mapper, which builds the binding only when the
    // view's tag matches the alert dialog layout tag and throws otherwise.
    return (FwAlertDialogBinding)bind(component, view, R.layout.fw_alert_dialog);
  }
}
