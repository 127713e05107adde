/*
 * Binds BlockedVM's localBgUrl into the layout's ImageView, passing R.drawable.welcome_bg as the
 * fallback. setViewModel and changes to the observed localBgUrl field set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, re-registers the observer
 * on the current field and hands the string to the image adapter. Every read and write of the
 * flags is synchronized on the binding.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.quametia.u3dbedwars.user.BR;
import cn.quametia.u3dbedwars.user.R;

public class UserActivityBlockedBindingImpl extends UserActivityBlockedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // fl_container is stored at index 2 of the array filled by mapBindings, which the private
        // constructor casts to FrameLayout.
        sViewsWithIds.put(R.id.fl_container, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // bits: 0x1 viewModel.localBgUrl, 0x2 viewModel, 0x4 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public UserActivityBlockedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots match indices 0 to 2, which are read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UserActivityBlockedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of one local field: localBgUrl, watched as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the fallback image is applied even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone already falls inside the 0x7 mask tested in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted, and any other id returns false. A value that is not a BlockedVM
        // throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((cn.quametia.blockmango.user.ui.BlockedVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.quametia.blockmango.user.ui.BlockedVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps bits that are already pending, such as a field change not yet bound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLocalBgUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A change reported under any id other than _all returns false and leaves the flags untouched.
     */
    private boolean onChangeViewModelLocalBgUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelLocalBgUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means changes that arrive during this pass set fresh bits
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLocalBgUrlGet = null;
        int viewModelLocalBgUrlErrorRes = 0;
        cn.quametia.blockmango.user.ui.BlockedVM viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelLocalBgUrl = null;

        // 0x7 covers all three bits, so any cause recomputes everything. For example, flags of 0x1
        // from a field change still reread viewModel.
        if ((dirtyFlags & 0x7L) != 0) {


            viewModelLocalBgUrlErrorRes = R.drawable.welcome_bg;
                if (viewModel != null) {
                    // read viewModel.localBgUrl
                    viewModelLocalBgUrl = viewModel.getLocalBgUrl();
                }
                // Moves the observer to the current field, or drops it when viewModel is null, so
                // a replaced field no longer reaches onFieldChange.
                updateRegistration(0, viewModelLocalBgUrl);


                if (viewModelLocalBgUrl != null) {
                    // read viewModel.localBgUrl.get()
                    viewModelLocalBgUrlGet = viewModelLocalBgUrl.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null url is passed through as it stands, alongside the fallback resource id.
            cn.quametia.u3dbedwars.framework.base.mvvm.adapter.ImageViewAdapter.coilLoadImageWithDefault(this.mboundView1, viewModelLocalBgUrlGet, viewModelLocalBgUrlErrorRes);
        }
    }
}
