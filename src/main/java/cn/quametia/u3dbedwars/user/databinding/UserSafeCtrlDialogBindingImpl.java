/*
 * Binds the device-protection dialog layout to a SafeCtrlDialog. Three ObservableFields of the
 * view model drive the error tip's visibility, the error tip's text and whether the submit button
 * is enabled. The email field receives the view model's text-changed function through
 * EditViewAdapter.editTextCommand. setViewModel, field changes and invalidateAll each set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, re-reads and re-registers only the fields whose masks are hit, and writes to the views.
 * Clicks on the two buttons reach _internalCallbackOnClick through OnClickListener wrappers with
 * source ids 1 and 2.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.quametia.blockmango.user.ui.dialog.SafeCtrlDialog;
import cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener;
import cn.quametia.u3dbedwars.user.BR;
import cn.quametia.u3dbedwars.user.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binds the device-protection dialog to the SafeCtrlDialog itself: the email field, the error tip
 * and the cancel and submit buttons.
 */
public class UserSafeCtrlDialogBindingImpl extends UserSafeCtrlDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions take the slots after the bound ones.
        sViewsWithIds.put(R.id.viewBg, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.tvTips, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // Bits 0x1 to 0x4 follow the observed fields in onFieldChange order, 0x8 marks a new view
    // model and 0x10 a full rebind; every mask below includes the last two.
    private long mDirtyFlags = -1L;

    public UserSafeCtrlDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots: the root at 0, the four bound views at 1 to 4, and the three
        // id-only views at 5 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UserSafeCtrlDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, 0 to 2, that updateRegistration uses in
        // executeBindings.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout tags that mapBindings used to find these views are cleared once the views are
        // held.
        this.mboundView0.setTag(null);
        this.btnCancel.setTag(null);
        this.btnSure.setTag(null);
        this.etEmail.setTag(null);
        this.tvErrorTip.setTag(null);
        // Stores this binding on the root view so it can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Ids 1 and 2 are the cases of the switch in _internalCallbackOnClick.
        mCallback2 = new OnClickListener(this, 2);
        // The first pass then runs every branch of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, since 0x10 falls within every mask in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it now.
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
        // Only BR.viewModel is accepted. The cast throws ClassCastException for any object that is
        // not a SafeCtrlDialog.
        if (BR.viewModel == variableId) {
            setViewModel((SafeCtrlDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SafeCtrlDialog ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 hits every mask except the bare 0x10. Each field is therefore re-read and
            // re-registered against the new model, but the click listeners are not set again.
            mDirtyFlags |= 0x8L;
        }
        // Lets observers of this binding's viewModel property react to the change.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case is the local id given to updateRegistration; ObservableField reports BR._all.
        if (localFieldId >= 0 && localFieldId < 3 && fieldId == BR._all) {
            synchronized(this) {
                // For example, a change to the errorTip field arrives with localFieldId 1 and sets
                // 1L << 1 = 0x2. Only the 0x1a branch then runs, so the tip text is updated while
                // its visibility and the button state are left alone.
                mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true makes ViewDataBinding schedule a rebind for this change.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SafeCtrlDialog viewModel = mViewModel;
        java.lang.Boolean viewModelErrorTipShowGet = null;
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<java.lang.Boolean> viewModelErrorTipShow = viewModel != null ? viewModel.getErrorTipShow() : null;
            // Moves slot 0's listener from the previously observed field to this one; a null field
            // only removes it.
            updateRegistration(0, viewModelErrorTipShow);
            viewModelErrorTipShowGet = viewModelErrorTipShow != null ? viewModelErrorTipShow.get() : null;
        }
        java.lang.String viewModelErrorTipGet = null;
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableField<java.lang.String> viewModelErrorTip = viewModel != null ? viewModel.getErrorTip() : null;
            updateRegistration(1, viewModelErrorTip);
            viewModelErrorTipGet = viewModelErrorTip != null ? viewModelErrorTip.get() : null;
        }
        java.lang.Boolean viewModelBtnEnableGet = null;
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableField<java.lang.Boolean> viewModelBtnEnable = viewModel != null ? viewModel.getBtnEnable() : null;
            updateRegistration(2, viewModelBtnEnable);
            viewModelBtnEnableGet = viewModelBtnEnable != null ? viewModelBtnEnable.get() : null;
        }
        // This is read on every pass but used only when 0x8 or 0x10 is set.
        Function1<String, Unit> viewModelEmailAfterTextChanged = viewModel != null ? viewModel.getEmailAfterTextChanged() : null;
        if ((dirtyFlags & 0x19L) != 0) {
            // safeUnbox turns null into false, so a missing view model or field hides the tip with
            // GONE.
            this.tvErrorTip.setVisibility(ViewDataBinding.safeUnbox(viewModelErrorTipShowGet) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvErrorTip, viewModelErrorTipGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A null btnEnable value disables the button.
            this.btnSure.setEnabled(ViewDataBinding.safeUnbox(viewModelBtnEnableGet));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Runs only for a new view model or a full rebind, not for changes to the observed
            // fields.
            cn.quametia.u3dbedwars.framework.base.mvvm.adapter.EditViewAdapter.editTextCommand(this.etEmail, null, null, viewModelEmailAfterTextChanged);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listeners read mViewModel at click time, so a new view model needs no re-wiring.
            this.btnCancel.setOnClickListener(mCallback1);
            this.btnSure.setOnClickListener(mCallback2);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is read at click time, so a click always reaches the current model.
        SafeCtrlDialog viewModel = mViewModel;
        // A click made while no view model is set does nothing.
        if (viewModel == null) {
            return;
        }
        switch(sourceId) {
            case 1:
                viewModel.onCancelClick();
                break;
            case 2:
                viewModel.onConfirmClick();
                break;
        }
    }
}
