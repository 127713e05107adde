/*
 * Connects the modify-password dialog layout to a ModifyPasswordDialog view model and keeps the
 * views in step with it. A bitmask, mDirtyFlags, records which of the model's eight observable
 * fields changed, with one bit per field. It also has a bit for a new model (0x100) and one for a
 * full refresh (0x200). onFieldChange and setViewModel set bits and ask for a rebind.
 * executeBindings then takes the mask and re-reads only the flagged fields. It pushes their values
 * into the two password inputs, the eye icons, the confirm button, the error tip and the user-id
 * text. Four click listeners all route through _internalCallbackOnClick, which picks a view-model
 * action by source id.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import cn.quametia.u3dbedwars.user.BR;
import cn.quametia.u3dbedwars.user.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class UserDialogModifyPasswordBindingImpl extends UserDialogModifyPasswordBinding implements cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots in the bindings array:
        // viewBg at 9 and tvTitle at 10, matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewBg, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivClose;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    private long mDirtyFlags = -1L;

    public UserDialogModifyPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 11 slots (indices 0 to 10). Slot 0 is the root
        // ConstraintLayout, slot 1 the close icon, slots 2 to 8 the bound views and slots 9 and 10
        // the id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UserDialogModifyPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots this binding can register. It matches indices 0 to 7
        // used by updateRegistration and by the cases of onFieldChange.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[9]
            );
        this.btnSure.setTag(null);
        this.etPassword1.setTag(null);
        this.etPassword2.setTag(null);
        this.ivPasswordEye1.setTag(null);
        this.ivPasswordEye2.setTag(null);
        // The root layout and the close icon are not passed to the superclass, so they are kept in
        // private fields here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivClose = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.ivClose.setTag(null);
        this.tvErrorTip.setTag(null);
        this.tvNicknameInfo.setTag(null);
        // Records this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener(this, 2);
        mCallback5 = new cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener(this, 1);
        mCallback8 = new cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener(this, 4);
        mCallback3 = new cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty, so the first executeBindings attaches the click listeners and
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x200 alone is enough, because every per-field test
                // mask in executeBindings (0x301, 0x302 and so on) includes it. It is also the
                // only bit that attaches the click listeners.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including field bits set by onFieldChange that executeBindings
            // has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            // A value of another type makes this cast throw ClassCastException.
            setViewModel((cn.quametia.blockmango.user.ui.dialog.ModifyPasswordDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.quametia.blockmango.user.ui.dialog.ModifyPasswordDialog ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is part of every per-field mask, so a new model makes the next pass
            // re-read and re-register all eight observables. It does not re-attach click
            // listeners, because those are tested only against 0x200.
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that its viewModel property changed before the rebind is
        // requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings. Index i marks
        // bit 1 shifted left by i; for example case 4 (password1) sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassword2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEyeOpened1((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelErrorTipShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelUserIdText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPassword1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelEyeOpened2((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelErrorTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPassword2(androidx.databinding.ObservableField<java.lang.String> viewModelPassword2, int fieldId) {
        // Only a whole-object notification (BR._all) marks the field dirty and returns true so a
        // rebind follows. Any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives both the eye-1 icon and the show-password state of the first input.
     */
    private boolean onChangeViewModelEyeOpened1(androidx.databinding.ObservableField<java.lang.Boolean> viewModelEyeOpened1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives only the error tip's visibility.
     */
    private boolean onChangeViewModelErrorTipShow(androidx.databinding.ObservableField<java.lang.Boolean> viewModelErrorTipShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the text of tvNicknameInfo.
     */
    private boolean onChangeViewModelUserIdText(androidx.databinding.ObservableField<java.lang.String> viewModelUserIdText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the text of the first password input.
     */
    private boolean onChangeViewModelPassword1(androidx.databinding.ObservableField<java.lang.String> viewModelPassword1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the eye-2 icon and the show-password state of the second input.
     */
    private boolean onChangeViewModelEyeOpened2(androidx.databinding.ObservableField<java.lang.Boolean> viewModelEyeOpened2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives whether the confirm button is enabled.
     */
    private boolean onChangeViewModelEnable(androidx.databinding.ObservableField<java.lang.Boolean> viewModelEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the text of the error tip.
     */
    private boolean onChangeViewModelErrorTip(androidx.databinding.ObservableField<java.lang.String> viewModelErrorTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. A change that arrives while the views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPassword2Get = null;
        boolean viewModelEyeOpened1Get = false;
        boolean viewModelErrorTipShowGet = false;
        java.lang.String viewModelUserIdTextGet = null;
        Function1<java.lang.String, Unit> viewModelPasswordAfterTextChanged2 = null;
        java.lang.String viewModelPassword1Get = null;
        Function1<java.lang.String, Unit> viewModelPasswordAfterTextChanged1 = null;
        // The model is read once into a local, so one pass uses a single model even if
        // setViewModel runs meanwhile.
        cn.quametia.blockmango.user.ui.dialog.ModifyPasswordDialog viewModel = mViewModel;
        boolean viewModelEyeOpened2Get = false;
        boolean viewModelEnableGet = false;
        java.lang.String viewModelErrorTipGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword2 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEyeOpened1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelErrorTipShow = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserIdText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEyeOpened2 = null;
        android.graphics.drawable.Drawable viewModelEyeOpened1ViewRootContextGetDrawableViewModelEyeOpened1GetBooleanTrueUserMipmapUserLoginEyeOpenUserMipmapUserLoginEyeClose = null;
        int viewModelErrorTipShowViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable viewModelEyeOpened2ViewRootContextGetDrawableViewModelEyeOpened2GetBooleanTrueUserMipmapUserLoginEyeOpenUserMipmapUserLoginEyeClose = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEnable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorTip = null;
        int userMipmapUserLoginEyeOpen = 0;
        int userMipmapUserLoginEyeClose = 0;

        // 0x3ff covers bits 0 to 9, the only bits stored in mDirtyFlags. Bits 10 to 15 are set
        // only on the local copy, below.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x301 is password2's bit plus the new-model and full-refresh bits. The same shape,
            // field bit OR 0x300, is used for each observable below.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password2
                        viewModelPassword2 = viewModel.getPassword2();
                    }
                    // Keeps slot 0 listening to whichever ObservableField the current model
                    // returns. With no model, the value is null and the input text is set to null.
                    updateRegistration(0, viewModelPassword2);

                    if (viewModelPassword2 != null) {
                        // read viewModel.password2.get()
                        viewModelPassword2Get = viewModelPassword2.get();
                    }
            }
            // The two text-change callbacks are plain values, not observables, so they are re-read
            // only when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPasswordAfterTextChanged2()
                        viewModelPasswordAfterTextChanged2 = viewModel.getPasswordAfterTextChanged2();
                        // read viewModel.getPasswordAfterTextChanged1()
                        viewModelPasswordAfterTextChanged1 = viewModel.getPasswordAfterTextChanged1();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eyeOpened1
                        viewModelEyeOpened1 = viewModel.getEyeOpened1();
                    }
                    updateRegistration(1, viewModelEyeOpened1);

                    // read viewModel.eyeOpened1.get()
                    viewModelEyeOpened1Get = ViewDataBinding.safeUnbox(viewModelEyeOpened1 != null ? viewModelEyeOpened1.get() : null);
                // Records the eye state as local bit 0x8000 (open) or 0x4000 (closed). This
                // decides which icon resource id is loaded further down.
                if ((dirtyFlags & 0x302L) != 0) {
                    if (viewModelEyeOpened1Get) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorTipShow
                        viewModelErrorTipShow = viewModel.getErrorTipShow();
                    }
                    updateRegistration(2, viewModelErrorTipShow);

                    // read viewModel.errorTipShow.get()
                    viewModelErrorTipShowGet = ViewDataBinding.safeUnbox(viewModelErrorTipShow != null ? viewModelErrorTipShow.get() : null);
                if ((dirtyFlags & 0x304L) != 0) {
                    if (viewModelErrorTipShowGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // VISIBLE only when errorTipShow holds true. False, null or no model all give
                    // GONE, so the tip takes no layout space.
                    viewModelErrorTipShowViewGONEViewVISIBLE = ((viewModelErrorTipShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userIdText
                        viewModelUserIdText = viewModel.getUserIdText();
                    }
                    updateRegistration(3, viewModelUserIdText);

                    if (viewModelUserIdText != null) {
                        // read viewModel.userIdText.get()
                        viewModelUserIdTextGet = viewModelUserIdText.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password1
                        viewModelPassword1 = viewModel.getPassword1();
                    }
                    updateRegistration(4, viewModelPassword1);

                    if (viewModelPassword1 != null) {
                        // read viewModel.password1.get()
                        viewModelPassword1Get = viewModelPassword1.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eyeOpened2
                        viewModelEyeOpened2 = viewModel.getEyeOpened2();
                    }
                    updateRegistration(5, viewModelEyeOpened2);

                    // read viewModel.eyeOpened2.get()
                    viewModelEyeOpened2Get = ViewDataBinding.safeUnbox(viewModelEyeOpened2 != null ? viewModelEyeOpened2.get() : null);
                if ((dirtyFlags & 0x320L) != 0) {
                    if (viewModelEyeOpened2Get) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enable
                        viewModelEnable = viewModel.getEnable();
                    }
                    updateRegistration(6, viewModelEnable);

                    // read viewModel.enable.get()
                    viewModelEnableGet = ViewDataBinding.safeUnbox(viewModelEnable != null ? viewModelEnable.get() : null);
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorTip
                        viewModelErrorTip = viewModel.getErrorTip();
                    }
                    updateRegistration(7, viewModelErrorTip);

                    if (viewModelErrorTip != null) {
                        // read viewModel.errorTip.get()
                        viewModelErrorTipGet = viewModelErrorTip.get();
                    }
            }
        }
        // the eye icons are only resolved for the eye states flagged above
        if ((dirtyFlags & 0xa000L) != 0) {

                // 0xa000 is 0x8000 OR 0x2000, so the open icon id is loaded only if at least one
                // eye is open; 0x5000 does the same for closed. For example, eye 1 open and eye 2
                // closed loads both ids. Each ternary below only picks an id whose bit was set, so
                // it never picks an unloaded 0.
                userMipmapUserLoginEyeOpen = R.mipmap.user_login_eye_open;
        }
        if ((dirtyFlags & 0x5000L) != 0) {

                userMipmapUserLoginEyeClose = R.mipmap.user_login_eye_close;
        }
        if ((dirtyFlags & 0x320L) != 0) {

                // The drawable is resolved from the root view's context each time eye 2's state,
                // the model or the full-refresh bit is dirty.
                viewModelEyeOpened2ViewRootContextGetDrawableViewModelEyeOpened2GetBooleanTrueUserMipmapUserLoginEyeOpenUserMipmapUserLoginEyeClose = ContextCompat.getDrawable(getRoot().getContext(), ((viewModelEyeOpened2Get) ? (userMipmapUserLoginEyeOpen) : (userMipmapUserLoginEyeClose)));
        }
        if ((dirtyFlags & 0x302L) != 0) {

                viewModelEyeOpened1ViewRootContextGetDrawableViewModelEyeOpened1GetBooleanTrueUserMipmapUserLoginEyeOpenUserMipmapUserLoginEyeClose = ContextCompat.getDrawable(getRoot().getContext(), ((viewModelEyeOpened1Get) ? (userMipmapUserLoginEyeOpen) : (userMipmapUserLoginEyeClose)));
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Runs on bit 0x40 and also whenever the model is replaced or everything is
            // invalidated.
            this.btnSure.setEnabled(viewModelEnableGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Listeners are attached only on a full refresh, such as the first pass. They are not
            // re-attached for a new model because _internalCallbackOnClick reads mViewModel at
            // click time.
            this.btnSure.setOnClickListener(mCallback8);
            this.ivPasswordEye1.setOnClickListener(mCallback2);
            this.ivPasswordEye2.setOnClickListener(mCallback3);
            this.ivClose.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Pushes password1 into the first input. The same value comes back through the
            // after-text-changed callback attached below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword1, viewModelPassword1Get);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The input's password mode and the eye icon are updated in the same step from the
            // same unboxed flag, so they cannot disagree.
            cn.quametia.u3dbedwars.framework.base.mvvm.adapter.EditViewAdapter.editTextShowPassword(this.etPassword1, viewModelEyeOpened1Get);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPasswordEye1, viewModelEyeOpened1ViewRootContextGetDrawableViewModelEyeOpened1GetBooleanTrueUserMipmapUserLoginEyeOpenUserMipmapUserLoginEyeClose);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Only the after-text-changed slot gets a callback here; the first two handler
            // arguments are null for both inputs.
            cn.quametia.u3dbedwars.framework.base.mvvm.adapter.EditViewAdapter.editTextCommand(this.etPassword1, null, null, viewModelPasswordAfterTextChanged1);
            cn.quametia.u3dbedwars.framework.base.mvvm.adapter.EditViewAdapter.editTextCommand(this.etPassword2, null, null, viewModelPasswordAfterTextChanged2);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword2, viewModelPassword2Get);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            cn.quametia.u3dbedwars.framework.base.mvvm.adapter.EditViewAdapter.editTextShowPassword(this.etPassword2, viewModelEyeOpened2Get);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPasswordEye2, viewModelEyeOpened2ViewRootContextGetDrawableViewModelEyeOpened2GetBooleanTrueUserMipmapUserLoginEyeOpenUserMipmapUserLoginEyeClose);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // A null errorTip value, as when there is no model, is passed straight to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvErrorTip, viewModelErrorTipGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.tvErrorTip.setVisibility(viewModelErrorTipShowViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The user-id text is shown in tvNicknameInfo.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNicknameInfo, viewModelUserIdTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.quametia.blockmango.user.ui.dialog.ModifyPasswordDialog viewModel = mViewModel;



        // Each case checks for a model first, so a click before setViewModel, or after it is given
        // null, does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 2 belongs to ivPasswordEye1.
                    viewModel.onEyeClick1();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 1 belongs to ivClose.
                    viewModel.onClose();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 4 belongs to btnSure. Whether it is clickable depends on the
                    // enable flag bound above.
                    viewModel.onConfirmClick();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 3 belongs to ivPasswordEye2.
                    viewModel.onEyeClick2();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.password2
        flag 1 (0x2L): viewModel.eyeOpened1
        flag 2 (0x4L): viewModel.errorTipShow
        flag 3 (0x8L): viewModel.userIdText
        flag 4 (0x10L): viewModel.password1
        flag 5 (0x20L): viewModel.eyeOpened2
        flag 6 (0x40L): viewModel.enable
        flag 7 (0x80L): viewModel.errorTip
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.errorTipShow.get() false
        flag 11 (0x800L): viewModel.errorTipShow.get() true
        flag 12 (0x1000L): viewModel.eyeOpened2.get() false
        flag 13 (0x2000L): viewModel.eyeOpened2.get() true
        flag 14 (0x4000L): viewModel.eyeOpened1.get() false
        flag 15 (0x8000L): viewModel.eyeOpened1.get() true
    flag mapping end*/
}
