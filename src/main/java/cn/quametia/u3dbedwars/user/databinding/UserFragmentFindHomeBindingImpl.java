/*
 * Concrete binding for the find home screen. It captures the layout's views, attaches two click
 * listeners on a full rebind, and on a click forwards to whatever FindHomeVM is held at that
 * moment. State passes through mDirtyFlags: invalidateAll and setViewModel set it under the
 * object's lock, and executeBindings copies and clears it. Because the click handler reads
 * mViewModel only when the click happens, replacing the view model needs no listener changes.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.quametia.u3dbedwars.user.BR;
import cn.quametia.u3dbedwars.user.R;
import cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener;

public class UserFragmentFindHomeBindingImpl extends UserFragmentFindHomeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tvTitle is found by its id, at slot 3; slots 1 and 2 are tagged views that
        // mapBindings finds.
        sViewsWithIds.put(R.id.tvTitle, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built with id 1 for the viewBgForgetPassword click; mCallback44 uses id 2 for viewBgFqa,
     * matching the cases in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    // each set bit marks a part of the layout that still has to be rebound
    private long mDirtyFlags = -1L;

    public UserFragmentFindHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: 0 the root layout, 1 and 2 the two background views, 3 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserFragmentFindHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.viewBgForgetPassword.setTag(null);
        this.viewBgFqa.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new OnClickListener(this, 1);
        mCallback44 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind; assigning rather than OR-ing drops 0x1, which 0x2
                // already covers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than viewModel returns false and leaves the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((cn.quametia.blockmango.user.ui.password.sub.home.FindHomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.quametia.blockmango.user.ui.password.sub.home.FindHomeVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x1 only. executeBindings acts on 0x2 alone, so the rebind this requests
            // changes no views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }





    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps any bit set during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        cn.quametia.blockmango.user.ui.password.sub.home.FindHomeVM viewModel = mViewModel;
        // Listeners are set only on a full rebind, such as the one the constructor's invalidateAll
        // starts.
        if ((dirtyFlags & 0x2L) != 0) {

            this.viewBgForgetPassword.setOnClickListener(mCallback43);
            this.viewBgFqa.setOnClickListener(mCallback44);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.quametia.blockmango.user.ui.password.sub.home.FindHomeVM viewModel = mViewModel;



        // A null model drops the click, and a sourceId other than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onForgetPasswordClick();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onFQAClick();
                }
                break;
            }
        }
    }
}
