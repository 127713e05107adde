/*
 * Keeps the password-setting dialog's views in step with a SettingPasswordDialog view model. Eight
 * observable fields on the view model drive the user id label, the two password inputs and their
 * eye icons, the error tip and the confirm button's enabled state. Calling setViewModel or
 * invalidateAll, or a change on any watched field, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock and updates only
 * the views whose inputs changed. Four click wrappers route taps back through
 * _internalCallbackOnClick to whatever view model is set at the moment of the tap.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.quametia.u3dbedwars.user.BR;
import cn.quametia.u3dbedwars.user.R;

/**
 * Implements the click Listener so that every click wrapper built in the constructor calls back
 * into this object with its own source id.
 */
public class UserDialogSettingPasswordBindingImpl extends UserDialogSettingPasswordBinding implements cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get slots after the bound views: viewBg
        // lands in bindings[9] and tvTitle in bindings[10], which is why mapBindings is asked for
        // 11 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewBg, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows viewModel.userIdText.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    /**
     * Shows viewModel.errorTip, and viewModel.errorTipShow sets it to VISIBLE or GONE, so a hidden
     * tip takes no space.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    /**
     * A tap calls onClose on the view model, through callback source id 3.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    /**
     * Collects the layout's views under root into an 11-slot array and passes it to the private
     * constructor, so root must be the view inflated from this layout.
     */
    public UserDialogSettingPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UserDialogSettingPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is how many observable fields this binding can watch, and it must match the
        // registration ids 0 to 7 used by executeBindings and onFieldChange. The views in slots 2
        // to 5, 8, 9 and 10 become the base class's public fields.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[9]
            );
        // Each bound view's tag is cleared once it has been picked out of bindings.
        this.btnSure.setTag(null);
        this.etPassword1.setTag(null);
        this.etPassword2.setTag(null);
        this.ivPasswordEye1.setTag(null);
        this.ivPasswordEye2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        // Links root back to this binding so the library can find the binding from the view later.
        setRootTag(root);
        // listeners
        mCallback39 = new cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener(this, 2);
        // Each wrapper carries the source id that _internalCallbackOnClick switches on: 1 is
        // ivPasswordEye1, 2 is ivPasswordEye2, 3 is mboundView7 and 4 is btnSure. These ids must
        // stay in step with that switch.
        mCallback40 = new cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener(this, 3);
        mCallback38 = new cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener(this, 1);
        mCallback41 = new cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener(this, 4);
        // Must come after every view and callback field is assigned, since it queues the first
        // executeBindings pass, and that pass attaches the listeners.
        invalidateAll();
    }

    /**
     * Assigns the flags rather than ORing them: any pending bits are replaced by 0x200, and every
     * mask in executeBindings includes 0x200, so the next pass refreshes everything. When the
     * constructor calls this, it also replaces the all-ones initial value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still waiting for executeBindings. Once that method has
     * cleared the bits, this returns false until the next change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets generic code set the view model by variable id. Only BR.viewModel is accepted; any
     * other id leaves state untouched and returns false. A value of the wrong type makes the cast
     * throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((cn.quametia.blockmango.user.ui.dialog.SettingPasswordDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before raising bit 0x100, so the queued pass reads the new one. Null is
     * allowed and leads executeBindings to null strings and false flags. The click listeners need
     * no rebinding because they read mViewModel at tap time.
     */
    @Override
    public void setViewModel(@Nullable cn.quametia.blockmango.user.ui.dialog.SettingPasswordDialog ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the watch id given to updateRegistration in executeBindings, and case n sets
     * dirty bit 1 << n. For example, id 4 (password1) sets 0x10. Any id outside 0 to 7 returns
     * false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassword2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEyeOpened1((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelErrorTipShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelUserIdText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPassword1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelEyeOpened2((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelErrorTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler of this kind marks its own bit only when fieldId equals BR._all, returning true
     * so the base class schedules a rebind. Any other fieldId returns false and the views are left
     * as they are.
     */
    private boolean onChangeViewModelPassword2(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEyeOpened1(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEyeOpened1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorTipShow(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelErrorTipShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserIdText(androidx.databinding.ObservableField<java.lang.String> ViewModelUserIdText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword1(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEyeOpened2(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEyeOpened2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorTip(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two passes: first, for each dirty group, it re-registers the observable field and
     * reads its value; then it pushes values only to the views whose mask matches. Every field
     * mask is 0x300 plus one field bit, so a new view model (0x100) or invalidateAll (0x200)
     * refreshes every view, while a single field change refreshes only that field's views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives while this
        // method runs sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.quametia.blockmango.user.ui.dialog.SettingPasswordDialog viewModel = mViewModel;
        java.lang.String viewModelPassword2Get = null;
        kotlin.jvm.functions.Function1<java.lang.String,kotlin.Unit> viewModelPasswordAfterTextChanged2 = null;
        boolean viewModelEyeOpened1Get = false;
        java.lang.String viewModelUserIdTextGet = null;
        java.lang.String viewModelPassword1Get = null;
        boolean viewModelEyeOpened2Get = false;
        boolean viewModelEnableGet = false;
        java.lang.String viewModelErrorTipGet = null;
        kotlin.jvm.functions.Function1<java.lang.String,kotlin.Unit> viewModelPasswordAfterTextChanged1 = null;
        int viewModelErrorTipShowViewVISIBLEViewModelErrorTipShowViewGONE = 0;
        int userLoginEyeOpen = 0;
        int userLoginEyeClose = 0;
        android.graphics.drawable.Drawable viewModelEyeOpened2Drawable = null;
        android.graphics.drawable.Drawable viewModelEyeOpened1Drawable = null;

        // 0x3ff covers bits 0 to 9, which are the eight field bits plus the view model and
        // full-refresh bits. The branch bits 10 to 15 are only set further down, on the local
        // copy.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPassword2 = null;
                if (viewModel != null) {
                    // read viewModel.password2
                    viewModelPassword2 = viewModel.getPassword2();
                }
                // Moves watch id 0 to the current view model's password2 field, or drops it when
                // that field is null, so a replaced view model's field stops being observed.
                updateRegistration(0, viewModelPassword2);


                if (viewModelPassword2 != null) {
                    // read viewModel.password2.get()
                    viewModelPassword2Get = viewModelPassword2.get();
                }
            }
            // The afterTextChanged functions are plain values, not observables, so they are reread
            // only when the view model is set or on a full refresh.
            if ((dirtyFlags & 0x300L) != 0) {

                if (viewModel != null) {
                    // read viewModel.passwordAfterTextChanged2
                    viewModelPasswordAfterTextChanged2 = viewModel.getPasswordAfterTextChanged2();
                    // read viewModel.passwordAfterTextChanged1
                    viewModelPasswordAfterTextChanged1 = viewModel.getPasswordAfterTextChanged1();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                androidx.databinding.ObservableField<java.lang.Boolean> viewModelEyeOpened1 = null;
                if (viewModel != null) {
                    // read viewModel.eyeOpened1
                    viewModelEyeOpened1 = viewModel.getEyeOpened1();
                }
                updateRegistration(1, viewModelEyeOpened1);

                java.lang.Boolean viewModelEyeOpened1Value = null;
                if (viewModelEyeOpened1 != null) {
                    // read viewModel.eyeOpened1.get()
                    viewModelEyeOpened1Value = viewModelEyeOpened1.get();
                }

                // safeUnbox turns a null Boolean into false, so with no view model, or an empty
                // field, the input stays masked and the closed-eye icon is used.
                viewModelEyeOpened1Get = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEyeOpened1Value);
            // Records which icon branch this pass needs, 0x8000 for open and 0x4000 for closed, so
            // only the icon ids that are in use get looked up further down.
            if((dirtyFlags & 0x302L) != 0) {
                if(viewModelEyeOpened1Get) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                androidx.databinding.ObservableField<java.lang.Boolean> viewModelErrorTipShow = null;
                if (viewModel != null) {
                    // read viewModel.errorTipShow
                    viewModelErrorTipShow = viewModel.getErrorTipShow();
                }
                updateRegistration(2, viewModelErrorTipShow);

                java.lang.Boolean viewModelErrorTipShowValue = null;
                if (viewModelErrorTipShow != null) {
                    // read viewModel.errorTipShow.get()
                    viewModelErrorTipShowValue = viewModelErrorTipShow.get();
                }

                // A null or false errorTipShow yields GONE; only true yields VISIBLE.
                boolean viewModelErrorTipShowGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorTipShowValue);
            if((dirtyFlags & 0x304L) != 0) {
                if(viewModelErrorTipShowGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read viewModelErrorTipShow ? android.view.View.VISIBLE : android.view.View.GONE
                viewModelErrorTipShowViewVISIBLEViewModelErrorTipShowViewGONE = ((viewModelErrorTipShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x308L) != 0) {

                androidx.databinding.ObservableField<java.lang.String> viewModelUserIdText = null;
                if (viewModel != null) {
                    // read viewModel.userIdText
                    viewModelUserIdText = viewModel.getUserIdText();
                }
                updateRegistration(3, viewModelUserIdText);


                if (viewModelUserIdText != null) {
                    // read viewModel.userIdText.get()
                    viewModelUserIdTextGet = viewModelUserIdText.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                androidx.databinding.ObservableField<java.lang.String> viewModelPassword1 = null;
                if (viewModel != null) {
                    // read viewModel.password1
                    viewModelPassword1 = viewModel.getPassword1();
                }
                updateRegistration(4, viewModelPassword1);


                if (viewModelPassword1 != null) {
                    // read viewModel.password1.get()
                    viewModelPassword1Get = viewModelPassword1.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                androidx.databinding.ObservableField<java.lang.Boolean> viewModelEyeOpened2 = null;
                if (viewModel != null) {
                    // read viewModel.eyeOpened2
                    viewModelEyeOpened2 = viewModel.getEyeOpened2();
                }
                updateRegistration(5, viewModelEyeOpened2);

                java.lang.Boolean viewModelEyeOpened2Value = null;
                if (viewModelEyeOpened2 != null) {
                    // read viewModel.eyeOpened2.get()
                    viewModelEyeOpened2Value = viewModelEyeOpened2.get();
                }

                viewModelEyeOpened2Get = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEyeOpened2Value);
            // Same branch marking for the second eye: 0x2000 for open, 0x1000 for closed.
            if((dirtyFlags & 0x320L) != 0) {
                if(viewModelEyeOpened2Get) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                androidx.databinding.ObservableField<java.lang.Boolean> viewModelEnable = null;
                if (viewModel != null) {
                    // read viewModel.enable
                    viewModelEnable = viewModel.getEnable();
                }
                updateRegistration(6, viewModelEnable);

                java.lang.Boolean viewModelEnableValue = null;
                if (viewModelEnable != null) {
                    // read viewModel.enable.get()
                    viewModelEnableValue = viewModelEnable.get();
                }

                // A null enable field or null view model leaves the confirm button disabled.
                viewModelEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableValue);
            }
            if ((dirtyFlags & 0x380L) != 0) {

                androidx.databinding.ObservableField<java.lang.String> viewModelErrorTip = null;
                if (viewModel != null) {
                    // read viewModel.errorTip
                    viewModelErrorTip = viewModel.getErrorTip();
                }
                updateRegistration(7, viewModelErrorTip);


                if (viewModelErrorTip != null) {
                    // read viewModel.errorTip.get()
                    viewModelErrorTipGet = viewModelErrorTip.get();
                }
            }
        }

        // 0xa000 joins the two open-eye bits (0x8000 | 0x2000) and 0x5000 the two closed-eye bits.
        // For example, eyeOpened1 true with eyeOpened2 false sets 0x8000 and 0x1000, so both ids
        // are filled. An id left at 0 is only paired with the ternary branch that is not taken.
        if ((dirtyFlags & 0xa000L) != 0) {

                userLoginEyeOpen = R.mipmap.user_login_eye_open;
        }
        if ((dirtyFlags & 0x5000L) != 0) {

                userLoginEyeClose = R.mipmap.user_login_eye_close;
        }
        // The icon is picked by the same eyeOpened2 value that drives password masking below, so
        // the icon and the input cannot disagree after a pass.
        if ((dirtyFlags & 0x320L) != 0) {

                // read viewModelEyeOpened2 ? @mipmap/user_login_eye_open : @mipmap/user_login_eye_close
                viewModelEyeOpened2Drawable = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), ((viewModelEyeOpened2Get) ? (userLoginEyeOpen) : (userLoginEyeClose)));
        }
        if ((dirtyFlags & 0x302L) != 0) {

                // read viewModelEyeOpened1 ? @mipmap/user_login_eye_open : @mipmap/user_login_eye_close
                viewModelEyeOpened1Drawable = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), ((viewModelEyeOpened1Get) ? (userLoginEyeOpen) : (userLoginEyeClose)));
        }
        // Listeners are attached only on a full refresh, which means the first pass after
        // construction or after invalidateAll; setViewModel alone does not re-attach them.
        if ((dirtyFlags & 0x200L) != 0) {

            this.btnSure.setOnClickListener(mCallback41);
            this.ivPasswordEye1.setOnClickListener(mCallback38);
            this.ivPasswordEye2.setOnClickListener(mCallback39);
            this.mboundView7.setOnClickListener(mCallback40);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.btnSure.setEnabled(viewModelEnableGet);
        }
        // The text is password1's current value, or null when the field or the view model is null.
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword1, viewModelPassword1Get);
        }
        // The masking of etPassword1 and its eye icon both take eyeOpened1Get from this pass.
        if ((dirtyFlags & 0x302L) != 0) {

            cn.quametia.u3dbedwars.framework.base.mvvm.adapter.EditViewAdapter.editTextShowPassword(this.etPassword1, viewModelEyeOpened1Get);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPasswordEye1, viewModelEyeOpened1Drawable);
        }
        // Each input gets its afterTextChanged function from the view model, with null passed for
        // editTextCommand's other two arguments. Both functions are null when there is no view
        // model.
        if ((dirtyFlags & 0x300L) != 0) {

            cn.quametia.u3dbedwars.framework.base.mvvm.adapter.EditViewAdapter.editTextCommand(this.etPassword1, null, null, viewModelPasswordAfterTextChanged1);
            cn.quametia.u3dbedwars.framework.base.mvvm.adapter.EditViewAdapter.editTextCommand(this.etPassword2, null, null, viewModelPasswordAfterTextChanged2);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword2, viewModelPassword2Get);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            cn.quametia.u3dbedwars.framework.base.mvvm.adapter.EditViewAdapter.editTextShowPassword(this.etPassword2, viewModelEyeOpened2Get);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPasswordEye2, viewModelEyeOpened2Drawable);
        }
        // The user id label follows userIdText, falling back to null text.
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelUserIdTextGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelErrorTipGet);
        }
        // Visibility is applied separately from the tip's text, so toggling errorTipShow does not
        // reread errorTip.
        if ((dirtyFlags & 0x304L) != 0) {

            this.mboundView6.setVisibility(viewModelErrorTipShowViewVISIBLEViewModelErrorTipShowViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        cn.quametia.blockmango.user.ui.dialog.SettingPasswordDialog viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Each case checks the view model at tap time, so a tap before setViewModel, or after it
        // is set to null, does nothing. A source id not listed here is ignored.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onEyeClick2();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClose();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onEyeClick1();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onConfirmClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.password2
        flag 1 (0x2L): viewModel.eyeOpened1
        flag 2 (0x4L): viewModel.errorTipShow
        flag 3 (0x8L): viewModel.userIdText
        flag 4 (0x10L): viewModel.password1
        flag 5 (0x20L): viewModel.eyeOpened2
        flag 6 (0x40L): viewModel.enable
        flag 7 (0x80L): viewModel.errorTip
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.errorTipShow is false
        flag 11 (0x800L): viewModel.errorTipShow is true
        flag 12 (0x1000L): viewModel.eyeOpened2 is false
        flag 13 (0x2000L): viewModel.eyeOpened2 is true
        flag 14 (0x4000L): viewModel.eyeOpened1 is false
        flag 15 (0x8000L): viewModel.eyeOpened1 is true
    flag mapping end*/
}
