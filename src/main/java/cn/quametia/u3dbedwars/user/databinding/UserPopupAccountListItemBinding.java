/*
 * Abstract binding for one row of the account-list popup, giving direct access to the row's
 * ConstraintLayout, its ImageView and its user-name TextView. It declares no variables, so the
 * list code fills tvUserName and attaches listeners itself. The inflate and bind overloads without
 * a component delegate to the deprecated ones with the default DataBindingComponent, which inflate
 * or bind user_popup_account_list_item.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quametia.u3dbedwars.user.R;

public abstract class UserPopupAccountListItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clItem;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final TextView tvUserName;
    /**
     * The three views are passed in the order clItem, ivDelete, tvUserName; a subclass must keep
     * that order for each to reach the right field.
     */
    protected UserPopupAccountListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clItem
        , ImageView ivDelete
        , TextView tvUserName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clItem = clItem;
        this.ivDelete = ivDelete;
        this.tvUserName = tvUserName;
    }
    @NonNull
    public static UserPopupAccountListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserPopupAccountListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // For a row, passing the list as root with attachToRoot false gives the row the list's
        // layout parameters without adding it, as in LayoutInflater.inflate.
        return ViewDataBinding.<UserPopupAccountListItemBinding>inflateInternal(inflater, R.layout.user_popup_account_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static UserPopupAccountListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserPopupAccountListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row is returned unattached.
        return ViewDataBinding.<UserPopupAccountListItemBinding>inflateInternal(inflater, R.layout.user_popup_account_list_item, null, false, component);
    }
    @NonNull
    public static UserPopupAccountListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserPopupAccountListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Obtains the binding for a view already inflated from user_popup_account_list_item,
        // selected by that layout id.
        return (UserPopupAccountListItemBinding)bind(component, view, R.layout.user_popup_account_list_item);
    }
}
