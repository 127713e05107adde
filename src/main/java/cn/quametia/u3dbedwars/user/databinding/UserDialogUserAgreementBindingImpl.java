/*
 * Binds the user agreement dialog's views to a UserAgreementDialog view model: the observable
 * userAgreement text fills mboundView2, and a tap on mboundView1 calls onClose. Three dirty bits
 * drive it: 0x1 when userAgreement changes, 0x2 when setViewModel runs, and 0x4 on invalidateAll.
 * The setter, invalidateAll and onFieldChange set bits and request a rebind, and executeBindings
 * takes and clears those bits under the lock before it updates the views.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.quametia.u3dbedwars.user.BR;
import cn.quametia.u3dbedwars.user.R;

public class UserDialogUserAgreementBindingImpl extends UserDialogUserAgreementBinding implements cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // viewBg and tvTitle have no binding expressions and take slots 3 and 4 after the bound
        // views 0 to 2, hence the 5-slot array.
        sViewsWithIds.put(R.id.viewBg, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public UserDialogUserAgreementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserDialogUserAgreementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field because only userAgreement is ever registered, under watch id
        // 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener(this, 1);
        // Must run after the callback exists, because the first pass attaches it to mboundView1.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x4, which also replaces the all-ones initial value on the
     * first call, so the next pass re-attaches the click listener and rereads the text.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((cn.quametia.blockmango.user.ui.dialog.UserAgreementDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting 0x2, so the next pass rereads userAgreement from it. The
     * click path reads mViewModel at tap time, so it needs no rebinding.
     */
    @Override
    public void setViewModel(@Nullable cn.quametia.blockmango.user.ui.dialog.UserAgreementDialog ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserAgreement((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1 only when fieldId equals BR._all; any other fieldId returns false and changes
     * nothing.
     */
    private boolean onChangeViewModelUserAgreement(androidx.databinding.ObservableField<java.lang.String> ViewModelUserAgreement, int fieldId) {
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
            mDirtyFlags = 0;
        }
        cn.quametia.blockmango.user.ui.dialog.UserAgreementDialog viewModel = mViewModel;
        java.lang.String viewModelUserAgreementGet = null;

        // 0x7 covers all three bits, so any change rereads userAgreement. Re-registering id 0
        // moves the watch to the current view model's field, or drops it when that field is null.
        if ((dirtyFlags & 0x7L) != 0) {

                androidx.databinding.ObservableField<java.lang.String> viewModelUserAgreement = null;
                if (viewModel != null) {
                    // read viewModel.userAgreement
                    viewModelUserAgreement = viewModel.getUserAgreement();
                }
            updateRegistration(0, viewModelUserAgreement);


            if (viewModelUserAgreement != null) {
                // read viewModel.userAgreement.get()
                viewModelUserAgreementGet = viewModelUserAgreement.get();
            }
        }
        // The listener is attached only on a full refresh, never on a view model or text change
        // alone.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback11);
        }
        // The text becomes null when the view model or its userAgreement field is null.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelUserAgreementGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        cn.quametia.blockmango.user.ui.dialog.UserAgreementDialog viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because only one callback, id 1, is ever created. A tap with no
        // view model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onClose();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userAgreement
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
