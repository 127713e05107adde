/*
 * Abstract binding for the user_activity_change_password layout. It exposes the confirm button,
 * two password inputs, two eye icons, two text views and a background view, along with a
 * ChangePasswordVM. Inflate overloads create the layout through inflateInternal with either the
 * default or a given component, and bind attaches to an already inflated view. A subclass
 * implements setViewModel, while getViewModel only returns mViewModel.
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

import cn.quametia.blockmango.user.ui.ChangePasswordVM;
import cn.quametia.u3dbedwars.user.R;

@SuppressWarnings("unchecked")
public abstract class UserActivityChangePasswordBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and cannot be reassigned.
   */
  @NonNull
  public final AppCompatButton btnSure;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etPassword2;

  @NonNull
  public final AppCompatImageView ivPasswordEye1;

  @NonNull
  public final AppCompatImageView ivPasswordEye2;

  @NonNull
  public final AppCompatTextView tvNicknameInfo;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewBg;

  /**
   * Null until setViewModel runs in a subclass.
   */
  @Bindable
  protected ChangePasswordVM mViewModel;

  /**
   * The subclass passes the views in this parameter order, and each one is copied into the
   * matching field.
   */
  protected UserActivityChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSure, AppCompatEditText etPassword,
      AppCompatEditText etPassword2, AppCompatImageView ivPasswordEye1,
      AppCompatImageView ivPasswordEye2, AppCompatTextView tvNicknameInfo,
      AppCompatTextView tvTitle, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.etPassword = etPassword;
    this.etPassword2 = etPassword2;
    this.ivPasswordEye1 = ivPasswordEye1;
    this.ivPasswordEye2 = ivPasswordEye2;
    this.tvNicknameInfo = tvNicknameInfo;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  /**
   * Implementations must write mViewModel, or getViewModel keeps returning the old value.
   */
  public abstract void setViewModel(@Nullable ChangePasswordVM viewModel);

  @Nullable
  public ChangePasswordVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root.
    return ViewDataBinding.<UserActivityChangePasswordBinding>inflateInternal(inflater, R.layout.user_activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new layout detached.
    return ViewDataBinding.<UserActivityChangePasswordBinding>inflateInternal(inflater, R.layout.user_activity_change_password, null, false, component);
  }

  public static UserActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityChangePasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from user_activity_change_password.
    return (UserActivityChangePasswordBinding)bind(component, view, R.layout.user_activity_change_password);
  }
}
