/*
 * Binds the register-finished dialog layout to a RegisterFinishedDialog view model. The
 * constructor maps the inflated views, and executeBindings copies the view model's pwdStr,
 * accountStr and uidStr observable strings into three text views and attaches click listeners to
 * the image at slot 1 and to btnSure. Each change source sets its own bit in mDirtyFlags.
 * executeBindings takes a snapshot of those bits, clears them, and refreshes only the views whose
 * mask overlaps the snapshot. Clicks arrive through the shared OnClickListener wrapper at
 * _internalCallbackOnClick, which forwards by source id to whichever view model is current at
 * click time.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.quametia.u3dbedwars.user.BR;
import cn.quametia.u3dbedwars.user.R;

public class UserDialogRegisterFinishedBindingImpl extends UserDialogRegisterFinishedBinding implements cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here have ids but no bound expressions. They take slots 6 to 10 of the
        // bindings array, after the tagged views in slots 0 to 5, which is why mapBindings is
        // asked for 11 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewBg, 6);
        sViewsWithIds.put(R.id.viewTitleBg, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.tvSuccess, 9);
        sViewsWithIds.put(R.id.tvTipInfo, 10);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public UserDialogRegisterFinishedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UserDialogRegisterFinishedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding listens to, matching local ids 0
        // to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            );
        // Clears the view tags now that each bound view is held in a field.
        this.btnSure.setTag(null);
        this.clRegisterFinished.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAccountInfo.setTag(null);
        this.tvNicknameInfo.setTag(null);
        this.tvUidInfo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener(this, 1);
        mCallback20 = new cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener(this, 2);
        // The field initializer has already set mDirtyFlags to all ones, and this call replaces
        // that with only bit 0x10. Because 0x10 lies inside every mask in executeBindings, the
        // first pass reads all three fields and sets both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so any earlier pending bits are
                // dropped; 0x10 alone still triggers every refresh.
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
        // Any other id leaves the view model unchanged and returns false, telling the caller the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((cn.quametia.blockmango.user.ui.dialog.RegisterFinishedDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.quametia.blockmango.user.ui.dialog.RegisterFinishedDialog ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in masks 0x19, 0x1a and 0x1c, so a new view model makes all three
            // fields be re-read and re-registered. It does not lie in 0x10, so the click listeners
            // are not reset; they read mViewModel only when clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings: 0 for pwdStr, 1
        // for accountStr, 2 for uidStr. The return value reports whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPwdStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAccountStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUidStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPwdStr(androidx.databinding.ObservableField<java.lang.String> ViewModelPwdStr, int fieldId) {
        // Only a whole-object notification (BR._all), which an ObservableField sends when its
        // value is set, marks the field dirty; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountStr(androidx.databinding.ObservableField<java.lang.String> ViewModelAccountStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUidStr(androidx.databinding.ObservableField<java.lang.String> ViewModelUidStr, int fieldId) {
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
            // The flags are copied and cleared under the lock, so a change arriving during the
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPwdStrGet = null;
        cn.quametia.blockmango.user.ui.dialog.RegisterFinishedDialog viewModel = mViewModel;
        java.lang.String viewModelUidStrGet = null;
        java.lang.String viewModelAccountStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPwdStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAccountStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUidStr = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 combines bit 0x1 (pwdStr), 0x8 (view model) and 0x10 (invalidateAll). For
            // example, a pwdStr change alone gives dirtyFlags 0x1, which passes only this mask, so
            // accountStr and uidStr are neither re-read nor rewritten.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read ViewModel.pwdStr
                    viewModelPwdStr = (viewModel != null) ? viewModel.getPwdStr() : null;
                    // Moves listener slot 0 onto whatever field was just read, null when there is
                    // no view model, so later changes to that field reach onFieldChange.
                    updateRegistration(0, viewModelPwdStr);


                    if (viewModelPwdStr != null) {
                        // read ViewModel.pwdStr.get()
                        viewModelPwdStrGet = viewModelPwdStr.get();
                    }
            }
            // Mask 0x1a combines the accountStr bit 0x2 with the view-model and invalidateAll
            // bits.
            if ((dirtyFlags & 0x1aL) != 0) {


                    // read ViewModel.accountStr
                    viewModelAccountStr = (viewModel != null) ? viewModel.getAccountStr() : null;
                    updateRegistration(1, viewModelAccountStr);


                    if (viewModelAccountStr != null) {
                        // read ViewModel.accountStr.get()
                        viewModelAccountStrGet = viewModelAccountStr.get();
                    }
            }
            // Mask 0x1c combines the uidStr bit 0x4 with the view-model and invalidateAll bits.
            if ((dirtyFlags & 0x1cL) != 0) {


                    // read ViewModel.uidStr
                    viewModelUidStr = (viewModel != null) ? viewModel.getUidStr() : null;
                    updateRegistration(2, viewModelUidStr);


                    if (viewModelUidStr != null) {
                        // read ViewModel.uidStr.get()
                        viewModelUidStrGet = viewModelUidStr.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are set only on a full invalidation, because they hold no view-model
            // reference that could go stale.
            this.btnSure.setOnClickListener(mCallback20);
            this.mboundView1.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountInfo, viewModelAccountStrGet);
        }
        // Each setText uses the same mask as the read that produced its string, so a view is
        // written only in a pass that read its value, null included when the view model or field
        // is absent.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNicknameInfo, viewModelPwdStrGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUidInfo, viewModelUidStrGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
        case 1: {
        // localize variables for thread safety
        // viewModel
        cn.quametia.blockmango.user.ui.dialog.RegisterFinishedDialog viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is copied to a local once, so the null check and the call see the same object
        // even if setViewModel runs meanwhile; with no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onCloseClick();
        }
        break;
        }
        // Source id 2 is mCallback20, the listener on btnSure.
        case 2: {
        // localize variables for thread safety
        // viewModel
        cn.quametia.blockmango.user.ui.dialog.RegisterFinishedDialog viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onBtnSure();
        }
        break;
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pwdStr
        flag 1 (0x2L): viewModel.accountStr
        flag 2 (0x4L): viewModel.uidStr
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
