/*
 * Declares the typed binding for the make-role layout. It holds the nickname field, random icon,
 * title and background views, plus the bound MakeRoleVM. Its static inflate and bind methods pass
 * R.layout.user_fragment_make_role to ViewDataBinding, which builds the concrete subclass. The
 * overloads without a component argument forward DataBindingUtil's default component. A subclass
 * must implement setViewModel, and getViewModel only reads the protected field that subclass
 * writes.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quametia.blockmango.user.ui.register.MakeRoleVM;
import cn.quametia.u3dbedwars.user.R;

public abstract class UserFragmentMakeRoleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etNickname;

  @NonNull
  public final AppCompatImageView ivRandom;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewBg;

  @Bindable
  protected MakeRoleVM mViewModel;

  /**
   * The subclass finds the views before calling this; _localFieldCount is how many observable
   * objects it tracks by local id.
   */
  protected UserFragmentMakeRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etNickname, AppCompatImageView ivRandom, AppCompatTextView tvTitle,
      View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickname = etNickname;
    this.ivRandom = ivRandom;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  public abstract void setViewModel(@Nullable MakeRoleVM viewModel);

  @Nullable
  public MakeRoleVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserFragmentMakeRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentMakeRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserFragmentMakeRoleBinding>inflateInternal(inflater, R.layout.user_fragment_make_role, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentMakeRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentMakeRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout params and is not attached
    // anywhere.
    return ViewDataBinding.<UserFragmentMakeRoleBinding>inflateInternal(inflater, R.layout.user_fragment_make_role, null, false, component);
  }

  public static UserFragmentMakeRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserFragmentMakeRoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, otherwise the cast on the returned binding fails.
    return (UserFragmentMakeRoleBinding)bind(component, view, R.layout.user_fragment_make_role);
  }
}
