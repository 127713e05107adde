/*
 * Abstract data binding for the user_fragment_find_input_user_id layout. It exposes the button,
 * the edit text, the title and the background view, holds the bindable FindInputUserIdVM, and
 * provides inflate and bind factories. Each factory resolves through ViewDataBinding with this
 * layout id to obtain the concrete binding, after which the caller supplies the view model.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quametia.blockmango.user.ui.password.sub.home.FindInputUserIdVM;
import cn.quametia.u3dbedwars.user.R;

public abstract class UserFragmentFindInputUserIdBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnLogin;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etPassword;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @NonNull
    public final View viewBg;

    @Bindable
    protected FindInputUserIdVM mViewModel;

    /**
     * UserFragmentFindInputUserIdBindingImpl passes 3 as _localFieldCount, one slot for each
     * observable field of the view model that it watches.
     */
    protected UserFragmentFindInputUserIdBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatButton btnLogin, androidx.appcompat.widget.AppCompatEditText etPassword, androidx.appcompat.widget.AppCompatTextView tvTitle, View viewBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.etPassword = etPassword;
        this.tvTitle = tvTitle;
        this.viewBg = viewBg;
    }

    /**
     * The subclass stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable FindInputUserIdVM viewModel);

    @Nullable
    public FindInputUserIdVM getViewModel() {
        // Returns null until a model is set.
        return mViewModel;
    }

    @NonNull
    public static UserFragmentFindInputUserIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated root is added to root, or whether root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserFragmentFindInputUserIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<UserFragmentFindInputUserIdBinding>inflateInternal(inflater, R.layout.user_fragment_find_input_user_id, root, attachToRoot, component);
    }
    @NonNull
    public static UserFragmentFindInputUserIdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserFragmentFindInputUserIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must attach the returned root view.
        return ViewDataBinding.<UserFragmentFindInputUserIdBinding>inflateInternal(inflater, R.layout.user_fragment_find_input_user_id, null, false, component);
    }
    public static UserFragmentFindInputUserIdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UserFragmentFindInputUserIdBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root of a view inflated from user_fragment_find_input_user_id.
        return (UserFragmentFindInputUserIdBinding)bind(component, view, R.layout.user_fragment_find_input_user_id);
    }
}
