package cn.quametia.u3dbedwars.framework.databinding;

import android.text.Spanned;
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
import cn.quametia.u3dbedwars.framework.base.dialog.MessageDialog;
import cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener;

/**
 * Binding for fw_message_dialog. The title, the (HTML) message and the confirm text come from
 * three ObservableFields of the MessageDialog, and a click on btnSure is forwarded to its
 * onConfirmClick.
 *
 * Views: bindings[0] root (tag "layout/fw_message_dialog_0"), [1] tvTitle ("binding_1"),
 * [2] message text view ("binding_2"), [3] btnSure ("binding_3"), [4] viewBg (found by id).
 */
public class FwMessageDialogBindingImpl extends FwMessageDialogBinding implements OnClickListener.Listener {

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
    private final View.OnClickListener mCallback1;
    /**
     * Dirty bits: 0x1 message, 0x2 title, 0x4 confirmText, 0x8 view model replaced, 0x10 full
     * rebind.
     */
    private long mDirtyflags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // viewBg has an id but no expression, so it takes slot 4, after the bound views in slots
        // 0–3.
        sViewsWithIds.put(R.id.viewBg, 4);
    }

    public FwMessageDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: root, the three bound views, and viewBg.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FwMessageDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, one per ObservableField slot (0–2) used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3, (AppCompatButton) bindings[3], (AppCompatTextView) bindings[1], (View) bindings[4]);
        this.btnSure.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyflags = 0x10L;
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
        if (BR.viewModel == variableId) {
            setViewModel((MessageDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MessageDialog ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyflags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMessage((ObservableField<Spanned>) object, fieldId);
            case 1:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelConfirmText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMessage(ObservableField<Spanned> viewModelMessage, int fieldId) {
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

    private boolean onChangeViewModelConfirmText(ObservableField<String> viewModelConfirmText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyflags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyflags;
            mDirtyflags = 0;
        }
        MessageDialog viewModel = mViewModel;
        Spanned viewModelMessageGet = null;
        String viewModelTitleGet = null;
        String viewModelConfirmTextGet = null;
        ObservableField<Spanned> viewModelMessage = null;
        ObservableField<String> viewModelTitle = null;
        ObservableField<String> viewModelConfirmText = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // message: own bit 0x1 | model 0x8 | all 0x10
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelMessage = viewModel.getMessage();
                }
                updateRegistration(0, viewModelMessage);
                if (viewModelMessage != null) {
                    viewModelMessageGet = viewModelMessage.get();
                }
            }
            // title: 0x2 | 0x8 | 0x10
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // confirmText: 0x4 | 0x8 | 0x10
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelConfirmText = viewModel.getConfirmText();
                }
                updateRegistration(2, viewModelConfirmText);
                if (viewModelConfirmText != null) {
                    viewModelConfirmTextGet = viewModelConfirmText.get();
                }
            }
        }
        // The click listener reads mViewModel at click time, so it is attached on a full rebind
        // only.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnSure.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSure, viewModelConfirmTextGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMessageGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source id 1 is btnSure. The model is read once into a local; a click with no model is
        // ignored.
        MessageDialog viewModel = mViewModel;
        if (sourceId == 1 && viewModel != null) {
            viewModel.onConfirmClick();
        }
    }
}
