/*
 * Holds the two views of the welcome layout that have an id but no bound expression, and the bound
 * view model, and inflates app_fragment_welcome through the data binding runtime, which creates
 * the concrete binding class. Callers work with this abstract type; setViewModel is left to the
 * subclass, which stores the model in mViewModel, and getViewModel reads it back here.
 */
package cn.quametia.u3dbedwars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quametia.u3dbedwars.R;
import cn.quametia.u3dbedwars.ui.welcome.WelcomeFragmentViewModel;

/**
 * Binding of app_fragment_welcome: the start-up progress bar with its moving point, the status
 * text and the version line of a WelcomeFragmentViewModel.
 */
public abstract class AppFragmentWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProgressBarPoint;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  protected WelcomeFragmentViewModel mViewModel;

  protected AppFragmentWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivProgressBarPoint, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProgressBarPoint = ivProgressBarPoint;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable WelcomeFragmentViewModel viewModel);

  @Nullable
  public WelcomeFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AppFragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<AppFragmentWelcomeBinding>inflateInternal(inflater, R.layout.app_fragment_welcome, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; the one-argument overload
   * passes a null root, so the layout's root parameters are not resolved against any parent.
   */
  @NonNull
  public static AppFragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<AppFragmentWelcomeBinding>inflateInternal(inflater, R.layout.app_fragment_welcome, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
