/*
 * Binds the registration screen's views to a RegisterVM. Three observable values of the model
 * drive the error text, the error text's visibility and whether the button that calls
 * onRegisterClick is enabled, while five listeners send taps and the agreement checkbox back to
 * the model. Setters and change callbacks OR bits into mDirtyFlags and request a rebind, and
 * executeBindings later takes and clears that mask under the lock, refreshing only the views whose
 * bits are set. The listener objects are built once in the constructor and attached only when the
 * full-invalidation bit is set.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.quametia.blockmango.user.ui.register.RegisterVM;
import cn.quametia.u3dbedwars.user.BR;
import cn.quametia.u3dbedwars.user.R;
import cn.quametia.u3dbedwars.user.generated.callback.OnCheckedChangeListener;
import cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener;

/**
 * Implements both listener interfaces so that each listener object can hand its event back here,
 * together with the source id it was built with.
 */
public class UserFragmentRegisterBindingImpl extends UserFragmentRegisterBinding implements OnClickListener.Listener, OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions; they get the fixed slots 10 and 11, after
     * the tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewBg, 10);
        sViewsWithIds.put(R.id.tvTitle, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Each listener keeps the id that the callback switch tests: mCallback14 is 1 and mCallback18
     * is 5 (both back), mCallback15 is 2 (register), mCallback16 is 3 (checkbox) and mCallback17
     * is 4 (agreement text).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    /**
     * Bit layout: 0x1 errorTipShow, 0x2 isRegistering, 0x4 errorTip, 0x8 a new view model, 0x10
     * full invalidation. Starting at -1L leaves every bit set until the constructor's
     * invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public UserFragmentRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: indices 0 to 9 come from tagged views in the layout, and 10 and 11 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private UserFragmentRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields match the registration ids 0, 1 and 2 used for the three observables
        // in executeBindings.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[10]
            );
        // Clears the view tags that mapBindings used to locate each view.
        this.cbUserAgreement.setTag(null);
        this.etAccount.setTag(null);
        this.etPassword.setTag(null);
        this.etPassword2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvRegister.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 4);
        mCallback15 = new OnClickListener(this, 2);
        mCallback16 = new OnCheckedChangeListener(this, 3);
        mCallback14 = new OnClickListener(this, 1);
        mCallback18 = new OnClickListener(this, 5);
        // Runs after the listeners are built, because the bind pass it schedules attaches them
        // under bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits. 0x10 alone matches every
                // mask in executeBindings, so the next pass redoes everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a bind pass has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, because this layout declares only viewModel.
        if (BR.viewModel == variableId) {
            setViewModel((RegisterVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RegisterVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 matches the masks 0x18, 0x19, 0x1a and 0x1c, so a new model refreshes every
            // view value but does not reattach listeners (0x10).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration or updateLiveDataRegistration, so
        // 0, 1 and 2 map to errorTipShow, isRegistering and errorTip.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorTipShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsRegistering((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelErrorTip((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelErrorTipShow(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelErrorTipShow, int fieldId) {
        // Only a change of the whole value (BR._all) marks the field dirty; any other field id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRegistering(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRegistering, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorTip(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the mask and clears it under the lock, so a change that arrives
            // during this pass sets fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelErrorTipGetValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelErrorTipShow = null;
        boolean viewModelIsRegisteringGetValueBoolean = false;
        kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> viewModelPassword2AfterTextChanged = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRegistering = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelErrorTip = null;
        kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> viewModelPasswordAfterTextChanged = null;
        kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> viewModelAccountAfterTextChanged = null;
        java.lang.Boolean viewModelErrorTipShowGetValue = null;
        boolean isRegisteringGetValue = false;
        boolean viewModelErrorTipShowGetValueViewModelErrorTipShowViewGONEViewVISIBLE = false;

        // Reads the model once so that the whole pass works from a single reference even if
        // setViewModel runs meanwhile.
        RegisterVM viewModel = mViewModel;
        int viewModelErrorTipShowViewModelErrorTipShowViewGONEViewVISIBLE = 0;
        // 0x1f covers all five bits; with none set there is nothing to read from the model.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The text-change callbacks come straight from the model, so they are read again only
            // for a new model or a full invalidation.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPassword2AfterTextChanged()
                    viewModelPassword2AfterTextChanged = viewModel.getPassword2AfterTextChanged();
                    // read viewModel.getPasswordAfterTextChanged()
                    viewModelPasswordAfterTextChanged = viewModel.getPasswordAfterTextChanged();
                    // read viewModel.getAccountAfterTextChanged()
                    viewModelAccountAfterTextChanged = viewModel.getAccountAfterTextChanged();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getErrorTipShow()
                    viewModelErrorTipShow = viewModel.getErrorTipShow();
                }
                // Registers again on each pass, including with null when there is no model, so
                // field 0 follows the observable of the current model.
                updateRegistration(0, viewModelErrorTipShow);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getErrorTipShow().get())
                        viewModelErrorTipShowGetValue = viewModelErrorTipShow != null ? viewModelErrorTipShow.get() : null;
                        // safeUnbox turns a null Boolean into false, so a missing model or a
                        // missing value gives View.GONE. Only true gives View.VISIBLE.
                        viewModelErrorTipShowGetValueViewModelErrorTipShowViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorTipShowGetValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelErrorTipShowGetValueViewModelErrorTipShowViewGONEViewVISIBLE) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getErrorTipShow().get()) ? View.VISIBLE : View.GONE
                        viewModelErrorTipShowViewModelErrorTipShowViewGONEViewVISIBLE = ((viewModelErrorTipShowGetValueViewModelErrorTipShowViewGONEViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isRegistering()
                    viewModelIsRegistering = viewModel.isRegistering();
                }
                // Ties local field 1 to the current model's isRegistering LiveData in the same
                // way.
                updateLiveDataRegistration(1, viewModelIsRegistering);


                        // read viewModel.isRegistering().getValue()
                        isRegisteringGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRegistering != null ? viewModelIsRegistering.getValue() : null);
                // A null value unboxes to false, so the button stays enabled. For example,
                // isRegistering true gives setEnabled(false).
                if((dirtyFlags & 0x1aL) != 0) {
                    if(isRegisteringGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                        // read !viewModel.isRegistering().getValue()
                        viewModelIsRegisteringGetValueBoolean = !isRegisteringGetValue;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getErrorTip()
                    viewModelErrorTip = viewModel.getErrorTip();
                }
                updateLiveDataRegistration(2, viewModelErrorTip);


                // With no LiveData the text stays null; TextViewBindingAdapter.setText then clears
                // mboundView5.
                if (viewModelErrorTip != null) {
                    // read viewModel.getErrorTip().getValue()
                    viewModelErrorTipGetValue = viewModelErrorTip.getValue();
                }
            }
        }
        // Only invalidateAll sets 0x10, so the listeners are attached on the first pass and after
        // each full invalidation, not on value changes.
        if ((dirtyFlags & 0x10L) != 0) {

            // A null InverseBindingListener means the checked state is only reported through
            // mCallback16, not written back to the model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbUserAgreement, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback16, (androidx.databinding.InverseBindingListener)null);
            this.mboundView1.setOnClickListener(mCallback14);
            this.mboundView6.setOnClickListener(mCallback15);
            this.mboundView8.setOnClickListener(mCallback17);
            this.tvRegister.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Each field gets the model's matching Kotlin callback; with no model, all three
            // receive null.
            cn.quametia.u3dbedwars.framework.base.mvvm.adapter.EditViewAdapter.editTextCommand(this.etAccount, null, null, viewModelAccountAfterTextChanged);
            cn.quametia.u3dbedwars.framework.base.mvvm.adapter.EditViewAdapter.editTextCommand(this.etPassword, null, null, viewModelPasswordAfterTextChanged);
            cn.quametia.u3dbedwars.framework.base.mvvm.adapter.EditViewAdapter.editTextCommand(this.etPassword2, null, null, viewModelPassword2AfterTextChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Runs for errorTip changes (0x4), a new model or a full invalidation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelErrorTipGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs for errorTipShow changes (0x1) as well as a new model or a full invalidation.
            this.mboundView5.setVisibility(viewModelErrorTipShowViewModelErrorTipShowViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                // Enabled is the negation of isRegistering.
                this.mboundView6.setEnabled(viewModelIsRegisteringGetValueBoolean);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each OnClickListener was built with in the constructor.
        switch(sourceId) {
            case 4: {
                // The model is read at tap time, not at bind time; if it is null, the tap is
                // ignored.
                RegisterVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onUserAgreementClick();
                }
                break;
            }
            // Id 2 comes from mboundView6.
            case 2: {
                RegisterVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onRegisterClick();
                }
                break;
            }
            // Id 1 comes from mboundView1.
            case 1: {
                RegisterVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBackClick();
                }
                break;
            }
            // Id 5, from tvRegister, calls the same onBackClick as id 1.
            case 5: {
                RegisterVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBackClick();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // sourceId is not checked, because mCallback16 (id 3) is the only checked-change listener.
        RegisterVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // callbackArg_1 is the checkbox's new checked state.
            viewModel.onUserAgreementChecked(callbackArg_1);
        }
    }
}
