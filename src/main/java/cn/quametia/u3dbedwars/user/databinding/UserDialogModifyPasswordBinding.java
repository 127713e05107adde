/*
 * Holds typed references to the password-change dialog layout's views: two password fields with
 * their eye icons, an error text, a nickname text, a title, a background and a confirm button. It
 * also keeps the ModifyPasswordDialog view model and static helpers that inflate
 * R.layout.user_dialog_modify_password or bind an existing view. A concrete subclass supplies
 * setViewModel and the work that moves view-model values into these views. Overloads without a
 * component use DataBindingUtil's default component.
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

import cn.quametia.blockmango.user.ui.dialog.ModifyPasswordDialog;
import cn.quametia.u3dbedwars.user.R;

public abstract class UserDialogModifyPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSure;

  @NonNull
  public final AppCompatEditText etPassword1;

  @NonNull
  public final AppCompatEditText etPassword2;

  @NonNull
  public final AppCompatImageView ivPasswordEye1;

  @NonNull
  public final AppCompatImageView ivPasswordEye2;

  @NonNull
  public final AppCompatTextView tvErrorTip;

  @NonNull
  public final AppCompatTextView tvNicknameInfo;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewBg;

  @Bindable
  protected ModifyPasswordDialog mViewModel;

  /**
   * The subclass passes the views it located in the inflated tree. Each reference is assigned once
   * and never changes afterwards.
   */
  protected UserDialogModifyPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSure, AppCompatEditText etPassword1,
      AppCompatEditText etPassword2, AppCompatImageView ivPasswordEye1,
      AppCompatImageView ivPasswordEye2, AppCompatTextView tvErrorTip,
      AppCompatTextView tvNicknameInfo, AppCompatTextView tvTitle, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.etPassword1 = etPassword1;
    this.etPassword2 = etPassword2;
    this.ivPasswordEye1 = ivPasswordEye1;
    this.ivPasswordEye2 = ivPasswordEye2;
    this.tvErrorTip = tvErrorTip;
    this.tvNicknameInfo = tvNicknameInfo;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  public abstract void setViewModel(@Nullable ModifyPasswordDialog viewModel);

  @Nullable
  public ModifyPasswordDialog getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserDialogModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument variant, which inflates the
    // password-dialog layout under root and attaches it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDialogModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserDialogModifyPasswordBinding>inflateInternal(inflater, R.layout.user_dialog_modify_password, root, attachToRoot, component);
  }

  @NonNull
  public static UserDialogModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDialogModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.<UserDialogModifyPasswordBinding>inflateInternal(inflater, R.layout.user_dialog_modify_password, null, false, component);
  }

  public static UserDialogModifyPasswordBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserDialogModifyPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view was inflated from a layout whose binding is
    // of another class.
    return (UserDialogModifyPasswordBinding)bind(component, view, R.layout.user_dialog_modify_password);
  }
}
