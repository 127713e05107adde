/*
 * Abstract binding for one lock-region list item, exposing only the text view for the region name.
 * It declares no variables, so callers fill tvRegionName directly after inflating or binding. The
 * inflate and bind overloads without a component forward to their deprecated counterparts with the
 * default DataBindingComponent, which then call inflateInternal or bind with
 * user_item_lock_region.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.quametia.u3dbedwars.user.R;

public abstract class UserItemLockRegionBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView tvRegionName;
    /**
     * The subclass looks up tvRegionName and passes it in together with its observable-field
     * count.
     */
    protected UserItemLockRegionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView tvRegionName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRegionName = tvRegionName;
    }
    @NonNull
    public static UserItemLockRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserItemLockRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the item is returned
        // unattached, as in LayoutInflater.inflate.
        return ViewDataBinding.<UserItemLockRegionBinding>inflateInternal(inflater, R.layout.user_item_lock_region, root, attachToRoot, component);
    }
    @NonNull
    public static UserItemLockRegionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserItemLockRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the item is returned unattached and without parent layout parameters.
        return ViewDataBinding.<UserItemLockRegionBinding>inflateInternal(inflater, R.layout.user_item_lock_region, null, false, component);
    }
    @NonNull
    public static UserItemLockRegionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserItemLockRegionBinding bind(@NonNull View view, @Nullable Object component) {
        // Obtains the binding for a view already inflated from user_item_lock_region, selected by
        // that layout id.
        return (UserItemLockRegionBinding)bind(component, view, R.layout.user_item_lock_region);
    }
}
