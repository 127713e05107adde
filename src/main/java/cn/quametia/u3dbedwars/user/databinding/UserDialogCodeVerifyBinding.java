/*
 * Declares the typed binding for the user_dialog_code_verify layout. It holds its six views as
 * final fields and a CodeVerifyDialog view model that subclasses set through setViewModel. The
 * static inflate and bind methods all pass through ViewDataBinding with this layout's id, using
 * the default binding component unless one is given, and they cast the result to this type.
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

import cn.quametia.blockmango.user.ui.dialog.CodeVerifyDialog;
import cn.quametia.u3dbedwars.user.R;

public abstract class UserDialogCodeVerifyBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton btnSure;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatImageView ivCode;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewBg;

  /**
   * This field is assigned by a subclass's setViewModel, and getViewModel returns it as is, which
   * may be null.
   */
  @Bindable
  protected CodeVerifyDialog mViewModel;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass watches, and it is
   * passed straight to ViewDataBinding.
   */
  protected UserDialogCodeVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSure, AppCompatEditText etCode, AppCompatImageView ivCode,
      AppCompatImageView ivRefresh, AppCompatTextView tvTitle, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.etCode = etCode;
    this.ivCode = ivCode;
    this.ivRefresh = ivRefresh;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  public abstract void setViewModel(@Nullable CodeVerifyDialog viewModel);

  @Nullable
  public CodeVerifyDialog getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserDialogCodeVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root, attaching only when attachToRoot is true, and uses the default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDialogCodeVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding class that the data binding
    // library maps to this layout id.
    return (UserDialogCodeVerifyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_dialog_code_verify, root, attachToRoot, component);
  }

  @NonNull
  public static UserDialogCodeVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDialogCodeVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller is responsible for adding the
    // root view.
    return (UserDialogCodeVerifyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_dialog_code_verify, null, false, component);
  }

  public static UserDialogCodeVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserDialogCodeVerifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that has already been inflated from user_dialog_code_verify. The cast assumes
    // that the view came from that layout.
    return (UserDialogCodeVerifyBinding)bind(component, view, R.layout.user_dialog_code_verify);
  }
}
