/*
 * Declares the binding type for the password-setting dialog layout: seven views held as final
 * fields, a bindable SettingPasswordDialog view model slot, and static factories that inflate
 * R.layout.user_dialog_setting_password or bind an existing view. A subclass supplies
 * setViewModel. Overloads without a component argument fall back to DataBindingUtil's default
 * component.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quametia.blockmango.user.ui.dialog.SettingPasswordDialog;
import cn.quametia.u3dbedwars.user.R;

public abstract class UserDialogSettingPasswordBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSure;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etPassword1;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etPassword2;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPasswordEye1;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPasswordEye2;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    @NonNull
    public final View viewBg;

  /**
   * This is set only through the subclass's setViewModel; getViewModel returns it unchanged, so it
   * is null until then.
   */
  @Bindable
  protected SettingPasswordDialog mViewModel;

  /**
   * _localFieldCount tells the base class how many observable listener slots to reserve; the view
   * arguments are stored exactly as given.
   */
  protected UserDialogSettingPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSure, AppCompatEditText etPassword1,
      AppCompatEditText etPassword2, AppCompatImageView ivPasswordEye1,
      AppCompatImageView ivPasswordEye2, AppCompatTextView tvTitle, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.etPassword1 = etPassword1;
    this.etPassword2 = etPassword2;
    this.ivPasswordEye1 = ivPasswordEye1;
    this.ivPasswordEye2 = ivPasswordEye2;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  public abstract void setViewModel(@Nullable SettingPasswordDialog viewModel);

  @Nullable
  public SettingPasswordDialog getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the inflated view is not
   * added to it.
   */
  @NonNull
  public static UserDialogSettingPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserDialogSettingPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserDialogSettingPasswordBinding>inflateInternal(inflater, R.layout.user_dialog_setting_password, root, attachToRoot, component);
  }

  /**
   * No parent is used: this inflates with a null root and attachToRoot false.
   */
  @NonNull
  public static UserDialogSettingPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserDialogSettingPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserDialogSettingPasswordBinding>inflateInternal(inflater, R.layout.user_dialog_setting_password, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one, using the
   * default component.
   */
  public static UserDialogSettingPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserDialogSettingPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserDialogSettingPasswordBinding)bind(component, view, R.layout.user_dialog_setting_password);
  }
}
