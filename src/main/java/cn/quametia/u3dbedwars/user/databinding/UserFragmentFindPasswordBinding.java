/*
 * Gives typed access to the FrameLayout of user_fragment_find_password and holds the
 * FindPasswordVM that a subclass binds to the layout. The static inflate and bind methods either
 * create a binding for that layout or attach one to a view already inflated from it. They use
 * DataBindingUtil's default component unless the caller passes one.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quametia.blockmango.user.ui.password.FindPasswordVM;
import cn.quametia.u3dbedwars.user.R;

/**
 * Typed access to user_fragment_find_password: flContainer holds the find-password sub-pages.
 */
public abstract class UserFragmentFindPasswordBinding extends ViewDataBinding {

    /**
     * Set once by the constructor from the mapped layout; the reference itself cannot be swapped
     * later.
     */
    @NonNull
    public final FrameLayout flContainer;

    @Bindable
    protected FindPasswordVM mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass may register.
     */
    protected UserFragmentFindPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
    }

    /**
     * The subclass stores the value in mViewModel and schedules a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable FindPasswordVM viewModel);

    @Nullable
    public FindPasswordVM getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is not
     * added to it.
     */
    @NonNull
    public static UserFragmentFindPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserFragmentFindPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<UserFragmentFindPasswordBinding>inflateInternal(inflater, R.layout.user_fragment_find_password, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the caller must add getRoot() to a view hierarchy itself.
     */
    @NonNull
    public static UserFragmentFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserFragmentFindPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<UserFragmentFindPasswordBinding>inflateInternal(inflater, R.layout.user_fragment_find_password, null, false, component);
    }

    /**
     * Expects a view inflated from this layout, and uses the default component.
     */
    @NonNull
    public static UserFragmentFindPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserFragmentFindPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for the root of a user_fragment_find_password layout.
        return (UserFragmentFindPasswordBinding)bind(component, view, R.layout.user_fragment_find_password);
    }
}
