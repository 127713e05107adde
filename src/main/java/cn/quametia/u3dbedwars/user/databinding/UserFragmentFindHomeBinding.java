/*
 * Declares the abstract data binding for the user_fragment_find_home layout. It keeps final
 * references to the title text view and the two background views, holds the bindable FindHomeVM,
 * and offers static factories. Every inflate and bind path ends in ViewDataBinding with this same
 * layout id, which returns the concrete binding. The caller then hands over the view model through
 * setViewModel.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quametia.blockmango.user.ui.password.sub.home.FindHomeVM;
import cn.quametia.u3dbedwars.user.R;

public abstract class UserFragmentFindHomeBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final View viewBgForgetPassword;
    @NonNull
    public final View viewBgFqa;

    @Bindable
    protected FindHomeVM mViewModel;

    /**
     * UserFragmentFindHomeBindingImpl calls this once it has located the views; _localFieldCount
     * tells the base class how many observable fields it watches.
     */
    protected UserFragmentFindHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvTitle, View viewBgForgetPassword, View viewBgFqa) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.viewBgForgetPassword = viewBgForgetPassword;
        this.viewBgFqa = viewBgFqa;
    }

    /**
     * Left abstract so the subclass can store the model and schedule a rebind in one step.
     */
    public abstract void setViewModel(@Nullable FindHomeVM viewModel);

    @Nullable
    public FindHomeVM getViewModel() {
        // Null until setViewModel is first called.
        return mViewModel;
    }

    @NonNull
    public static UserFragmentFindHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component registered as default in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserFragmentFindHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<UserFragmentFindHomeBinding>inflateInternal(inflater, R.layout.user_fragment_find_home, root, attachToRoot, component);
    }
    @NonNull
    public static UserFragmentFindHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserFragmentFindHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<UserFragmentFindHomeBinding>inflateInternal(inflater, R.layout.user_fragment_find_home, null, false, component);
    }
    public static UserFragmentFindHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserFragmentFindHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of a user_fragment_find_home layout; the result is cast to
        // this type.
        return (UserFragmentFindHomeBinding)bind(component, view, R.layout.user_fragment_find_home);
    }
}
