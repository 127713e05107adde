/*
 * Connects MakeRoleVM to the make-role screen. executeBindings copies the error tip and its
 * visibility, the button state, nickname text, input filter and force flag into the views, and
 * three clicks are routed back to the view model. Each observable the view model exposes is
 * registered under a local id from 0 to 4. When one changes, onFieldChange sets a matching bit in
 * mDirtyFlags, and the next executeBindings consumes the flags and updates only the views tied to
 * set bits. Bit 0x20 marks a new view model and 0x40 a full refresh; either one re-reads every
 * value.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.text.InputFilter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import cn.quametia.blockmango.user.ui.register.MakeRoleVM;
import cn.quametia.u3dbedwars.framework.base.mvvm.adapter.EditViewAdapter;
import cn.quametia.u3dbedwars.user.BR;
import cn.quametia.u3dbedwars.user.R;
import cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Each OnClickListener built with a source id calls back into _internalCallbackOnClick with that
 * id.
 */
public class UserFragmentMakeRoleBindingImpl extends UserFragmentMakeRoleBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without expressions are found by id and stored at slots 6 and 7 of the array
        // mapBindings fills, becoming viewBg and tvTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewBg, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatImageView backView;
    @NonNull
    private final AppCompatTextView errorTipView;
    @NonNull
    private final AppCompatButton finishButton;
    // listeners
    private final View.OnClickListener finishClickListener;
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener randomClickListener;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public UserFragmentMakeRoleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array: slots 0–5 hold the views with expressions and slots
        // 6–7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UserFragmentMakeRoleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable ids, matching cases 0–4 in onFieldChange.
        super(bindingComponent, root, 5
            , (AppCompatEditText) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[7]
            , (View) bindings[6]
            );
        // Clears the tags mapBindings used to find each view.
        this.etNickname.setTag(null);
        this.ivRandom.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backView = (AppCompatImageView) bindings[1];
        this.backView.setTag(null);
        this.errorTipView = (AppCompatTextView) bindings[4];
        this.errorTipView.setTag(null);
        this.finishButton = (AppCompatButton) bindings[5];
        this.finishButton.setTag(null);
        // Stores this binding on the root view so bind() on that view can find it again.
        setRootTag(root);
        // listeners
        finishClickListener = new OnClickListener(this, 3);
        backClickListener = new OnClickListener(this, 1);
        randomClickListener = new OnClickListener(this, 2);
        // Schedules the first full pass; without it no view gets values or listeners until
        // something changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough: every mask tested in executeBindings
                // includes 0x40, so this one bit triggers all updates.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; returning false tells the caller this layout has no such
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((MakeRoleVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MakeRoleVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 re-reads every observable from the new view model and moves the registrations
            // off the old one; it leaves out 0x40, so click listeners are not reassigned.
            mDirtyFlags |= 0x20L;
        }
        // Notifies property callbacks first, then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to the register calls in executeBindings; for example,
        // id 2 is nickName, so a change to it sets bit 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorTipShow((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBtnEnable((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelNickName((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelNicknameFilter((MutableLiveData<InputFilter>) object, fieldId);
            case 4 :
                return onChangeViewModelErrorTip((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelErrorTipShow(ObservableField<Boolean> ViewModelErrorTipShow, int fieldId) {
        // Only whole-object changes (BR._all) mark a bit; a change reported for any other property
        // id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnEnable(MutableLiveData<Boolean> ViewModelBtnEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickName(MutableLiveData<String> ViewModelNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNicknameFilter(MutableLiveData<InputFilter> ViewModelNicknameFilter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorTip(MutableLiveData<String> ViewModelErrorTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelErrorTipShowViewVISIBLEViewGONE = 0;
        boolean viewModelBtnEnableValue = false;
        int viewModelIsForceMakeRoleViewGONEViewVISIBLE = 0;
        Function1<String, Unit> viewModelAccountAfterTextChanged = null;
        String viewModelNickNameValue = null;
        InputFilter viewModelNicknameFilterValue = null;
        String viewModelErrorTipValue = null;
        MakeRoleVM viewModel = mViewModel;

        // Each inner mask is one field bit plus 0x20 and 0x40, so a new view model or a full
        // refresh re-reads everything.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                // read viewModel.errorTipShow
                ObservableField<Boolean> viewModelErrorTipShow = null;
                if (viewModel != null) {
                    viewModelErrorTipShow = viewModel.getErrorTipShow();
                }
                // Registering the current object, even null, drops the listener on any earlier
                // object, so an old view model no longer triggers rebinds.
                updateRegistration(0, viewModelErrorTipShow);

                // read safeUnbox(viewModel.errorTipShow.get())
                boolean errorTipShow = ViewDataBinding.safeUnbox(viewModelErrorTipShow != null ? viewModelErrorTipShow.get() : null);
                if((dirtyFlags & 0x61L) != 0) {
                    if(errorTipShow) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read viewModel.errorTipShow ? View.VISIBLE : View.GONE
                viewModelErrorTipShowViewVISIBLEViewGONE = ((errorTipShow) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x62L) != 0) {
                // read viewModel.btnEnable
                MutableLiveData<Boolean> viewModelBtnEnable = null;
                if (viewModel != null) {
                    viewModelBtnEnable = viewModel.getBtnEnable();
                }
                // LiveData changes only reach onFieldChange once a lifecycle owner is set on this
                // binding.
                updateLiveDataRegistration(1, viewModelBtnEnable);

                // read safeUnbox(viewModel.btnEnable.getValue())
                viewModelBtnEnableValue = ViewDataBinding.safeUnbox(viewModelBtnEnable != null ? viewModelBtnEnable.getValue() : null);
            }

            // These are plain getters, not observables, so they are re-read only on 0x20 or 0x40;
            // later changes in the view model reach the views only after setViewModel or
            // invalidateAll.
            if ((dirtyFlags & 0x60L) != 0) {
                // read viewModel.isForceMakeRole and viewModel.accountAfterTextChanged
                boolean viewModelIsForceMakeRole = false;
                if (viewModel != null) {
                    viewModelIsForceMakeRole = viewModel.isForceMakeRole();
                    viewModelAccountAfterTextChanged = viewModel.getAccountAfterTextChanged();
                }
                if((dirtyFlags & 0x60L) != 0) {
                    if(viewModelIsForceMakeRole) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read viewModel.isForceMakeRole ? View.GONE : View.VISIBLE
                viewModelIsForceMakeRoleViewGONEViewVISIBLE = ((viewModelIsForceMakeRole) ? (View.GONE) : (View.VISIBLE));
            }

            if ((dirtyFlags & 0x64L) != 0) {
                // read viewModel.nickName
                MutableLiveData<String> viewModelNickName = null;
                if (viewModel != null) {
                    viewModelNickName = viewModel.getNickName();
                }
                updateLiveDataRegistration(2, viewModelNickName);

                if (viewModelNickName != null) {
                    // read viewModel.nickName.getValue()
                    viewModelNickNameValue = viewModelNickName.getValue();
                }
            }

            if ((dirtyFlags & 0x68L) != 0) {
                // read viewModel.nicknameFilter
                MutableLiveData<InputFilter> viewModelNicknameFilter = null;
                if (viewModel != null) {
                    viewModelNicknameFilter = viewModel.getNicknameFilter();
                }
                updateLiveDataRegistration(3, viewModelNicknameFilter);

                if (viewModelNicknameFilter != null) {
                    // read viewModel.nicknameFilter.getValue()
                    viewModelNicknameFilterValue = viewModelNicknameFilter.getValue();
                }
            }

            if ((dirtyFlags & 0x70L) != 0) {
                // read viewModel.errorTip
                MutableLiveData<String> viewModelErrorTip = null;
                if (viewModel != null) {
                    viewModelErrorTip = viewModel.getErrorTip();
                }
                updateLiveDataRegistration(4, viewModelErrorTip);

                if (viewModelErrorTip != null) {
                    // read viewModel.errorTip.getValue()
                    viewModelErrorTipValue = viewModelErrorTip.getValue();
                }
            }
        }
        // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so
        // writing back what the user typed doesn't reset the cursor.
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.etNickname, viewModelNickNameValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Reapplied when the filter LiveData or the view model changes, with null when either
            // is missing.
            EditViewAdapter.addFilter(this.etNickname, viewModelNicknameFilterValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Runs only on 0x20 or 0x40, passing the view model's after-text callback last and
            // null for the other two.
            EditViewAdapter.editTextCommand(this.etNickname, null, null, viewModelAccountAfterTextChanged);
            this.backView.setVisibility(viewModelIsForceMakeRoleViewGONEViewVISIBLE);
        }
        // Set only on a full refresh; the listeners read mViewModel at click time, so a new view
        // model needs no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {
            this.ivRandom.setOnClickListener(randomClickListener);
            this.backView.setOnClickListener(backClickListener);
            this.finishButton.setOnClickListener(finishClickListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.errorTipView, viewModelErrorTipValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.errorTipView.setVisibility(viewModelErrorTipShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.finishButton.setEnabled(viewModelBtnEnableValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        MakeRoleVM viewModel = mViewModel;

        // Clicks that arrive while no view model is set are ignored.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBackClick();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRandomClick();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFinishClick();
                }
                break;
            }
        }
    }
}
