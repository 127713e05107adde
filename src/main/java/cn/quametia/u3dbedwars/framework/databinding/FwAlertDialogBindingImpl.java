/*
 * Concrete binding for the alert dialog. It copies the view model's four observable strings
 * (title, message, cancel text and confirm text) into the views, and forwards button clicks to the
 * view model. Any change only sets a bit in mDirtyflags and requests a rebind. executeBindings
 * later snapshots those bits and refreshes just the views whose bits are set. Each observable
 * field is registered under a local id from 0 to 3, and onFieldChange maps that id back to its
 * bit.
 */
package cn.quametia.u3dbedwars.framework.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.quametia.u3dbedwars.framework.BR;
import cn.quametia.u3dbedwars.framework.R;
import cn.quametia.u3dbedwars.framework.base.dialog.AlertDialog;
import cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener;

public class FwAlertDialogBindingImpl extends FwAlertDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Dirty bits: 0x1 message, 0x2 title, 0x4 cancelText, 0x8 confirmText, 0x10 view model
     * replaced, and 0x20 full invalidation. It starts at -1 so that every bit is set before the
     * constructor calls invalidateAll.
     */
    private long mDirtyflags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // viewBg carries an id instead of a binding tag, so mapBindings places it in slot 5
        // through this table.
        sViewsWithIds.put(R.id.viewBg, 5);
    }

    public FwAlertDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 title, 2 message, 3 cancel button, 4 confirm button and 5
        // background, as the casts in the next constructor read them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FwAlertDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields this binding listens to, matching local ids 0 to 3
        // in onFieldChange.
        super(bindingComponent, root, 4, (AppCompatButton) bindings[3], (AppCompatButton) bindings[4], (AppCompatTextView) bindings[1], (View) bindings[5]);
        // These calls clear the tags that mapBindings used, and setRootTag then tags the root with
        // this binding.
        this.btnCancel.setTag(null);
        this.btnSure.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 2);
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned, not OR-ed. 0x20 is part of every mask in executeBindings, so
            // this bit alone refreshes all views and also attaches the click listeners.
            mDirtyflags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyflags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel (2) is accepted; any other id, including BR.ViewModel, returns false.
        if (BR.viewModel == variableId) {
            setViewModel((AlertDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AlertDialog ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 is in all four text masks, so a new view model re-reads every field. The
            // listeners are not attached again, because 0x20 stays clear.
            mDirtyflags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMessage((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelCancelText((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelConfirmText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMessage(ObservableField<String> viewModelMessage, int fieldId) {
        // Only a change reported for the whole object, BR._all, marks the field dirty. Any other
        // property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyflags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyflags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCancelText(ObservableField<String> viewModelCancelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyflags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelConfirmText(ObservableField<String> viewModelConfirmText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyflags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock. A change that arrives while the views
            // are updating then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyflags;
            mDirtyflags = 0;
        }
        // These stay null unless their block runs, and each one is used only under the same mask
        // that filled it.
        java.lang.String viewModelMessageGet = null;
        cn.quametia.u3dbedwars.framework.base.dialog.AlertDialog viewModel = mViewModel;
        java.lang.String viewModelCancelTextGet = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelConfirmTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMessage = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCancelText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelConfirmText = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a message change sets 0x1. Since 0x31 covers 0x1, 0x10 and 0x20, only this
            // block and the message setText run.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
                    // This is called even when the field is null, which drops the listener held at
                    // slot 0 for a previous view model's field.
                    updateRegistration(0, viewModelMessage);


                    if (viewModelMessage != null) {
                        // read viewModel.message.get()
                        viewModelMessageGet = viewModelMessage.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cancelText
                        viewModelCancelText = viewModel.getCancelText();
                    }
                    updateRegistration(2, viewModelCancelText);


                    if (viewModelCancelText != null) {
                        // read viewModel.cancelText.get()
                        viewModelCancelTextGet = viewModelCancelText.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmText
                        viewModelConfirmText = viewModel.getConfirmText();
                    }
                    updateRegistration(3, viewModelConfirmText);


                    if (viewModelConfirmText != null) {
                        // read viewModel.confirmText.get()
                        viewModelConfirmTextGet = viewModelConfirmText.get();
                    }
            }
        }
        // The constructor's invalidateAll sets this bit, so the listeners are attached on the
        // first pass. setViewModel and field changes leave it clear.
        if ((dirtyFlags & 0x20L) != 0) {

            // The cancel button gets callback 1 and the confirm button gets callback 2.
            this.btnCancel.setOnClickListener(mCallback2);
            this.btnSure.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCancel, viewModelCancelTextGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSure, viewModelConfirmTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMessageGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.quametia.u3dbedwars.framework.base.dialog.AlertDialog viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch (sourceId) {
            case 2: {
                // mViewModel is read again into a local and checked for null, so clicks before a
                // view model is set do nothing.
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onConfirmClick();
                }
                break;
            }
            case 1: {
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCancelClick();
                }
                break;
            }
        }
    }
}
