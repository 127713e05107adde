/*
 * Binds the code-verification dialog's views to a CodeVerifyDialog view model. The constructor
 * maps the inflated tree into a ten-slot array, hands the named views to the parent, keeps four
 * unnamed ones, and wraps three click sources in listeners. Setting the view model, or a change in
 * any of its five tracked observables, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the object's lock and pushes only the
 * affected values into the views. Clicks return through _internalCallbackOnClick, which routes
 * each source id to onClose, onRefreshClick or onBtnSure on the current view model.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.quametia.u3dbedwars.user.BR;
import cn.quametia.u3dbedwars.user.R;

/**
 * Implements the listener interface so that the three click wrappers created in the constructor
 * can call back into _internalCallbackOnClick with their source id.
 */
public class UserDialogCodeVerifyBindingImpl extends UserDialogCodeVerifyBinding implements cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions (background and title) are placed at slots
        // 8 and 9, after the eight tagged views in slots 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewBg, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1 gets the source-1 listener (close), mboundView4 shows errorTip, and mboundView6
     * shows countDownText and has its visibility driven by showCountDownText.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback59;
    private final android.view.View.OnClickListener mCallback57;
    private final android.view.View.OnClickListener mCallback58;

    // dirty flags, see the flag mapping at the end of the class
    private long mDirtyFlags = -1L;

    public UserDialogCodeVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the size of the bindings array: eight tagged views plus the two id-only views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private UserDialogCodeVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields this binding tracks, matching local field ids 0
        // to 4 in onFieldChange. The array slots map as btnSure 7, etCode 3, ivCode 2, ivRefresh
        // 5, tvTitle 9 and viewBg 8.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[8]
            );
        // Each view located through its tag has that tag reset to null once it is captured.
        this.btnSure.setTag(null);
        this.etCode.setTag(null);
        this.ivCode.setTag(null);
        this.ivRefresh.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener(this, 3);
        mCallback57 = new cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener(this, 1);
        mCallback58 = new cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener(this, 2);
        // Queues a first full bind, so every view gets its values and listeners before the first
        // frame that runs bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is contained in every mask tested in executeBindings (0x40, 0x60, 0x61,
                // 0x62, 0x64, 0x68, 0x70). Replacing the flags with this single bit therefore
                // re-reads all values and reattaches the click listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use, so a bit set by another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id leaves the binding unchanged and
        // returns false, so the caller can tell the variable was not used.
        if (BR.viewModel == variableId) {
            setViewModel((cn.quametia.blockmango.user.ui.dialog.CodeVerifyDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.quametia.blockmango.user.ui.dialog.CodeVerifyDialog ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every value mask but not of the listener-only mask 0x40. A new view
            // model makes every observable be fetched and re-registered from the new object, while
            // the existing click listeners stay, because they read mViewModel at click time.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings (0
        // countDownText, 1 showCountDownText, 2 codeUrl, 3 btnEnable, 4 errorTip). Returning true
        // tells the caller that a rebind is needed; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCountDownText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowCountDownText((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCodeUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelBtnEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelErrorTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCountDownText(androidx.databinding.ObservableField<java.lang.String> ViewModelCountDownText, int fieldId) {
        // ObservableField reports value changes with BR._all, so that id alone marks countDownText
        // dirty. A notification for any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCountDownText(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowCountDownText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelCodeUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBtnEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorTip(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorTip, int fieldId) {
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
        int ViewModelShowCountDownTextViewVISIBLEViewGONE = 0;
        cn.quametia.blockmango.user.ui.dialog.CodeVerifyDialog ViewModel = mViewModel;
        java.lang.String viewModelCodeUrlGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBtnEnable = null;
        java.lang.Boolean viewModelShowCountDownTextGet = null;
        int ViewModelShowCountDownTextViewINVISIBLEViewVISIBLE = 0;
        kotlin.jvm.functions.Function1 viewModelCodeAfterTextChanged = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowCountDownText = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelCodeUrl = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelErrorTip = null;
        java.lang.String viewModelCountDownTextGet = null;
        java.lang.String viewModelErrorTipGet = null;
        boolean isShow = false;
        androidx.databinding.ObservableField<java.lang.String> ViewModelCountDownText = null;
        java.lang.Boolean viewModelBtnEnableGet = null;

        synchronized(this) {
            // Snapshot and clear in one locked step: a change that arrives while bindings run sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x7f covers bits 0 to 6 (five fields, view model, full invalidate). If none of them is
        // set, no value is read and every apply block below is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            // codeAfterTextChanged is read through a plain getter, not an observable, so it is
            // refreshed only when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.codeAfterTextChanged
                        viewModelCodeAfterTextChanged = ViewModel.getCodeAfterTextChanged();
                    }
            }
            // Example: countDownText.set("59") sets only 0x1. Of the masks here, only 0x61
            // matches, so only the countdown text is re-read and written into mboundView6; the
            // image, button and visibility stay as they were.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.countDownText
                        ViewModelCountDownText = ViewModel.getCountDownText();
                    }
                    // Moves the change listener for slot 0 onto the current field object, or drops
                    // it when that object is null, so later changes arrive as localFieldId 0.
                    updateRegistration(0, ViewModelCountDownText);


                    if (ViewModelCountDownText != null) {
                        // read ViewModel.countDownText.get()
                        viewModelCountDownTextGet = ViewModelCountDownText.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.showCountDownText
                        ViewModelShowCountDownText = ViewModel.getShowCountDownText();
                    }
                    updateRegistration(1, ViewModelShowCountDownText);


                    if (ViewModelShowCountDownText != null) {
                        // read ViewModel.showCountDownText.get()
                        viewModelShowCountDownTextGet = ViewModelShowCountDownText.get();
                    }

                    if ((dirtyFlags & 0x62L) != 0) {
                        if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowCountDownTextGet)) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showCountDownText.get())
                    isShow = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowCountDownTextGet);
                    // read (androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showCountDownText.get())) ? View.VISIBLE : View.GONE
                    ViewModelShowCountDownTextViewVISIBLEViewGONE = ((isShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showCountDownText.get())) ? View.INVISIBLE : View.VISIBLE
                    ViewModelShowCountDownTextViewINVISIBLEViewVISIBLE = ((isShow) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.codeUrl
                        ViewModelCodeUrl = ViewModel.getCodeUrl();
                    }
                    updateRegistration(2, ViewModelCodeUrl);


                    if (ViewModelCodeUrl != null) {
                        // read ViewModel.codeUrl.get()
                        viewModelCodeUrlGet = ViewModelCodeUrl.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.btnEnable
                        ViewModelBtnEnable = ViewModel.getBtnEnable();
                    }
                    updateRegistration(3, ViewModelBtnEnable);


                    if (ViewModelBtnEnable != null) {
                        // read ViewModel.btnEnable.get()
                        viewModelBtnEnableGet = ViewModelBtnEnable.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.errorTip
                        ViewModelErrorTip = ViewModel.getErrorTip();
                    }
                    updateRegistration(4, ViewModelErrorTip);


                    if (ViewModelErrorTip != null) {
                        // read ViewModel.errorTip.get()
                        viewModelErrorTipGet = ViewModelErrorTip.get();
                    }
            }
        }
        // Each write below uses the same mask as its read above, so a view is touched only when
        // its value was recomputed in this pass.
        if ((dirtyFlags & 0x68L) != 0) {

            this.btnSure.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(viewModelBtnEnableGet));
        }
        // Listeners are attached only on a full invalidate. They need no reattaching after
        // setViewModel, because each click reads mViewModel when it happens.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnSure.setOnClickListener(mCallback59);
            this.ivRefresh.setOnClickListener(mCallback58);
            this.mboundView1.setOnClickListener(mCallback57);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The two nulls leave the adapter's other hooks unset; the callback itself is null
            // when there is no view model.
            cn.quametia.u3dbedwars.framework.base.mvvm.adapter.EditViewAdapter.editTextCommand(this.etCode, null, null, viewModelCodeAfterTextChanged);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Loads the code image into ivCode from the URL on every codeUrl or view-model change,
            // passing null through when no URL is available.
            cn.quametia.u3dbedwars.framework.base.mvvm.adapter.ImageViewAdapter.coilNoCacheLoadImage(this.ivCode, viewModelCodeUrlGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The refresh icon and the countdown text take opposite visibilities from the same
            // showCountDownText value computed above.
            this.ivRefresh.setVisibility(ViewModelShowCountDownTextViewINVISIBLEViewVISIBLE);
            this.mboundView6.setVisibility(ViewModelShowCountDownTextViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelErrorTipGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelCountDownTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local before the null check, so a concurrent
        // setViewModel(null) cannot clear it between the check and the call. A click with no view
        // model does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // ViewModel
                cn.quametia.blockmango.user.ui.dialog.CodeVerifyDialog ViewModel = mViewModel;
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    ViewModel.onRefreshClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                cn.quametia.blockmango.user.ui.dialog.CodeVerifyDialog ViewModel = mViewModel;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    ViewModel.onBtnSure();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // ViewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel
                cn.quametia.blockmango.user.ui.dialog.CodeVerifyDialog ViewModel = mViewModel;



                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {




                    ViewModel.onClose();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.countDownText
        flag 1 (0x2L): viewModel.showCountDownText
        flag 2 (0x4L): viewModel.codeUrl
        flag 3 (0x8L): viewModel.btnEnable
        flag 4 (0x10L): viewModel.errorTip
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidateAll
        flag 7 (0x80L), flag 9 (0x200L): viewModel.showCountDownText is false
        flag 8 (0x100L), flag 10 (0x400L): viewModel.showCountDownText is true
    flag mapping end*/
}
