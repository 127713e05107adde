/*
 * Binds a change-password screen's views to a ChangePasswordVM. Each of eight observable fields on
 * the view model (two passwords, two eye-toggle flags, a nickname line, a background URL, an error
 * tip and its visibility flag) gets a local id and a dirty bit. Setting the view model or a field
 * change ORs bits into mDirtyFlags and requests a rebind. executeBindings later takes a snapshot
 * of the bits and clears them, re-reads only the affected fields, re-registers listeners on them
 * and pushes the values into the views. Clicks on the two eye icons and the confirm button come
 * back through _internalCallbackOnClick and go to whatever view model is set at click time.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.quametia.blockmango.user.ui.ChangePasswordVM;
import cn.quametia.u3dbedwars.user.BR;
import cn.quametia.u3dbedwars.user.R;
import cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements the OnClickListener.Listener callback so the three OnClickListener instances can
 * report clicks here, each tagged with its own source id.
 */
public class UserActivityChangePasswordBindingImpl extends UserActivityChangePasswordBinding implements cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array, for views that mapBindings locates by id
     * rather than by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // viewBg goes to slot 9 and tvTitle to slot 10, which are the last two of the 11 slots
        // requested in the constructor.
        sViewsWithIds.put(R.id.viewBg, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Background image, loaded from viewModel.localBgUrl with welcome_bg as the default.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Error tip label: its text comes from errorTip and its visibility from errorTipShow.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    // listeners
    private final View.OnClickListener mCallback35;
    /**
     * mCallback35, mCallback36 and mCallback37 carry source ids 1, 2 and 3 (eye icon 1, eye icon
     * 2, confirm button), and each one routes to _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback36;
    private final View.OnClickListener mCallback37;

    /**
     * mapBindings walks the view tree under root and fills an 11-slot array (indices 0 to 10) from
     * the views' binding tags and sViewsWithIds.
     */
    public UserActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UserActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local observable ids (0 to 7) that updateRegistration and
        // onFieldChange use. The array slots are cast in the order the parent constructor takes
        // its view fields.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[9]
            );
        // Clears the binding tags that mapBindings used to find each bound view.
        this.btnSure.setTag(null);
        this.etPassword.setTag(null);
        this.etPassword2.setTag(null);
        this.ivPasswordEye1.setTag(null);
        this.ivPasswordEye2.setTag(null);
        // The root layout and the views in slots 1 and 7 have no public field in the parent, so
        // they are kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvNicknameInfo.setTag(null);
        // Records this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback35 = new OnClickListener(this, 1);
        // The listeners are built before invalidateAll, so they already exist when the first pass
        // attaches them under bit 0x200.
        mCallback36 = new OnClickListener(this, 2);
        mCallback37 = new OnClickListener(this, 3);
        // Schedules the first full pass; until that pass runs, no view shows view-model data and
        // no click listener is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x200 is included in every mask in
                // executeBindings and so already causes every view and listener to be bound.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, field or structural, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable exists on this layout. Any other id returns false, so the
        // caller can tell the variable was not accepted.
        if (BR.viewModel == variableId) {
            setViewModel((ChangePasswordVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChangePasswordVM ViewModel) {
        // The field is assigned before the dirty bit is set, so the pass that the bit triggers
        // reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is part of every per-field mask through 0x300. For example, 0x100 & 0x301
            // is not zero, so a new model makes the next pass re-read all eight fields and move
            // the listeners to the new model's fields. The click listeners are not re-attached,
            // because that needs 0x200.
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding itself that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings: 0 password2, 1
        // eyeOpened1, 2 nicknameStr, 3 localBgUrl, 4 errorTipShow, 5 password1, 6 eyeOpened2, 7
        // errorTip. An unknown id returns false and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassword2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEyeOpened1((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelNicknameStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLocalBgUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelErrorTipShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelPassword1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelEyeOpened2((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelErrorTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPassword2(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword2, int fieldId) {
        // Only a whole-value notification (BR._all, the id that ObservableField.set reports) marks
        // the field dirty and returns true so a rebind is requested. Any other property id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as onChangeViewModelPassword2, setting bit 0x2; the methods that
     * follow set 0x4 through 0x80 in id order.
     */
    private boolean onChangeViewModelEyeOpened1(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEyeOpened1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNicknameStr(androidx.databinding.ObservableField<java.lang.String> ViewModelNicknameStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocalBgUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelLocalBgUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorTipShow(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelErrorTipShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword1(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEyeOpened2(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEyeOpened2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorTip(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and clearing them under the lock means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being wiped at the end.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelErrorTipShowGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword2 = null;
        java.lang.String viewModelPassword2Get = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEyeOpened1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEyeOpened2 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEyeOpened1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelErrorTipShowGet = false;
        java.lang.String viewModelNicknameStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorTip = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEyeOpened2 = null;
        java.lang.String viewModelLocalBgUrlGet = null;
        java.lang.String viewModelPassword1Get = null;
        // The view model is read once, so every read in this pass uses the same instance even if
        // setViewModel runs at the same time.
        ChangePasswordVM viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelNicknameStr = null;
        android.graphics.drawable.Drawable ivPasswordEye1Drawable = null;
        android.graphics.drawable.Drawable ivPasswordEye2Drawable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLocalBgUrl = null;
        int viewModelLocalBgUrlStr2WelcomeBgViewModelLocalBgUrlStr2R2drawableWelcome_Bg = 0;
        int viewModelErrorTipShowVISIBLEViewModelErrorTipShowGONEViewModelErrorTipShow15 = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelErrorTipShow = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword1 = null;
        java.lang.Boolean viewModelEyeOpened1Get = null;
        java.lang.Boolean viewModelEyeOpened2Get = null;
        int viewModelEyeOpened1Icon = 0;
        int viewModelEyeOpened2Icon = 0;
        // read viewModel.passwordAfterTextChanged2
        Function1<String, Unit> viewModelPasswordAfterTextChanged2 = null;
        // read viewModel.passwordAfterTextChanged1
        Function1<String, Unit> viewModelPasswordAfterTextChanged1 = null;
        java.lang.String viewModelErrorTipGet = null;

        // 0x3ff covers bits 0 to 9. The derived bits 10 to 15 are only ever set inside this
        // method, after this test.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each mask is 0x300 plus the field's own bit, so a field is re-read when it changed,
            // when the model was replaced, or on a full rebind. For example, password2.set gives
            // 0x1: 0x1 & 0x301 is not zero, but 0x1 & 0x302 is zero, so eyeOpened1 is left alone.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password2
                        viewModelPassword2 = viewModel.getPassword2();
                    }
                    // Listens to the current password2 field under id 0. A null model makes this
                    // null, which drops the earlier registration.
                    updateRegistration(0, viewModelPassword2);


                    if (viewModelPassword2 != null) {
                        // read viewModel.password2.get()
                        viewModelPassword2Get = viewModelPassword2.get();
                    }
            }


            // The after-text-changed functions are plain values with no listener, so they are only
            // re-read when the model is replaced or on a full rebind.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordAfterTextChanged2
                        viewModelPasswordAfterTextChanged2 = viewModel.getPasswordAfterTextChanged2();
                        // read viewModel.passwordAfterTextChanged1
                        viewModelPasswordAfterTextChanged1 = viewModel.getPasswordAfterTextChanged1();
                    }
            }


            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eyeOpened1
                        viewModelEyeOpened1 = viewModel.getEyeOpened1();
                    }
                    updateRegistration(1, viewModelEyeOpened1);


                    if (viewModelEyeOpened1 != null) {
                        // read viewModel.eyeOpened1.get()
                        viewModelEyeOpened1Get = viewModelEyeOpened1.get();
                    }
                // read safe unbox viewModel.eyeOpened1.get()
                androidxDatabindingViewDataBindingSafeUnboxViewModelEyeOpened1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEyeOpened1Get);
                if((dirtyFlags & 0x302L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelEyeOpened1) {
                            // Bit 0x8000 (open) or 0x4000 (closed) records which icon eye 1 needs.
                            // The checks against 0xa000 and 0x5000 use these bits to decide which
                            // icon ids to look up.
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }


            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nicknameStr
                        viewModelNicknameStr = viewModel.getNicknameStr();
                    }
                    updateRegistration(2, viewModelNicknameStr);


                    if (viewModelNicknameStr != null) {
                        // read viewModel.nicknameStr.get()
                        viewModelNicknameStrGet = viewModelNicknameStr.get();
                    }
            }


            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.localBgUrl
                        viewModelLocalBgUrl = viewModel.getLocalBgUrl();
                    }
                    updateRegistration(3, viewModelLocalBgUrl);


                    if (viewModelLocalBgUrl != null) {
                        // read viewModel.localBgUrl.get()
                        viewModelLocalBgUrlGet = viewModelLocalBgUrl.get();
                    }

                    // default image for the background: @drawable/welcome_bg
                    viewModelLocalBgUrlStr2WelcomeBgViewModelLocalBgUrlStr2R2drawableWelcome_Bg = R.drawable.welcome_bg;
            }


            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorTipShow
                        viewModelErrorTipShow = viewModel.getErrorTipShow();
                    }
                    updateRegistration(4, viewModelErrorTipShow);


                    if (viewModelErrorTipShow != null) {
                        // read viewModel.errorTipShow.get()
                        viewModelErrorTipShowGet = viewModelErrorTipShow.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.errorTipShow.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelErrorTipShowGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorTipShowGet);
                if((dirtyFlags & 0x310L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelErrorTipShowGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.errorTipShow.get()) ? View.VISIBLE : View.GONE
                    viewModelErrorTipShowVISIBLEViewModelErrorTipShowGONEViewModelErrorTipShow15 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelErrorTipShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password1
                        viewModelPassword1 = viewModel.getPassword1();
                    }
                    updateRegistration(5, viewModelPassword1);


                    if (viewModelPassword1 != null) {
                        // read viewModel.password1.get()
                        viewModelPassword1Get = viewModelPassword1.get();
                    }
            }


            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eyeOpened2
                        viewModelEyeOpened2 = viewModel.getEyeOpened2();
                    }
                    updateRegistration(6, viewModelEyeOpened2);


                    if (viewModelEyeOpened2 != null) {
                        // read viewModel.eyeOpened2.get()
                        viewModelEyeOpened2Get = viewModelEyeOpened2.get();
                    }
                // read safe unbox viewModel.eyeOpened2.get()
                androidxDatabindingViewDataBindingSafeUnboxViewModelEyeOpened2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEyeOpened2Get);
                if((dirtyFlags & 0x340L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelEyeOpened2) {
                            // Bit 0x2000 (open) or 0x1000 (closed) records eye 2's icon choice, in
                            // the same way as bits 0x8000 and 0x4000 for eye 1.
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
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
        // batch finished
        int userUserLoginEyeOpen = 0;
        int userUserLoginEyeClose = 0;
        // 0xa000 is 0x8000 | 0x2000, so the open icon id is loaded if either eye is open, and
        // 0x5000 covers the closed cases. For example, a change to eyeOpened1 alone, now true,
        // gives bits 0x2 | 0x8000: only the open id is set, and the choice below for eye 1 picks
        // it.
        if ((dirtyFlags & 0xa000L) != 0) {

                    // read @mipmap/user_login_eye_open
                    userUserLoginEyeOpen = R.mipmap.user_login_eye_open;
        }
        if ((dirtyFlags & 0x5000L) != 0) {

                    // read @mipmap/user_login_eye_close
                    userUserLoginEyeClose = R.mipmap.user_login_eye_close;
        }
        if ((dirtyFlags & 0x340L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.eyeOpened2.get()) ? @mipmap/user_login_eye_open : @mipmap/user_login_eye_close
                viewModelEyeOpened2Icon = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEyeOpened2) ? (userUserLoginEyeOpen) : (userUserLoginEyeClose));
                // read androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), androidx.databinding.ViewDataBinding.safeUnbox(viewModel.eyeOpened2.get()) ? @mipmap/user_login_eye_open : @mipmap/user_login_eye_close)
                ivPasswordEye2Drawable = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), viewModelEyeOpened2Icon);
        }
        if ((dirtyFlags & 0x302L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.eyeOpened1.get()) ? @mipmap/user_login_eye_open : @mipmap/user_login_eye_close
                viewModelEyeOpened1Icon = ((androidxDatabindingViewDataBindingSafeUnboxViewModelEyeOpened1) ? (userUserLoginEyeOpen) : (userUserLoginEyeClose));
                // read androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), androidx.databinding.ViewDataBinding.safeUnbox(viewModel.eyeOpened1.get()) ? @mipmap/user_login_eye_open : @mipmap/user_login_eye_close)
                ivPasswordEye1Drawable = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), viewModelEyeOpened1Icon);
        }
        // batch finished
        if ((dirtyFlags & 0x320L) != 0) {

            // password1's value is written into etPassword only when that field, the model, or the
            // whole binding changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPassword1Get);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Shows or masks the password with the same flag that picks the eye icon, so the text
            // and the icon change together.
            cn.quametia.u3dbedwars.framework.base.mvvm.adapter.EditViewAdapter.editTextShowPassword(this.etPassword, androidxDatabindingViewDataBindingSafeUnboxViewModelEyeOpened1);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPasswordEye1, ivPasswordEye1Drawable);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Passes the view model's after-text-changed function as the last argument and null
            // for the other two; it is only reapplied when the model is replaced or on a full
            // rebind.
            cn.quametia.u3dbedwars.framework.base.mvvm.adapter.EditViewAdapter.editTextCommand(this.etPassword, null, null, viewModelPasswordAfterTextChanged1);
            cn.quametia.u3dbedwars.framework.base.mvvm.adapter.EditViewAdapter.editTextCommand(this.etPassword2, null, null, viewModelPasswordAfterTextChanged2);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword2, viewModelPassword2Get);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            cn.quametia.u3dbedwars.framework.base.mvvm.adapter.EditViewAdapter.editTextShowPassword(this.etPassword2, androidxDatabindingViewDataBindingSafeUnboxViewModelEyeOpened2);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPasswordEye2, ivPasswordEye2Drawable);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Hands the background URL and the welcome_bg fallback to the ImageViewAdapter helper.
            cn.quametia.u3dbedwars.framework.base.mvvm.adapter.ImageViewAdapter.coilLoadImageWithDefault(this.mboundView1, viewModelLocalBgUrlGet, viewModelLocalBgUrlStr2WelcomeBgViewModelLocalBgUrlStr2R2drawableWelcome_Bg);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelErrorTipGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.mboundView7.setVisibility(viewModelErrorTipShowVISIBLEViewModelErrorTipShowGONEViewModelErrorTipShow15);
        }
        // Listeners are attached only on a full rebind. They need no re-attaching when the model
        // changes, because each click reads mViewModel at that moment.
        if ((dirtyFlags & 0x200L) != 0) {

            this.btnSure.setOnClickListener(mCallback37);
            this.ivPasswordEye1.setOnClickListener(mCallback35);
            this.ivPasswordEye2.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNicknameInfo, viewModelNicknameStrGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor. An id other than 1,
        // 2 or 3 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ChangePasswordVM viewModel = mViewModel;
                boolean viewModelIsNotNull = false;



                viewModelIsNotNull = (viewModel) != (null);
                if (viewModelIsNotNull) {

                    viewModel.onEyeClick1();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ChangePasswordVM viewModel = mViewModel;
                boolean viewModelIsNotNull = false;



                viewModelIsNotNull = (viewModel) != (null);
                if (viewModelIsNotNull) {

                    viewModel.onEyeClick2();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ChangePasswordVM viewModel = mViewModel;
                boolean viewModelIsNotNull = false;



                viewModelIsNotNull = (viewModel) != (null);
                if (viewModelIsNotNull) {


                    viewModel.onBtnSure();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.password2
        flag 1 (0x2L): viewModel.eyeOpened1
        flag 2 (0x4L): viewModel.nicknameStr
        flag 3 (0x8L): viewModel.localBgUrl
        flag 4 (0x10L): viewModel.errorTipShow
        flag 5 (0x20L): viewModel.password1
        flag 6 (0x40L): viewModel.eyeOpened2
        flag 7 (0x80L): viewModel.errorTip
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): rebind everything
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.errorTipShow.get()) is false
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.errorTipShow.get()) is true
        flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.eyeOpened2.get()) is false
        flag 13 (0x2000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.eyeOpened2.get()) is true
        flag 14 (0x4000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.eyeOpened1.get()) is false
        flag 15 (0x8000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.eyeOpened1.get()) is true
      flag mapping end*/
}
