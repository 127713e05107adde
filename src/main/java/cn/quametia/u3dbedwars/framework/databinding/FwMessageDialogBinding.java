/*
 * Base class for the data binding of the message dialog layout. It exposes the title, a single
 * confirm button and the background view, and holds the MessageDialog view model that a subclass
 * binds into them. Every static inflate and bind helper ends in ViewDataBinding with this layout's
 * resource id. The overloads without a component use the default component.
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
import cn.quametia.u3dbedwars.framework.base.dialog.MessageDialog;

public abstract class FwMessageDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSure;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewBg;

  /**
   * Set through the abstract setViewModel and read back by getViewModel. It is null until a view
   * model is bound.
   */
  @Bindable
  protected MessageDialog mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may watch.
   */
  protected FwMessageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSure, AppCompatTextView tvTitle, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  public abstract void setViewModel(@Nullable MessageDialog viewModel);

  @Nullable
  public MessageDialog getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FwMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FwMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FwMessageDialogBinding>inflateInternal(inflater, R.layout.fw_message_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FwMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FwMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FwMessageDialogBinding>inflateInternal(inflater, R.layout.fw_message_dialog, null, false, component);
  }

  @NonNull
  public static FwMessageDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FwMessageDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id routes this through the mapper, which builds a binding only when the view's
    // tag is the message dialog layout tag and throws otherwise.
    return (FwMessageDialogBinding)bind(component, view, R.layout.fw_message_dialog);
  }
}
