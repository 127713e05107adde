/*
 * Keeps the find-mode list in step with a FindModeListVM. Two observable Boolean fields enable or
 * disable the email option (viewBgForgetPassword) and the question option (mboundView2). Three
 * click listeners route to onByEmailClick, onByQuestionClick and onByOtherClick. Changes only set
 * bits in mDirtyFlags and request a rebind; executeBindings takes and clears the bits under the
 * lock and updates just the views whose mask matches. Listeners are attached once, on the full
 * rebind, and look up the current view model when clicked.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.quametia.blockmango.user.ui.password.sub.home.FindModeListVM;
import cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener;
import cn.quametia.u3dbedwars.user.BR;
import cn.quametia.u3dbedwars.user.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binds the find-mode list to a FindModeListVM: email and question options are enabled only when
 * the account has them; the appeal option is always open.
 */
public class UserFragmentFindModeListBindingImpl extends UserFragmentFindModeListBinding implements OnClickListener.Listener {

    /**
     * No included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions take the slots after the bound ones.
        sViewsWithIds.put(R.id.tvOther, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Question option: hasQuestionList sets whether it is enabled, and its clicks arrive as source
     * id 2.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * Source ids 1 to 3 tie each listener to its case in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    // Bits 0x1 to 0x2 follow the observed fields in onFieldChange order, 0x4 marks a new view
    // model and 0x8 a full rebind; every mask below includes the last two.
    private long mDirtyFlags = -1L;

    /**
     * Five slots: 0 is the ConstraintLayout, 1 to 3 are the bound views, and 4 is tvOther, which
     * has an id but no expressions.
     */
    public UserFragmentFindModeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserFragmentFindModeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields, local ids 0 and 1; tvOther, viewBgForgetPassword and viewBgOther
        // come from slots 4, 1 and 3.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.viewBgForgetPassword.setTag(null);
        this.viewBgOther.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x8 is in every mask, so that bit alone reruns all
                // blocks.
                mDirtyFlags = 0x8L;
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
        // Any id other than BR.viewModel returns false and changes nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((FindModeListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FindModeListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 forces both fields to be re-read and re-registered against the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case is the local id given to updateRegistration; ObservableField reports BR._all.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any bits set during binding for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FindModeListVM viewModel = mViewModel;
        java.lang.Boolean viewModelHasBindEmailGet = null;
        // 0xd is hasBindEmail's 0x1 plus 0x4 and 0x8; the 0xe mask below swaps in
        // hasQuestionList's 0x2.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<java.lang.Boolean> viewModelHasBindEmail = viewModel != null ? viewModel.getHasBindEmail() : null;
            // Moves the listener for local id 0 to this field, or drops it when there is none.
            updateRegistration(0, viewModelHasBindEmail);
            viewModelHasBindEmailGet = viewModelHasBindEmail != null ? viewModelHasBindEmail.get() : null;
        }
        java.lang.Boolean viewModelHasQuestionListGet = null;
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<java.lang.Boolean> viewModelHasQuestionList = viewModel != null ? viewModel.getHasQuestionList() : null;
            updateRegistration(1, viewModelHasQuestionList);
            viewModelHasQuestionListGet = viewModelHasQuestionList != null ? viewModelHasQuestionList.get() : null;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // safeUnbox maps null to false, so with no view model, or an unset field, the email
            // option is disabled.
            this.viewBgForgetPassword.setEnabled(ViewDataBinding.safeUnbox(viewModelHasBindEmailGet));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView2.setEnabled(ViewDataBinding.safeUnbox(viewModelHasQuestionListGet));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listeners read mViewModel at click time, so a new view model needs no re-wiring.
            this.viewBgForgetPassword.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.viewBgOther.setOnClickListener(mCallback3);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read at click time, so the most recently set view model receives the call.
        FindModeListVM viewModel = mViewModel;
        // A click made while no view model is set does nothing.
        if (viewModel == null) {
            return;
        }
        // 1 is the email background, 2 the question text and 3 viewBgOther, matching the listeners
        // attached in executeBindings.
        switch(sourceId) {
            case 1:
                viewModel.onByEmailClick();
                break;
            case 2:
                viewModel.onByQuestionClick();
                break;
            case 3:
                viewModel.onByOtherClick();
                break;
        }
    }
}
