/*
 * Holds the views of the user_dialog_remove_account layout that need fields, and the bindable
 * RemoveAccountDialog, while a subclass supplies setViewModel. Every static inflate and bind
 * factory ends in ViewDataBinding.inflateInternal or bind with that layout id, which returns the
 * concrete binding cast to this type. The overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quametia.blockmango.user.ui.dialog.RemoveAccountDialog;
import cn.quametia.u3dbedwars.user.R;

public abstract class UserDialogRemoveAccountBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitle2;

  @NonNull
  public final View viewBg;

  @NonNull
  public final WebView wvView;

  /**
   * Written by the subclass's setViewModel and read by its bindings and click handler;
   * getViewModel returns null until one is set.
   */
  @Bindable
  protected RemoveAccountDialog mViewModel;

  protected UserDialogRemoveAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, AppCompatTextView tvTitle, AppCompatTextView tvTitle2, View viewBg,
      WebView wvView) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.viewBg = viewBg;
    this.wvView = wvView;
  }

  public abstract void setViewModel(@Nullable RemoveAccountDialog viewModel);

  @Nullable
  public RemoveAccountDialog getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserDialogRemoveAccountBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDialogRemoveAccountBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root as well as returned.
    return ViewDataBinding.<UserDialogRemoveAccountBinding>inflateInternal(inflater, R.layout.user_dialog_remove_account, root, attachToRoot, component);
  }

  @NonNull
  public static UserDialogRemoveAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserDialogRemoveAccountBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<UserDialogRemoveAccountBinding>inflateInternal(inflater, R.layout.user_dialog_remove_account, null, false, component);
  }

  public static UserDialogRemoveAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserDialogRemoveAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout instead of
    // inflating a new one.
    return (UserDialogRemoveAccountBinding)bind(component, view, R.layout.user_dialog_remove_account);
  }
}
