/*
 * Concrete binding for the user id input screen, which mirrors three observable fields of
 * FindInputUserIdVM onto the views and forwards the button click to the model. Bits in mDirtyFlags
 * record what changed: 0x1 errorTipShow, 0x2 btnEnable, 0x4 errorTip, 0x8 the view model itself
 * and 0x10 a full rebind. onFieldChange, setViewModel and invalidateAll set these bits and request
 * a rebind. executeBindings then copies and clears the bits, reads only the fields each view
 * needs, and re-registers the watched fields by slot.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.quametia.blockmango.user.ui.password.sub.home.FindInputUserIdVM;
import cn.quametia.u3dbedwars.user.BR;
import cn.quametia.u3dbedwars.user.R;
import cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener;

import kotlin.jvm.functions.Function1;

public class UserFragmentFindInputUserIdBindingImpl extends UserFragmentFindInputUserIdBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // viewBg and tvTitle are found by id at slots 4 and 5; slots 1 to 3 are tagged views.
        sViewsWithIds.put(R.id.viewBg, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    /**
     * Id 1 is the only click source, so _internalCallbackOnClick does not switch on sourceId.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    // each set bit marks a part of the layout that still has to be rebound
    private long mDirtyFlags = -1L;

    public UserFragmentFindInputUserIdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 the root layout, 1 the edit text, 2 the error text, 3 the button, 4 the
        // background, 5 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserFragmentFindInputUserIdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, slots 0 to 2, watch errorTipShow, btnEnable and errorTip.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[4]
            );
        this.btnLogin.setTag(null);
        this.etPassword.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        // Clearing the tags mapBindings used leaves these views without binding tags.
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone makes every mask in executeBindings match, since each mask includes
                // it.
                mDirtyFlags = 0x10L;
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
        if (BR.viewModel == variableId) {
            setViewModel((FindInputUserIdVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FindInputUserIdVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of the masks 0x19, 0x1a, 0x1c and 0x18. A new model therefore rereads
            // all three fields and the text callback, but does not reattach the click listener,
            // which needs 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot returns false.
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
    private boolean onChangeViewModelErrorTipShow(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelErrorTipShow, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; any other field id returns false and
        // leaves the flags unchanged.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelErrorTipShowGoneViewVISIBLEViewGONE = 0;
        boolean viewModelErrorTipShowGet = false;
        boolean viewModelBtnEnableGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelErrorTipShow = null;
        java.lang.String viewModelErrorTipGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorTip = null;
        Function1 viewModelIdAfterTextChanged = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelBtnEnable = null;
        java.lang.Boolean viewModelBtnEnableGet1 = null;
        java.lang.Boolean viewModelErrorTipShowGet1 = null;
        cn.quametia.blockmango.user.ui.password.sub.home.FindInputUserIdVM viewModel = mViewModel;
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: errorTipShow changing gives flags 0x1. Since 0x1 & 0x19 is nonzero, only
            // this block and the visibility update run, while 0x1a, 0x1c and 0x18 all come out
            // zero.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorTipShow
                        viewModelErrorTipShow = viewModel.getErrorTipShow();
                    }
                    // Registering slot 0 with the field the model now returns keeps the watch
                    // current; with a null model the slot is registered with null and stops
                    // watching.
                    updateRegistration(0, viewModelErrorTipShow);
                    if ((dirtyFlags & 0x19L) != 0) {
                        if(viewModelErrorTipShow != null) {
                            // read viewModel.errorTipShow.get()
                            viewModelErrorTipShowGet1 = viewModelErrorTipShow.get();
                        }
                    }


                    // read safeUnbox(viewModel.errorTipShow.get())
                    viewModelErrorTipShowGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorTipShowGet1);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelErrorTipShowGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read viewModel.errorTipShow.get() ? VISIBLE : GONE
                    viewModelErrorTipShowGoneViewVISIBLEViewGONE = ((viewModelErrorTipShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // If the model, the field or its value is null, safeUnbox leaves viewModelBtnEnableGet
            // false, which disables the button.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnEnable
                        viewModelBtnEnable = viewModel.getBtnEnable();
                    }
                    updateRegistration(1, viewModelBtnEnable);


                    if((dirtyFlags & 0x1aL) != 0) {
                            if(viewModelBtnEnable != null) {
                                // read viewModel.btnEnable.get()
                                viewModelBtnEnableGet1 = viewModelBtnEnable.get();
                            }
                    }


                    // read safeUnbox(viewModel.btnEnable.get())
                    viewModelBtnEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBtnEnableGet1);
            }
            // Without a model, field or value, viewModelErrorTipGet stays null and is passed on to
            // the text view as null.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorTip
                        viewModelErrorTip = viewModel.getErrorTip();
                    }
                    updateRegistration(2, viewModelErrorTip);


                    if((dirtyFlags & 0x1cL) != 0) {
                            if(viewModelErrorTip != null) {
                                // read viewModel.errorTip.get()
                                viewModelErrorTipGet = viewModelErrorTip.get();
                            }
                    }
            }
            // The callback is read but not registered, so a changed callback on the model is
            // picked up only when bit 0x8 or 0x10 is set.
            if ((dirtyFlags & 0x18L) != 0) {
                // read viewModel.idAfterTextChanged
                viewModelIdAfterTextChanged = ((viewModel) != null) ? viewModel.getIdAfterTextChanged() : null;
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.btnLogin.setEnabled(viewModelBtnEnableGet);
        }
        // The listener is attached only on a full rebind; it reads the current model when clicked.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnLogin.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Passes the model's idAfterTextChanged as the last argument, or null when there is no
            // model.
            cn.quametia.u3dbedwars.framework.base.mvvm.adapter.EditViewAdapter.editTextCommand(this.etPassword, null, null, viewModelIdAfterTextChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelErrorTipGet);
        }
        // Example: errorTipShow holding true yields VISIBLE, while false or null yields GONE,
        // removing the tip from the layout.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView2.setVisibility(viewModelErrorTipShowGoneViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.quametia.blockmango.user.ui.password.sub.home.FindInputUserIdVM viewModel = mViewModel;




        // A null model drops the click; sourceId is not checked because only one listener exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onNextClick();
        }
    }

}
