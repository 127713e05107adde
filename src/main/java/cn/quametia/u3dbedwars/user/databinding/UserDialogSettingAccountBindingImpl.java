/*
 * Binds an account-setting dialog layout to a SettingAccountDialog view model, mapping its nine
 * views once in the constructor and refreshing them lazily from a bit set of dirty flags. Four
 * observable fields of the view model (error-tip visibility, user id text, button enable, error
 * tip text) each own one flag bit and one listener slot, and replacing the view model and
 * invalidateAll own two more bits. setViewModel and onFieldChange only set bits and request a
 * rebind. executeBindings later takes the bits, re-reads just the affected fields and pushes them
 * into the views. Clicks on the close image and the confirm button come back through
 * _internalCallbackOnClick by numeric source id.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.quametia.u3dbedwars.user.BR;
import cn.quametia.u3dbedwars.user.R;

public class UserDialogSettingAccountBindingImpl extends UserDialogSettingAccountBinding implements cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so null is handed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression, with their slot in the bindings
     * array: slots 0 to 5 hold the bound views, and slots 6 to 8 hold these three.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewBg, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvTip, 8);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1 is the image whose click closes the dialog (source id 1), and mboundView2 shows
     * the user id text.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback47;
    @NonNull
    private final android.view.View.OnClickListener mCallback46;

    public UserDialogSettingAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 sizes the bindings array to cover slots 0 through 8: six views bound in the
        // layout plus the three listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UserDialogSettingAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching listener slots 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[6]
            );
        // Bound views carry layout tags that mapBindings used to find them; these are cleared once
        // each view is stored, and setRootTag then ties the root view to this binding.
        this.btnSure.setTag(null);
        this.etAccount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvErrorTip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener(this, 2);
        // Source ids 2 and 1 are the cases _internalCallbackOnClick switches on: 2 for the confirm
        // button and 1 for the close image.
        mCallback46 = new cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener(this, 1);
        // This must run after both listeners exist, because the first executeBindings attaches
        // them to the views.
        invalidateAll();
    }

    /**
     * Bit layout: 0x1 errorTipShow, 0x2 userIdText, 0x4 enable, 0x8 errorTip, 0x10 view model
     * replaced, 0x20 full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because bit 0x20 alone drives every
                // branch of executeBindings: each mask there (0x31, 0x32, 0x34, 0x38, 0x30, 0x20)
                // includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading under the same lock that writers use makes a bit set on another thread visible
        // here.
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
        // Only the viewModel id is accepted; any other id returns false and changes nothing. A
        // value of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((cn.quametia.blockmango.user.ui.dialog.SettingAccountDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 makes the next pass re-read all four observable fields and the text-changed
     * function. A null view model is allowed and blanks the views: text null, button disabled,
     * error tip GONE.
     */
    public void setViewModel(@Nullable cn.quametia.blockmango.user.ui.dialog.SettingAccountDialog ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0
        // errorTipShow, 1 userIdText, 2 enable, 3 errorTip. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorTipShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelUserIdText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelErrorTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) marks the field dirty and returns true; a notification
     * for any other property id is ignored. The three handlers below follow the same pattern with
     * bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeViewModelErrorTipShow(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelErrorTipShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserIdText(androidx.databinding.ObservableField<java.lang.String> ViewModelUserIdText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorTip(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, and the rest of the method works on the
        // copy. A change that arrives during binding sets fresh bits and is applied on the next
        // pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelErrorTipShowGet = null;
        boolean viewModelEnableGetJavaLangBooleanFalse = false;
        java.lang.Boolean viewModelEnableGet = null;
        java.lang.String viewModelUserIdTextGet = null;
        java.lang.String viewModelErrorTipGet = null;
        int viewModelErrorTipShowViewVISIBLE = 0;
        cn.quametia.blockmango.user.ui.dialog.SettingAccountDialog viewModel = mViewModel;
        kotlin.jvm.functions.Function1 viewModelAccountAfterTextChanged = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelErrorTipShow = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserIdText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEnable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorTip = null;

        // 0x3f covers all six bits, and each block below tests its own field bit plus 0x30.
        // Example: a change to errorTip sets 0x8; since 0x8 & 0x38 is nonzero while 0x8 & 0x31,
        // 0x32, 0x34 and 0x30 are all zero, only the errorTip read and the tvErrorTip text update
        // run.
        if ((dirtyFlags & 0x3fL) != 0) {


            // safeUnbox turns a null Boolean into false, so a missing view model or an unset field
            // gives GONE instead of a NullPointerException.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorTipShow
                        viewModelErrorTipShow = viewModel.getErrorTipShow();
                    }
                    // Points listener slot 0 at the field just read, so later changes to it reach
                    // onFieldChange; with a null field the slot is left empty.
                    updateRegistration(0, viewModelErrorTipShow);
                    if (viewModelErrorTipShow != null) {
                        // read viewModel.errorTipShow.get()
                        viewModelErrorTipShowGet = viewModelErrorTipShow.get();
                    }


                    // read ViewModel.errorTipShow.get() ? View.VISIBLE : View.GONE
                    viewModelErrorTipShowViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorTipShowGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x31L) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorTipShowGet)) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userIdText
                        viewModelUserIdText = viewModel.getUserIdText();
                    }
                    updateRegistration(1, viewModelUserIdText);


                    if (viewModelUserIdText != null) {
                        // read viewModel.userIdText.get()
                        viewModelUserIdTextGet = viewModelUserIdText.get();
                    }
            }
            // The same null-to-false rule applies here: without a value for enable, btnSure ends
            // up disabled.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enable
                        viewModelEnable = viewModel.getEnable();
                    }
                    updateRegistration(2, viewModelEnable);


                    if (viewModelEnable != null) {
                        // read viewModel.enable.get()
                        viewModelEnableGet = viewModelEnable.get();
                    }


                    // read ViewModel.enable.get()
                    viewModelEnableGetJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableGet);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorTip
                        viewModelErrorTip = viewModel.getErrorTip();
                    }
                    updateRegistration(3, viewModelErrorTip);


                    if (viewModelErrorTip != null) {
                        // read viewModel.errorTip.get()
                        viewModelErrorTipGet = viewModelErrorTip.get();
                    }
            }
            // accountAfterTextChanged is read through a plain getter with no listener slot, so it
            // is re-read only when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accountAfterTextChanged
                        viewModelAccountAfterTextChanged = viewModel.getAccountAfterTextChanged();
                    }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.btnSure.setEnabled((viewModelEnableGetJavaLangBooleanFalse));
        }
        // The click listeners are attached only on a full refresh, which the constructor triggers.
        // They stay valid across view model changes, because the click handler reads mViewModel
        // when the click happens.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnSure.setOnClickListener(mCallback47);
            this.mboundView1.setOnClickListener(mCallback46);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            cn.quametia.u3dbedwars.framework.base.mvvm.adapter.EditViewAdapter.editTextCommand(this.etAccount, null, null, viewModelAccountAfterTextChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelUserIdTextGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvErrorTip, viewModelErrorTipGet);
        }
        // This uses the visibility computed in the 0x31 block: VISIBLE only when errorTipShow
        // holds true.
        if ((dirtyFlags & 0x31L) != 0) {

            this.tvErrorTip.setVisibility(viewModelErrorTipShowViewVISIBLE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                cn.quametia.blockmango.user.ui.dialog.SettingAccountDialog viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);


                if (viewModelJavaLangObjectNull) {
                    // viewModel.onConfirmClick()
                    viewModel.onConfirmClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                cn.quametia.blockmango.user.ui.dialog.SettingAccountDialog viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);


                if (viewModelJavaLangObjectNull) {
                    // viewModel.onClose()
                    viewModel.onClose();
                }
                break;
            }
        }
    }
}
