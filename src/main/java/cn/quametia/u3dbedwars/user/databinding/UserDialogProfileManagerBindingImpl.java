/*
 * Binds the profile manager dialog layout to a ProfileManagerDialog view model. It holds the
 * layout's views, watches seven observable fields on the model, and writes their values into four
 * text views and two image visibilities. A field notification, a new view model or invalidateAll
 * never touches a view directly: each one only sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits in one locked step, then updates only the
 * views whose masks the bits touch. Clicks on five views come back through
 * _internalCallbackOnClick, which forwards each one by its source id to a method on the current
 * view model.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.quametia.u3dbedwars.user.BR;
import cn.quametia.u3dbedwars.user.R;

/**
 * Implements the Listener interface of the callback OnClickListener, so the five listeners built
 * in the constructor can call back into this binding with the source id each was given.
 */
public class UserDialogProfileManagerBindingImpl extends UserDialogProfileManagerBinding implements cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener.Listener {

    /**
     * Null because mapBindings has no included layouts to resolve for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the four views that mapBindings locates by resource id their slots, 11 to 14, in the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewBg, 11);
        sViewsWithIds.put(R.id.tvTitle, 12);
        sViewsWithIds.put(R.id.logout_title_tv, 13);
        sViewsWithIds.put(R.id.logout_hide_tv, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback53;
    private final android.view.View.OnClickListener mCallback51;

    public UserDialogProfileManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 15 views, one more than the highest slot index of 14, and hands the array to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private UserDialogProfileManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven is the number of observable slots this binding registers, which are 0 to 6 in
        // onFieldChange. The array entries passed here fill the view fields declared by the base
        // class.
        super(bindingComponent, root, 7
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[11]
            );
        this.destroyProfileLayout.setTag(null);
        this.emailHideTv.setTag(null);
        this.emailTitleTv.setTag(null);
        this.exchangeEmailLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.resetPwdHideTv.setTag(null);
        this.resetPwdLayout.setTag(null);
        this.resetPwdTv.setTag(null);
        // Links this binding to the root view, so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback49 = new cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener(this, 1);
        mCallback52 = new cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener(this, 4);
        mCallback50 = new cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener(this, 2);
        mCallback53 = new cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener(this, 5);
        mCallback51 = new cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener(this, 3);
        // Must come after the listeners are created. It marks flag 0x100, so the first
        // executeBindings attaches them and reads every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. It replaces the all-ones starting value with the
                // one bit that every mask in executeBindings includes, so this single flag forces
                // a full pass.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. executeBindings zeroes the field as soon as
            // it starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is handled. For any other id the value is ignored and false
        // is returned, so the caller can tell it was not applied.
        if (BR.viewModel == variableId) {
            // A non-null object of another type fails this cast with ClassCastException.
            setViewModel((cn.quametia.blockmango.user.ui.dialog.ProfileManagerDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.quametia.blockmango.user.ui.dialog.ProfileManagerDialog ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every field mask, so a new view model makes the next pass
            // re-read each field it depends on and re-register those fields on the new model.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateRegistration in executeBindings, so these
        // cases must stay in step with those indices.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHasPwd((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelEmailTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEmailHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPasswordHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsEmptyEmail((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelHasAccount((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot is reported as not handled.
        return false;
    }
    private boolean onChangeViewModelPasswordTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelPasswordTitle, int fieldId) {
        // Only a whole-object notification (BR._all) marks the dirty bit. A notification for a
        // specific property id is ignored and returns false, so no rebind follows from it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasPwd(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasPwd, int fieldId) {
        // Bit 0x2 falls inside mask 0x1c2, so a hasPwd change also recomputes the visibility of
        // mboundView9.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelEmailTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailHint(androidx.databinding.ObservableField<java.lang.String> ViewModelEmailHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordHint(androidx.databinding.ObservableField<java.lang.String> ViewModelPasswordHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmptyEmail(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEmptyEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasAccount(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasAccount, int fieldId) {
        // Bit 0x40 also lies inside mask 0x1c2. A hasAccount change therefore re-reads hasPwd
        // first, and hasAccount itself is fetched again only if hasPwd is true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing the flags under the lock means a field change that
            // arrives while views are being updated sets fresh bits for the next pass, instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start at defaults. With a null view model or null fields, the texts end up
        // null, mboundView10 ends up GONE and mboundView9 ends up VISIBLE.
        int viewModelIsEmptyEmailViewVISIBLEViewGONE = 0;
        boolean viewModelHasPwdInt0 = false;
        java.lang.String viewModelPasswordTitleGet = null;
        cn.quametia.blockmango.user.ui.dialog.ProfileManagerDialog viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyEmailGet = false;
        java.lang.String viewModelEmailTitleGet = null;
        java.lang.String viewModelEmailHintGet = null;
        java.lang.String viewModelPasswordHintGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasAccountGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasPwdGet = false;
        java.lang.Boolean viewModelHasPwdGet = null;
        java.lang.Boolean viewModelHasAccountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPasswordTitle = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasPwd = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmailTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmailHint = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPasswordHint = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsEmptyEmail = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasAccount = null;
        java.lang.Boolean viewModelIsEmptyEmailGet = null;

        // 0x1ff covers flags 0 to 8, which are the field, view model and full-refresh bits.
        // Derived bits 9 to 14 are only ever set on the local copy below.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each block's mask is its own field bit plus 0x80 and 0x100. For example, 0x181 =
            // 0x100 | 0x80 | 0x1, so passwordTitle is re-read after invalidateAll, after a new
            // view model, or after that field changes.
            if ((dirtyFlags & 0x181L) != 0) {
                    // read viewModel != null
                    viewModelPasswordTitle = (viewModel != null) ? viewModel.getPasswordTitle() : null;
                    // Points slot 0 at the field now in use, so later changes to it reach
                    // onChangeViewModelPasswordTitle through onFieldChange.
                    updateRegistration(0, viewModelPasswordTitle);


                    if (viewModelPasswordTitle != null) {
                        // read viewModel.passwordTitle.get()
                        viewModelPasswordTitleGet = viewModelPasswordTitle.get();
                    }
            }
            // 0x1c2 also contains 0x40, the hasAccount bit, because the visibility of mboundView9
            // depends on hasPwd as well as hasAccount.
            if ((dirtyFlags & 0x1c2L) != 0) {

                    // read viewModel != null
                    viewModelHasPwd = (viewModel != null) ? viewModel.getHasPwd() : null;
                    updateRegistration(1, viewModelHasPwd);


                    if (viewModelHasPwd != null) {
                        // read viewModel.hasPwd.get()
                        viewModelHasPwdGet = viewModelHasPwd.get();
                    }


                    // safeUnbox turns a null Boolean into false, so a missing view model or an
                    // unset field counts as no password.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasPwdGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasPwdGet);
                // Records the branch on the local copy: 0x1000 when hasPwd is true, which later
                // gates the reading of hasAccount, and 0x800 otherwise.
                if((dirtyFlags & 0x1c2L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasPwdGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasPwd.get())
                    viewModelHasPwdInt0 = androidxDatabindingViewDataBindingSafeUnboxViewModelHasPwdGet;
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    // read viewModel != null
                    viewModelEmailTitle = (viewModel != null) ? viewModel.getEmailTitle() : null;
                    updateRegistration(2, viewModelEmailTitle);


                    if (viewModelEmailTitle != null) {
                        // read viewModel.emailTitle.get()
                        viewModelEmailTitleGet = viewModelEmailTitle.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    // read viewModel != null
                    viewModelEmailHint = (viewModel != null) ? viewModel.getEmailHint() : null;
                    updateRegistration(3, viewModelEmailHint);


                    if (viewModelEmailHint != null) {
                        // read viewModel.emailHint.get()
                        viewModelEmailHintGet = viewModelEmailHint.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    // read viewModel != null
                    viewModelPasswordHint = (viewModel != null) ? viewModel.getPasswordHint() : null;
                    updateRegistration(4, viewModelPasswordHint);


                    if (viewModelPasswordHint != null) {
                        // read viewModel.passwordHint.get()
                        viewModelPasswordHintGet = viewModelPasswordHint.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    // read viewModel != null
                    viewModelIsEmptyEmail = (viewModel != null) ? viewModel.isEmptyEmail() : null;
                    updateRegistration(5, viewModelIsEmptyEmail);


                    if (viewModelIsEmptyEmail != null) {
                        // read viewModel.isEmptyEmail.get()
                        viewModelIsEmptyEmailGet = viewModelIsEmptyEmail.get();
                    }


                    // As with hasPwd, a null isEmptyEmail counts as false here, which leaves
                    // mboundView10 GONE.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyEmailGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyEmailGet);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyEmailGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmptyEmail.get()) ? View.VISIBLE : View.GONE
                    viewModelIsEmptyEmailViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyEmailGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // hasAccount is only read when hasPwd is true
        if ((dirtyFlags & 0x1000L) != 0) {

                // read viewModel != null
                viewModelHasAccount = (viewModel != null) ? viewModel.getHasAccount() : null;
                updateRegistration(6, viewModelHasAccount);


                if (viewModelHasAccount != null) {
                    // read viewModel.hasAccount.get()
                    viewModelHasAccountGet = viewModelHasAccount.get();
                }


                // This stays false unless the block above ran, so hasAccount has an effect only
                // when hasPwd is true.
                androidxDatabindingViewDataBindingSafeUnboxViewModelHasAccountGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasAccountGet);
        }
        int viewModelHasPwdViewGONEViewVISIBLEViewModelHasAccountViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x1c2L) != 0) {
            // This acts as the AND of the two flags: when hasPwd is false, the hasAccount value is
            // discarded. For example, true and true gives GONE; true and null gives false after
            // safeUnbox, and so VISIBLE; hasPwd false gives VISIBLE whatever hasAccount holds.
            if(!viewModelHasPwdInt0) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasAccountGet = false;
            }
            if((dirtyFlags & 0x1c2L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasAccountGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


            // read viewModel.hasPwd && viewModel.hasAccount ? View.GONE : View.VISIBLE
            viewModelHasPwdViewGONEViewVISIBLEViewModelHasAccountViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasAccountGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Listeners are attached only on the full-refresh bit, which invalidateAll sets from the
        // constructor. Each listener resolves mViewModel at click time, so a new view model needs
        // no reattachment.
        if ((dirtyFlags & 0x100L) != 0) {

            this.destroyProfileLayout.setOnClickListener(mCallback53);
            this.exchangeEmailLayout.setOnClickListener(mCallback52);
            this.mboundView1.setOnClickListener(mCallback49);
            // The reset-password layout and its text view both lead to clickPassword, through
            // source ids 2 and 3.
            this.resetPwdLayout.setOnClickListener(mCallback50);
            this.resetPwdTv.setOnClickListener(mCallback51);
        }
        // Each view update uses the same mask as the block that read its value, so a view is
        // written only when its value was recomputed in this pass.
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailHideTv, viewModelEmailHintGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailTitleTv, viewModelEmailTitleGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.mboundView10.setVisibility(viewModelIsEmptyEmailViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1c2L) != 0) {

            // Uses the value computed under the same 0x1c2 mask, so a change to either hasPwd or
            // hasAccount refreshes it.
            this.mboundView9.setVisibility(viewModelHasPwdViewGONEViewVISIBLEViewModelHasAccountViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resetPwdHideTv, viewModelPasswordHintGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resetPwdTv, viewModelPasswordTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.quametia.blockmango.user.ui.dialog.ProfileManagerDialog viewModel = mViewModel;



        // sourceId is the id each listener received in the constructor: 1 is mboundView1, 2 is
        // resetPwdLayout, 3 is resetPwdTv, 4 is exchangeEmailLayout, and 5 is
        // destroyProfileLayout. The view model is read once into a local, so the null check and
        // the call see the same object.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the click is dropped without any call being made.
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClose();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickEmail();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickPassword();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickDestroyProfile();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickPassword();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.passwordTitle
        flag 1 (0x2L): viewModel.hasPwd
        flag 2 (0x4L): viewModel.emailTitle
        flag 3 (0x8L): viewModel.emailHint
        flag 4 (0x10L): viewModel.passwordHint
        flag 5 (0x20L): viewModel.isEmptyEmail
        flag 6 (0x40L): viewModel.hasAccount
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): all bindings (invalidateAll)
        flag 9 (0x200L): viewModel.hasPwd && viewModel.hasAccount is false
        flag 10 (0x400L): viewModel.hasPwd && viewModel.hasAccount is true
        flag 11 (0x800L): viewModel.hasPwd is false
        flag 12 (0x1000L): viewModel.hasPwd is true
        flag 13 (0x2000L): viewModel.isEmptyEmail is false
        flag 14 (0x4000L): viewModel.isEmptyEmail is true
    flag mapping end*/
}
