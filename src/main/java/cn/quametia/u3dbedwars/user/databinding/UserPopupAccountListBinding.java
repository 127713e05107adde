/*
 * Abstract binding for the account-list popup, whose layout exposes a single RecyclerView. No
 * variables are declared, so the caller sets the adapter and contents on recyclerView directly.
 * The factory overloads without a component delegate to the deprecated ones with the default
 * DataBindingComponent, and those inflate or bind user_popup_account_list.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.quametia.u3dbedwars.user.R;

public abstract class UserPopupAccountListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The subclass supplies the RecyclerView it found in the layout, along with its
     * observable-field count.
     */
    protected UserPopupAccountListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static UserPopupAccountListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserPopupAccountListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater.inflate: the popup view is added to root
        // only when attachToRoot is true.
        return ViewDataBinding.<UserPopupAccountListBinding>inflateInternal(inflater, R.layout.user_popup_account_list, root, attachToRoot, component);
    }
    @NonNull
    public static UserPopupAccountListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserPopupAccountListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned root has no parent layout parameters.
        return ViewDataBinding.<UserPopupAccountListBinding>inflateInternal(inflater, R.layout.user_popup_account_list, null, false, component);
    }
    @NonNull
    public static UserPopupAccountListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserPopupAccountListBinding bind(@NonNull View view, @Nullable Object component) {
        // Obtains the binding for a view already inflated from user_popup_account_list, selected
        // by that layout id.
        return (UserPopupAccountListBinding)bind(component, view, R.layout.user_popup_account_list);
    }
}
