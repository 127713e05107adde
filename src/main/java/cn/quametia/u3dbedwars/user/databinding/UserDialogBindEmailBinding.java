/*
 * Declares the binding type for the user_dialog_bind_email layout. It exposes seven id-bearing
 * views as public final fields and holds a bindable BindEmailDialog reference whose setter is left
 * to a concrete subclass. The protected constructor receives those views already looked up and
 * stores each one, so callers reach the title, email field, info and error texts, sure button and
 * background view directly through the binding. The static inflate and bind factories all reach
 * ViewDataBinding with this layout id, using DataBindingUtil.getDefaultComponent() where no
 * component is passed.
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

import cn.quametia.blockmango.user.ui.dialog.BindEmailDialog;
import cn.quametia.u3dbedwars.user.R;

public abstract class UserDialogBindEmailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSure;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatTextView tvEmailInfo;

  @NonNull
  public final AppCompatTextView tvErrorTip;

  @NonNull
  public final AppCompatTextView tvNicknameInfo;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBg;

  /**
   * Holds a BindEmailDialog rather than a separate model class; getViewModel returns whatever
   * setViewModel stored, and null until one is set.
   */
  @Bindable
  protected BindEmailDialog mViewModel;

  protected UserDialogBindEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSure, AppCompatEditText etEmail, AppCompatTextView tvEmailInfo,
      AppCompatTextView tvErrorTip, AppCompatTextView tvNicknameInfo, AppCompatTextView tvTitle,
      View viewBg) {
    // The base constructor runs first; the view fields are then assigned once and never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.etEmail = etEmail;
    this.tvEmailInfo = tvEmailInfo;
    this.tvErrorTip = tvErrorTip;
    this.tvNicknameInfo = tvNicknameInfo;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  public abstract void setViewModel(@Nullable BindEmailDialog viewModel);

  @Nullable
  public BindEmailDialog getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserDialogBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDialogBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<UserDialogBindEmailBinding>inflateInternal(inflater, R.layout.user_dialog_bind_email, root, attachToRoot, component);
  }

  @NonNull
  public static UserDialogBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDialogBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller is responsible for attaching the returned root
    // view.
    return ViewDataBinding.<UserDialogBindEmailBinding>inflateInternal(inflater, R.layout.user_dialog_bind_email, null, false, component);
  }

  public static UserDialogBindEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserDialogBindEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserDialogBindEmailBinding)bind(component, view, R.layout.user_dialog_bind_email);
  }
}
