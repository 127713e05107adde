/*
 * Base binding for the profile-manager dialog layout, user_dialog_profile_manager. It holds final
 * references to its eleven views and the bindable ProfileManagerDialog. Its static inflate and
 * bind factories all end in ViewDataBinding.inflateInternal or the base bind for that layout id. A
 * subclass supplies setViewModel, which stores the model that getViewModel returns.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quametia.blockmango.user.ui.dialog.ProfileManagerDialog;
import cn.quametia.u3dbedwars.user.R;

public abstract class UserDialogProfileManagerBinding extends ViewDataBinding {

  @NonNull
  public final View destroyProfileLayout;

  @NonNull
  public final TextView emailHideTv;

  @NonNull
  public final TextView emailTitleTv;

  @NonNull
  public final View exchangeEmailLayout;

  @NonNull
  public final TextView logoutHideTv;

  @NonNull
  public final TextView logoutTitleTv;

  @NonNull
  public final TextView resetPwdHideTv;

  @NonNull
  public final View resetPwdLayout;

  @NonNull
  public final TextView resetPwdTv;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewBg;

  /**
   * Read by getViewModel; it is written only by a subclass through setViewModel.
   */
  @Bindable
  protected ProfileManagerDialog mViewModel;

  protected UserDialogProfileManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View destroyProfileLayout, TextView emailHideTv, TextView emailTitleTv,
      View exchangeEmailLayout, TextView logoutHideTv, TextView logoutTitleTv,
      TextView resetPwdHideTv, View resetPwdLayout, TextView resetPwdTv,
      AppCompatTextView tvTitle, View viewBg) {
    // The local field count tells the base class how many observable slots the subclass can
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.destroyProfileLayout = destroyProfileLayout;
    this.emailHideTv = emailHideTv;
    this.emailTitleTv = emailTitleTv;
    this.exchangeEmailLayout = exchangeEmailLayout;
    this.logoutHideTv = logoutHideTv;
    this.logoutTitleTv = logoutTitleTv;
    this.resetPwdHideTv = resetPwdHideTv;
    this.resetPwdLayout = resetPwdLayout;
    this.resetPwdTv = resetPwdTv;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  /**
   * The subclass must store the model in mViewModel so getViewModel reflects it.
   */
  public abstract void setViewModel(@Nullable ProfileManagerDialog viewModel);

  @Nullable
  public ProfileManagerDialog getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserDialogProfileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDialogProfileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<UserDialogProfileManagerBinding>inflateInternal(inflater, R.layout.user_dialog_profile_manager, root, attachToRoot, component);
  }

  @NonNull
  public static UserDialogProfileManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDialogProfileManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so layout params from a parent are not applied.
    return ViewDataBinding.<UserDialogProfileManagerBinding>inflateInternal(inflater, R.layout.user_dialog_profile_manager, null, false, component);
  }

  @NonNull
  public static UserDialogProfileManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDialogProfileManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated from user_dialog_profile_manager. The cast assumes
    // the layout id matches this class.
    return (UserDialogProfileManagerBinding)bind(component, view, R.layout.user_dialog_profile_manager);
  }
}
