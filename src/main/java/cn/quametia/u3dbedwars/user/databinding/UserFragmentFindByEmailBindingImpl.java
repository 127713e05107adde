/*
 * Keeps one dirty bitmask under the binding's lock: field changes and setViewModel set bits and
 * request a rebind, and executeBindings takes and clears the mask, then re-reads only the fields
 * whose bit, or the view-model or full-rebind bit, is set and pushes them into the views. The
 * constructor finds six views, clears their tags and calls invalidateAll, so the first pass binds
 * everything. Clicks on the next button reach _internalCallbackOnClick through a listener with
 * source id 1.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.quametia.blockmango.user.ui.password.sub.email.FindByEmailVM;
import cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener;
import cn.quametia.u3dbedwars.user.BR;
import cn.quametia.u3dbedwars.user.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binds the find-by-email page to a FindByEmailVM: the masked-email tip, the email field, the error
 * tip and the next button.
 */
public class UserFragmentFindByEmailBindingImpl extends UserFragmentFindByEmailBinding implements OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions take the slots after the bound ones.
        sViewsWithIds.put(R.id.viewBg, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The error tip view: its visibility follows errorTipShow and its text follows errorTip.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    // listeners
    private final View.OnClickListener mCallback1;
    // Bits 0x1 to 0x8 follow the observed fields in onFieldChange order, 0x10 marks a new view
    // model and 0x20 a full rebind; every mask below includes the last two.
    private long mDirtyFlags = -1L;

    /**
     * 6 is the number of view slots: 0 the root, 1 to 4 the views with bindings or listeners, 5
     * viewBg.
     */
    public UserFragmentFindByEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserFragmentFindByEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local observable fields, registered as ids 0 to 3 in executeBindings.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags the views were found by, once they are found.
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.btnNext.setTag(null);
        this.etEmail.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the -1 start value with 0x20, which every mask in executeBindings matches, so
        // the first pass binds each view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Only BR.viewModel is handled; any other id returns false, and a value of another type
        // throws ClassCastException on the cast.
        if (BR.viewModel == variableId) {
            setViewModel((FindByEmailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FindByEmailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every mask, so each field is read again from the new model and its
            // registration moved to it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case is the local id given to updateRegistration; ObservableField reports BR._all.
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == BR._all) {
            synchronized(this) {
                // E.g. btnEnable, local id 1, sets 0x2, which only the 0x32 mask tests, so only
                // the button's enabled state is rebound.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked step means a change arriving mid-pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FindByEmailVM viewModel = mViewModel;
        java.lang.Boolean viewModelErrorTipShowGet = null;
        if ((dirtyFlags & 0x31L) != 0) {
            // With no view model the field is null; updateRegistration(0, null) then stops
            // watching whatever field id 0 watched before.
            ObservableField<java.lang.Boolean> viewModelErrorTipShow = viewModel != null ? viewModel.getErrorTipShow() : null;
            updateRegistration(0, viewModelErrorTipShow);
            viewModelErrorTipShowGet = viewModelErrorTipShow != null ? viewModelErrorTipShow.get() : null;
        }
        java.lang.Boolean viewModelBtnEnableGet = null;
        if ((dirtyFlags & 0x32L) != 0) {
            ObservableField<java.lang.Boolean> viewModelBtnEnable = viewModel != null ? viewModel.getBtnEnable() : null;
            updateRegistration(1, viewModelBtnEnable);
            viewModelBtnEnableGet = viewModelBtnEnable != null ? viewModelBtnEnable.get() : null;
        }
        java.lang.String viewModelErrorTipGet = null;
        if ((dirtyFlags & 0x34L) != 0) {
            ObservableField<java.lang.String> viewModelErrorTip = viewModel != null ? viewModel.getErrorTip() : null;
            updateRegistration(2, viewModelErrorTip);
            viewModelErrorTipGet = viewModelErrorTip != null ? viewModelErrorTip.get() : null;
        }
        java.lang.String viewModelTitleTipGet = null;
        if ((dirtyFlags & 0x38L) != 0) {
            ObservableField<java.lang.String> viewModelTitleTip = viewModel != null ? viewModel.getTitleTip() : null;
            updateRegistration(3, viewModelTitleTip);
            viewModelTitleTipGet = viewModelTitleTip != null ? viewModelTitleTip.get() : null;
        }
        // Read on each pass but applied only when the model or a full rebind is pending; it is not
        // an observable field, so it has no bit of its own.
        Function1<String, Unit> viewModelEmailAfterTextChanged = viewModel != null ? viewModel.getEmailAfterTextChanged() : null;
        if ((dirtyFlags & 0x31L) != 0) {
            // safeUnbox turns null into false, so with no model or value the tip is GONE and takes
            // no space.
            this.mboundView3.setVisibility(ViewDataBinding.safeUnbox(viewModelErrorTipShowGet) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Likewise null leaves the button disabled.
            this.btnNext.setEnabled(ViewDataBinding.safeUnbox(viewModelBtnEnableGet));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelErrorTipGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleTipGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Only the after-text-changed callback is passed; the two other arguments are null.
            cn.quametia.u3dbedwars.framework.base.mvvm.adapter.EditViewAdapter.editTextCommand(this.etEmail, null, null, viewModelEmailAfterTextChanged);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listeners read mViewModel at click time, so a new view model needs no re-wiring.
            this.btnNext.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once, so a model swapped during the click is not seen halfway.
        FindByEmailVM viewModel = mViewModel;
        // A click made while no view model is set does nothing.
        if (viewModel == null) {
            return;
        }
        switch(sourceId) {
            // Source id 1 is the id mCallback1 was built with.
            case 1:
                viewModel.onNextClick();
                break;
        }
    }
}
