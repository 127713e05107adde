/*
 * Binds the check-password dialog layout to a CheckPasswordDialog view model. The view model's six
 * observable fields drive the error tip's text and visibility, the nickname text, the password
 * field's text and masking, the eye icon, and whether the confirm button is enabled. Any change
 * sets bits in mDirtyFlags under a lock and requests a rebind. executeBindings then takes a
 * snapshot of the bits, clears them, and re-reads and re-registers only the fields whose mask
 * matches. Three click listeners route back through _internalCallbackOnClick to the view model's
 * close, eye and confirm actions.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import cn.quametia.blockmango.user.ui.dialog.CheckPasswordDialog;
import cn.quametia.u3dbedwars.framework.base.mvvm.adapter.EditViewAdapter;
import cn.quametia.u3dbedwars.user.BR;
import cn.quametia.u3dbedwars.user.R;

import kotlin.jvm.functions.Function1;

/**
 * Implements the click Listener so that each of the three listener objects created in the
 * constructor calls back into _internalCallbackOnClick with its own source id.
 */
@SuppressWarnings("unchecked")
public class UserDialogCheckPasswordBindingImpl extends UserDialogCheckPasswordBinding implements cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener.Listener {

    /**
     * There are no included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are views that have ids but no binding expressions, and they are placed at indexes
        // 7 and 8 of the bindings array after the seven bound views at 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewBg, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;

    public UserDialogCheckPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 9 views of the inflated layout into one array, which the
        // private constructor then splits into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UserDialogCheckPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 6 is the number of observable fields this binding watches, and it matches
        // local field ids 0 to 5 used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[7]
            );
        // Clears the tags of the bound views, which mapBindings used to find them, so the views
        // are not matched again.
        this.btnSure.setTag(null);
        this.etAccount.setTag(null);
        this.ivPasswordEye1.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvErrorTip.setTag(null);
        this.tvNicknameInfo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener(this, 2);
        mCallback7 = new cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener(this, 3);
        mCallback5 = new cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener(this, 1);
        // Forces the first binding pass to write every view and attach the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 alone is enough to run every section.
                // Every mask in executeBindings includes it, so 0x80 & 0xc1, 0x80 & 0xd0 and so on
                // are all non-zero.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the viewModel variable and returns false for any other id so that the
        // caller can tell it was not handled.
        if (BR.viewModel == variableId) {
            setViewModel((cn.quametia.blockmango.user.ui.dialog.CheckPasswordDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.quametia.blockmango.user.ui.dialog.CheckPasswordDialog ViewModel) {
        // The field is assigned before the flag is set, so the rebind reads the new model. Bit
        // 0x40 is in every section mask except the listener block, which makes every observable
        // field be re-read and re-registered against the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings. A true result
        // marks the matching dirty bit, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorTipShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelUserIdText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEyeOpened1((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelErrorTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelErrorTipShow(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelErrorTipShow, int fieldId) {
        // Reacts only to BR._all, which is the id ObservableField reports when its value is set.
        // Other property ids leave the flags untouched and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as above, for userIdText, with bit 0x2.
     */
    private boolean onChangeViewModelUserIdText(androidx.databinding.ObservableField<java.lang.String> ViewModelUserIdText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, for password1, with bit 0x4.
     */
    private boolean onChangeViewModelPassword1(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, for eyeOpened1, with bit 0x8.
     */
    private boolean onChangeViewModelEyeOpened1(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEyeOpened1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, for enable, with bit 0x10.
     */
    private boolean onChangeViewModelEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, for errorTip, with bit 0x20.
     */
    private boolean onChangeViewModelErrorTip(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives while the views
        // are being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelErrorTipViewVISIBLEViewGONE = 0;
        java.lang.String viewModelUserIdTextGet = null;
        int viewModelEyeOpened1DynamicOption = 0;
        android.graphics.drawable.Drawable viewModelEyeOpened1DynamicDrawableValue = null;
        java.lang.String viewModelErrorTipGet = null;
        java.lang.String viewModelPassword1Get = null;
        boolean viewModelEyeOpened1Get = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelErrorTipShow = null;
        boolean viewModelErrorTipShowGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEnable = null;
        boolean viewModelEnableGet = false;
        // mViewModel is read once so that every section works from the same model even if
        // setViewModel runs meanwhile.
        CheckPasswordDialog viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserIdText = null;
        Function1 viewModelPasswordAfterTextChanged = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorTip = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEyeOpened1 = null;
        int viewModelEyeOpened1MipmapUser_login_eye_close = 0;
        int viewModelEyeOpened1MipmapUser_login_eye_open = 0;

        // 0xff covers bits 0 to 7, which are every input this binding reads. If none of them is
        // set, the whole read phase is skipped.
        if ((dirtyFlags & 0xffL) != 0) {


                // 0xc1 is errorTipShow (0x1), the view model (0x40) and full invalidation (0x80).
                // For example, after setViewModel only 0x40 is set, and 0x40 & 0xc1 = 0x40, so
                // this section runs.
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.errorTipShow
                            viewModelErrorTipShow = viewModel.getErrorTipShow();
                        }
                        // With a null field, updateRegistration drops the earlier observer for id
                        // 0. With a non-null field, it starts observing it so that a later set
                        // calls onFieldChange.
                        updateRegistration(0, viewModelErrorTipShow);


                        // safeUnbox turns a null Boolean into false, so a missing value hides the
                        // error tip.
                        if (viewModelErrorTipShow != null) {
                            // read viewModel.errorTipShow.get()
                            viewModelErrorTipShowGet = ViewDataBinding.safeUnbox(viewModelErrorTipShow.get());
                        }
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(viewModelErrorTipShowGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                        // read viewModel.errorTipShow.get() ? View.VISIBLE : View.GONE
                        viewModelErrorTipViewVISIBLEViewGONE = ((viewModelErrorTipShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The mask 0xc2 combines userIdText (0x2) with the view-model and
                // full-invalidation bits.
                if ((dirtyFlags & 0xc2L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.userIdText
                            viewModelUserIdText = viewModel.getUserIdText();
                        }
                        updateRegistration(1, viewModelUserIdText);


                        if (viewModelUserIdText != null) {
                            // read viewModel.userIdText.get()
                            viewModelUserIdTextGet = viewModelUserIdText.get();
                        }
                }
                // The mask 0xc4 is for password1. The value read here later becomes the text of
                // etAccount.
                if ((dirtyFlags & 0xc4L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.password1
                            viewModelPassword1 = viewModel.getPassword1();
                        }
                        updateRegistration(2, viewModelPassword1);


                        if (viewModelPassword1 != null) {
                            // read viewModel.password1.get()
                            viewModelPassword1Get = viewModelPassword1.get();
                        }
                }
                // passwordAfterTextChanged is a plain getter and is not observed, so it is read
                // again only when the view model is replaced or everything is invalidated.
                if ((dirtyFlags & 0xc0L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.passwordAfterTextChanged
                            viewModelPasswordAfterTextChanged = viewModel.getPasswordAfterTextChanged();
                        }
                }
                // The mask 0xc8 is for eyeOpened1. Its value picks both the masking of the edit
                // text and which of the two mipmap ids is used for the eye icon.
                if ((dirtyFlags & 0xc8L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.eyeOpened1
                            viewModelEyeOpened1 = viewModel.getEyeOpened1();
                        }
                        updateRegistration(3, viewModelEyeOpened1);


                        if (viewModelEyeOpened1 != null) {
                            // read viewModel.eyeOpened1.get()
                            viewModelEyeOpened1Get = ViewDataBinding.safeUnbox(viewModelEyeOpened1.get());
                        }
                    if((dirtyFlags & 0xc8L) != 0) {
                        if(viewModelEyeOpened1Get) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                        // read viewModel.eyeOpened1.get() ? @mipmap/user_login_eye_open : @mipmap/user_login_eye_close
                        viewModelEyeOpened1MipmapUser_login_eye_open = cn.quametia.u3dbedwars.user.R.mipmap.user_login_eye_open;
                        viewModelEyeOpened1MipmapUser_login_eye_close = cn.quametia.u3dbedwars.user.R.mipmap.user_login_eye_close;

                            // true selects user_login_eye_open and false (including a null field)
                            // selects user_login_eye_close.
                            viewModelEyeOpened1DynamicOption = ((viewModelEyeOpened1Get) ? (viewModelEyeOpened1MipmapUser_login_eye_open) : (viewModelEyeOpened1MipmapUser_login_eye_close));
                }
                // 0xd0 is enable (0x10) together with the view-model and full-invalidation bits.
                if ((dirtyFlags & 0xd0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.enable
                            viewModelEnable = viewModel.getEnable();
                        }
                        updateRegistration(4, viewModelEnable);


                        if (viewModelEnable != null) {
                            // read viewModel.enable.get()
                            viewModelEnableGet = ViewDataBinding.safeUnbox(viewModelEnable.get());
                        }
                }
                // 0xe0 is errorTip (0x20) together with the view-model and full-invalidation bits.
                if ((dirtyFlags & 0xe0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.errorTip
                            viewModelErrorTip = viewModel.getErrorTip();
                        }
                        updateRegistration(5, viewModelErrorTip);


                        if (viewModelErrorTip != null) {
                            // read viewModel.errorTip.get()
                            viewModelErrorTipGet = viewModelErrorTip.get();
                        }
                }
        }
        // Turns the chosen mipmap id into a Drawable using the root view's context, and only when
        // the eye state may have changed.
        if ((dirtyFlags & 0xc8L) != 0) {

                // load the eye icon chosen by viewModel.eyeOpened1.get()
                viewModelEyeOpened1DynamicDrawableValue = ContextCompat.getDrawable(getRoot().getContext(), viewModelEyeOpened1DynamicOption);
        }
        // Listeners are attached only on full invalidation. They read mViewModel at click time, so
        // replacing the view model does not require attaching them again.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnSure.setOnClickListener(mCallback7);
            this.ivPasswordEye1.setOnClickListener(mCallback6);
            this.mboundView1.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // A null or missing enable field unboxes to false, which disables btnSure.
            this.btnSure.setEnabled(viewModelEnableGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // TextViewBindingAdapter.setText does nothing when the text is unchanged, so pushing
            // back what the user has just typed does not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, viewModelPassword1Get);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Masking and the icon change together under the same 0xc8 mask, so the password
            // visibility and the eye image stay in step.
            cn.quametia.u3dbedwars.framework.base.mvvm.adapter.EditViewAdapter.editTextShowPassword(this.etAccount, viewModelEyeOpened1Get);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPasswordEye1, viewModelEyeOpened1DynamicDrawableValue);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Only the view model's after-text-changed function is passed, and the two other
            // arguments are null.
            EditViewAdapter.editTextCommand(this.etAccount, null, null, viewModelPasswordAfterTextChanged);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // VISIBLE when errorTipShow is true. GONE otherwise, so the tip takes no space.
            this.tvErrorTip.setVisibility(viewModelErrorTipViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvErrorTip, viewModelErrorTipGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // tvNicknameInfo shows userIdText, and a null value reaches setText unchanged.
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
        CheckPasswordDialog viewModel = mViewModel;



        // sourceId is the id given to each listener in the constructor: 1 for mboundView1, 2 for
        // ivPasswordEye1 and 3 for btnSure. When there is no view model, every click is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClose();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.onEyeClick1();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.onConfirmClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.errorTipShow
        flag 1 (0x2L): viewModel.userIdText
        flag 2 (0x4L): viewModel.password1
        flag 3 (0x8L): viewModel.eyeOpened1
        flag 4 (0x10L): viewModel.enable
        flag 5 (0x20L): viewModel.errorTip
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.errorTipShow.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.errorTipShow.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.eyeOpened1.get() ? @mipmap/user_login_eye_open : @mipmap/user_login_eye_close
        flag 11 (0x800L): viewModel.eyeOpened1.get() ? @mipmap/user_login_eye_open : @mipmap/user_login_eye_close
    flag mapping end*/
    private final android.view.View.OnClickListener mCallback6;
    /**
     * This is the listener with id 3, which is attached to btnSure and leads to onConfirmClick.
     */
    private final android.view.View.OnClickListener mCallback7;
    /**
     * This is the listener with id 1, which is attached to mboundView1 and leads to onClose.
     */
    private final android.view.View.OnClickListener mCallback5;
}
