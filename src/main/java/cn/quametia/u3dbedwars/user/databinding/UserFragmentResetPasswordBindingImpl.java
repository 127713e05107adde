/*
 * Keeps the reset-password fragment's views in step with a FindResetPasswordVM by tracking pending
 * changes in a bitmask. Setting the view model, invalidating everything, or a change in one of its
 * three observable fields sets a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears the mask under the object's lock. It re-reads only the view-model values whose
 * bits are set and pushes them into the two password fields, the error text view and the next
 * button. Clicks on that button come back through the generated OnClickListener into
 * _internalCallbackOnClick, which forwards them to the view model's onNextClick.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.quametia.u3dbedwars.user.BR;
import cn.quametia.u3dbedwars.user.R;
import cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener;

public class UserFragmentResetPasswordBindingImpl extends UserFragmentResetPasswordBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has nothing to resolve beyond the view ids below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding expression, mapped to their slot in the bindings array;
     * slots 5 to 7 end up in the parent's viewWarningBg, viewBg and tvTitle fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewWarningBg, 5);
        sViewsWithIds.put(R.id.viewBg, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text view in slot 3; its text follows errorTip and its visibility follows errorTipShow.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    /**
     * Button in slot 4; its enabled state follows btnEnable, and its click listener is attached
     * only on a full bind.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point: collects the layout's views into an 8-slot array (root in slot 0, tagged
     * views 1 to 4, id-only views 5 to 7) before the private constructor reads them.
     */
    public UserFragmentResetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UserFragmentResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding can watch, matching local ids 0 to
        // 2 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            );
        // Tags are cleared once mapBindings has used them to find the bound views.
        this.etPassword.setTag(null);
        this.etPassword2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        // Marks the root as belonging to this binding so a later bind on the same view can find
        // it.
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 1);
        // Ensures the first executeBindings sets every binding, including the click listener,
        // which only the 0x10 bit attaches.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the mask: 0x10 alone is enough because every branch in
     * executeBindings tests a mask that includes 0x10.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set; the check runs under the same lock that executeBindings uses to
     * clear the mask.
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
     * Routes the generic variable setter: only BR.viewModel is accepted, and any other id returns
     * false with nothing changed. A value of the wrong type fails the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((cn.quametia.blockmango.user.ui.password.sub.question.FindResetPasswordVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 marks the view model itself as changed. It is part of every per-value mask (0x18,
     * 0x19, 0x1a, 0x1c), so a new view model causes all its values to be re-read and its
     * observable fields to be re-registered.
     */
    @Override
    public void setViewModel(@Nullable cn.quametia.blockmango.user.ui.password.sub.question.FindResetPasswordVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot given to
     * updateRegistration (0 errorTipShow, 1 btnEnable, 2 errorTip); unknown slots return false,
     * meaning no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorTipShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBtnEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelErrorTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all, as ObservableField reports on set) marks bit 0x1;
     * returning true lets the base class schedule the rebind. The two handlers below do the same
     * for bits 0x2 and 0x4.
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
    private boolean onChangeViewModelBtnEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBtnEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorTip(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit layout: 0x1 errorTipShow, 0x2 btnEnable, 0x4 errorTip, 0x8 viewModel, 0x10 full
     * invalidate. Example: after setViewModel the mask is 0x8, so 0x8 ANDed with 0x18, 0x19, 0x1a
     * and 0x1c is nonzero each time and every value is refreshed, but 0x10 is clear and the click
     * listener is not set again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a change flagged while bindings
        // are being applied lands in a fresh mask and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelErrorTipGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelBtnEnableGet = false;
        int viewModelErrorTipShowViewVISIBLEViewGONE = 0;
        kotlin.jvm.functions.Function1<java.lang.String,kotlin.Unit> viewModelPasswordAfterTextChangedKotlinJvmFunctionsFunction1JavaLangStringKotlinUnit = null;
        kotlin.jvm.functions.Function1<java.lang.String,kotlin.Unit> viewModelPassword2AfterTextChangedKotlinJvmFunctionsFunction1JavaLangStringKotlinUnit = null;
        cn.quametia.blockmango.user.ui.password.sub.question.FindResetPasswordVM viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelErrorTipShow = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelBtnEnable = null;
        Boolean viewModelErrorTipShowGetInt1Boolean = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorTip = null;
        Boolean viewModelBtnEnableGet = null;

        // 0x1f covers all five bits; with none set nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The text-change callbacks come from plain getters, not observables, so they are
            // re-read only when the view model is new or on a full invalidate.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordAfterTextChanged
                        viewModelPasswordAfterTextChangedKotlinJvmFunctionsFunction1JavaLangStringKotlinUnit = viewModel.getPasswordAfterTextChanged();
                        // read viewModel.password2AfterTextChanged
                        viewModelPassword2AfterTextChangedKotlinJvmFunctionsFunction1JavaLangStringKotlinUnit = viewModel.getPassword2AfterTextChanged();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorTipShow
                        viewModelErrorTipShow = viewModel.getErrorTipShow();
                    }
                    // Registering under slot 0 ties this observable's changes to case 0 of
                    // onFieldChange; with no view model a null is passed, leaving nothing watched
                    // in that slot.
                    updateRegistration(0, viewModelErrorTipShow);


                    // If the field or its value is null, safeUnbox below turns the null Boolean
                    // into false, so the error tip is hidden with View.GONE.
                    if (viewModelErrorTipShow != null) {
                        // read viewModel.errorTipShow.get()
                        viewModelErrorTipShowGetInt1Boolean = viewModelErrorTipShow.get();
                    }


                    // read ViewModelErrorTipShow.get() ? View.VISIBLE : View.GONE
                    viewModelErrorTipShowViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorTipShowGetInt1Boolean)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnEnable
                        viewModelBtnEnable = viewModel.getBtnEnable();
                    }
                    updateRegistration(1, viewModelBtnEnable);


                    // As above, a null field or value unboxes to false and leaves the button
                    // disabled.
                    if (viewModelBtnEnable != null) {
                        // read viewModel.btnEnable.get()
                        viewModelBtnEnableGet = viewModelBtnEnable.get();
                    }


                    // read safeUnbox(ViewModelBtnEnable.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelBtnEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBtnEnableGet);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorTip
                        viewModelErrorTip = viewModel.getErrorTip();
                    }
                    // Slot 2 watches errorTip; when the field or its value is null, null is what
                    // setText receives below.
                    updateRegistration(2, viewModelErrorTip);


                    if (viewModelErrorTip != null) {
                        // read viewModel.errorTip.get()
                        viewModelErrorTipGet = viewModelErrorTip.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // Hooks the after-text-changed callback into each password field through
            // EditViewAdapter, with the key and focus arguments passed as null; with no view model
            // the text callbacks are null as well.
            cn.quametia.u3dbedwars.framework.base.mvvm.adapter.EditViewAdapter.editTextCommand(this.etPassword, (kotlin.jvm.functions.Function1<android.view.KeyEvent,java.lang.Boolean>)null, (kotlin.jvm.functions.Function1<java.lang.Boolean,kotlin.Unit>)null, (kotlin.jvm.functions.Function1<java.lang.String,kotlin.Unit>)viewModelPasswordAfterTextChangedKotlinJvmFunctionsFunction1JavaLangStringKotlinUnit);
            cn.quametia.u3dbedwars.framework.base.mvvm.adapter.EditViewAdapter.editTextCommand(this.etPassword2, (kotlin.jvm.functions.Function1<android.view.KeyEvent,java.lang.Boolean>)null, (kotlin.jvm.functions.Function1<java.lang.Boolean,kotlin.Unit>)null, (kotlin.jvm.functions.Function1<java.lang.String,kotlin.Unit>)viewModelPassword2AfterTextChangedKotlinJvmFunctionsFunction1JavaLangStringKotlinUnit);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelErrorTipGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView3.setVisibility(viewModelErrorTipShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView4.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelBtnEnableGet);
        }
        // Only the full-invalidate bit attaches the listener, since mCallback13 is created once in
        // the constructor and never changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView4.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.quametia.blockmango.user.ui.password.sub.question.FindResetPasswordVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read into a local once, so the null check and the call use the same
        // instance even if setViewModel runs concurrently. sourceId is not checked because this
        // binding creates a single callback, with id 1. With no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onNextClick();
        }
    }

}
