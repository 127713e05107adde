/*
 * Abstract binding for the web fragment layout: it holds the layout's progress bar and web view
 * plus the WebVM variable, and offers static factories that inflate the layout or attach to an
 * existing view. The concrete subclass supplies setViewModel and the binding logic. The inflate
 * and bind overloads without a component delegate to the deprecated component-taking versions,
 * passing the default DataBindingComponent.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quametia.u3dbedwars.user.R;

public abstract class UserFragmentWebBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WebView wvView;
    @Bindable
    protected cn.quametia.blockmango.user.ui.password.sub.web.WebVM mViewModel;
    /**
     * Views arrive already looked up by the subclass, which also passes the number of observable
     * fields it watches as _localFieldCount.
     */
    protected UserFragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar
        , WebView wvView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.wvView = wvView;
    }
    public abstract void setViewModel(@Nullable cn.quametia.blockmango.user.ui.password.sub.web.WebVM ViewModel);
    @Nullable
    public cn.quametia.blockmango.user.ui.password.sub.web.WebVM getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static UserFragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserFragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates user_fragment_web and returns the binding created for it; root
        // and attachToRoot behave as in LayoutInflater.inflate.
        return ViewDataBinding.<UserFragmentWebBinding>inflateInternal(inflater, R.layout.user_fragment_web, root, attachToRoot, component);
    }
    @NonNull
    public static UserFragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserFragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view is returned unattached.
        return ViewDataBinding.<UserFragmentWebBinding>inflateInternal(inflater, R.layout.user_fragment_web, null, false, component);
    }
    @NonNull
    public static UserFragmentWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserFragmentWebBinding bind(@NonNull View view, @Nullable Object component) {
        // Obtains the binding for a view already inflated from user_fragment_web, selected by that
        // layout id.
        return (UserFragmentWebBinding)bind(component, view, R.layout.user_fragment_web);
    }
}
