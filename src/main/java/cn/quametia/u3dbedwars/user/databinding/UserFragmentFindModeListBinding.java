/*
 * Abstract data binding for the user_fragment_find_mode_list layout. It keeps references to the
 * tvOther text view and the viewBgForgetPassword and viewBgOther background views, holds the
 * bindable FindModeListVM, and offers inflate and bind factories. All factories delegate to
 * ViewDataBinding with this layout id, which yields the concrete binding; the view model is then
 * given through setViewModel.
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

import cn.quametia.blockmango.user.ui.password.sub.home.FindModeListVM;
import cn.quametia.u3dbedwars.user.R;

public abstract class UserFragmentFindModeListBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView tvOther;
    @NonNull
    public final View viewBgForgetPassword;
    @NonNull
    public final View viewBgOther;

    @Bindable
    protected FindModeListVM mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
     * subclass watches.
     */
    protected UserFragmentFindModeListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvOther, View viewBgForgetPassword, View viewBgOther) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvOther = tvOther;
        this.viewBgForgetPassword = viewBgForgetPassword;
        this.viewBgOther = viewBgOther;
    }

    /**
     * Abstract, so each subclass decides how a new model is stored and which views it marks for
     * rebinding.
     */
    public abstract void setViewModel(@Nullable FindModeListVM viewModel);

    @Nullable
    public FindModeListVM getViewModel() {
        // Null until setViewModel runs.
        return mViewModel;
    }

    @NonNull
    public static UserFragmentFindModeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component registered as default in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserFragmentFindModeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<UserFragmentFindModeListBinding>inflateInternal(inflater, R.layout.user_fragment_find_mode_list, root, attachToRoot, component);
    }
    @NonNull
    public static UserFragmentFindModeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserFragmentFindModeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent; the caller adds the returned root to a container.
        return ViewDataBinding.<UserFragmentFindModeListBinding>inflateInternal(inflater, R.layout.user_fragment_find_mode_list, null, false, component);
    }
    public static UserFragmentFindModeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserFragmentFindModeListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should come from user_fragment_find_mode_list; the cast yields this type.
        return (UserFragmentFindModeListBinding)bind(component, view, R.layout.user_fragment_find_mode_list);
    }
}
