/*
 * Holds the views of the user_dialog_setting_account layout that need fields, among them an
 * account input, error and tip texts and a confirm button, and the bindable SettingAccountDialog;
 * a subclass supplies setViewModel. The static inflate and bind factories pass that layout id to
 * ViewDataBinding.inflateInternal or bind, which return the concrete binding cast to this type.
 * The overloads without a component argument fill in DataBindingUtil's default component.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quametia.blockmango.user.ui.dialog.SettingAccountDialog;
import cn.quametia.u3dbedwars.user.R;

public abstract class UserDialogSettingAccountBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSure;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final AppCompatTextView tvErrorTip;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewBg;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it, or null when none has been
   * set.
   */
  @Bindable
  protected SettingAccountDialog mViewModel;

  protected UserDialogSettingAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSure, AppCompatEditText etAccount,
      AppCompatTextView tvErrorTip, AppCompatTextView tvTip, AppCompatTextView tvTitle, View viewBg) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.etAccount = etAccount;
    this.tvErrorTip = tvErrorTip;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  public abstract void setViewModel(@Nullable SettingAccountDialog viewModel);

  @Nullable
  public SettingAccountDialog getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserDialogSettingAccountBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDialogSettingAccountBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root as well as returned.
    return ViewDataBinding.<UserDialogSettingAccountBinding>inflateInternal(inflater, R.layout.user_dialog_setting_account, root, attachToRoot, component);
  }

  @NonNull
  public static UserDialogSettingAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDialogSettingAccountBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<UserDialogSettingAccountBinding>inflateInternal(inflater, R.layout.user_dialog_setting_account, null, false, component);
  }

  public static UserDialogSettingAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserDialogSettingAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout instead of
    // inflating a new one.
    return (UserDialogSettingAccountBinding)bind(component, view, R.layout.user_dialog_setting_account);
  }
}
