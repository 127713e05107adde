/*
 * Keeps the bind-email dialog's views in step with a BindEmailDialog view model and sends the
 * dialog's clicks back to it. Each of the view model's eleven observable fields is registered
 * under a local slot 0 to 10. When a field changes, onFieldChange sets that slot's bit in
 * mDirtyFlags. executeBindings later takes and clears those bits, re-reads only the fields they
 * cover and pushes the values into the views. Three click listeners share one callback method,
 * which uses a source id to choose between closing, resending the code and confirming.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.quametia.blockmango.user.ui.dialog.BindEmailDialog;
import cn.quametia.u3dbedwars.framework.base.mvvm.adapter.EditViewAdapter;
import cn.quametia.u3dbedwars.user.BR;
import cn.quametia.u3dbedwars.user.R;

import kotlin.jvm.functions.Function1;

/**
 * Acts as the Listener for the three click callbacks built in the constructor, so every click
 * arrives at _internalCallbackOnClick with the source id that callback was given.
 */
public class UserDialogBindEmailBindingImpl extends UserDialogBindEmailBinding implements cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings gets null here.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // viewBg is found by its view id rather than by a binding tag, and is stored in slot 9 of
        // the bindings array that the constructor reads.
        sViewsWithIds.put(R.id.viewBg, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final AppCompatImageView mIvClose;
    @NonNull
    private final AppCompatTextView mTvResend;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Bits 0x1 to 0x400 match local field slots 0 to 10, 0x800 marks a new view model and 0x1000
     * marks a full invalidate. The all-ones start value is replaced by 0x1000 as soon as the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public UserDialogBindEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 10 views into an array indexed 0 to 9, which the
        // private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private UserDialogBindEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots, matching the ids 0 to 10 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 11
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[9]
            );
        // Clearing the tags drops the markers that mapBindings used to locate these views, so a
        // later scan of the same views does not find them again.
        this.btnSure.setTag(null);
        this.etEmail.setTag(null);
        // The root ConstraintLayout, the close icon and the resend text are kept only in this
        // class, because they are bound here but have no public field in the base class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mIvClose = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mIvClose.setTag(null);
        this.mTvResend = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mTvResend.setTag(null);
        this.tvEmailInfo.setTag(null);
        this.tvErrorTip.setTag(null);
        this.tvNicknameInfo.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener(this, 2);
        mCallback3 = new cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener(this, 1);
        mCallback4 = new cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener(this, 3);
        // This queues the first full bind. Without it, the views would show nothing from the view
        // model and would get no click listeners until some field changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1000 instead of OR-ing it in is enough, because every section of
                // executeBindings tests a mask that contains 0x1000.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work left. This binding has no child bindings
            // to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. For any other id the call returns false and
        // changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((cn.quametia.blockmango.user.ui.dialog.BindEmailDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.quametia.blockmango.user.ui.dialog.BindEmailDialog ViewModel) {
        // The field is written before the dirty bit is set, so the bind that follows reads the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x800 is part of every section mask in executeBindings, so a new view model makes
            // every view be re-read and re-registered.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, for example
        // slot 5 for uiStatus and slot 10 for errorTip. A slot outside 0 to 10 returns false, so
        // no rebind is asked for.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBtnEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelEditValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelResendContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEmailText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelUiStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelErrorTipShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelUserIdText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelEditViewHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelResendEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelErrorTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only a whole-value change is acted on, which is the id ObservableField reports when set
        // is called. Any other id returns false, and no bit is set.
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
    private boolean onChangeViewModelEditValue(androidx.databinding.ObservableField<java.lang.String> ViewModelEditValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResendContent(androidx.databinding.ObservableField<java.lang.String> ViewModelResendContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailText(androidx.databinding.ObservableField<java.lang.String> ViewModelEmailText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiStatus(androidx.databinding.ObservableField<java.lang.Integer> ViewModelUiStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorTipShow(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelErrorTipShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserIdText(androidx.databinding.ObservableField<java.lang.String> ViewModelUserIdText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditViewHint(androidx.databinding.ObservableField<java.lang.String> ViewModelEditViewHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResendEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelResendEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorTip(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change that arrives while views
            // are being updated sets a fresh bit for the next pass, so it is never wiped out by
            // this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindEmailDialog viewModel = mViewModel;
        int inputEmailStatus = 0;
        int inputCodeStatus = 0;
        ObservableField<Integer> viewModelUiStatus = null;
        Integer viewModelUiStatusGet = null;
        int viewModelUiStatusValue = 0;
        boolean isCodeStatus = false;
        boolean isEmailStatus = false;
        int codeViewVisibility = 0;
        int emailViewVisibility = 0;
        int emailInputType = 0;
        ObservableField<String> viewModelTitle = null;
        String viewModelTitleGet = null;
        ObservableField<Boolean> viewModelBtnEnable = null;
        Boolean viewModelBtnEnableBoxed = null;
        boolean viewModelBtnEnableGet = false;
        ObservableField<String> viewModelEditValue = null;
        String viewModelEditValueGet = null;
        ObservableField<String> viewModelResendContent = null;
        String viewModelResendContentGet = null;
        ObservableField<String> viewModelEmailText = null;
        String viewModelEmailTextGet = null;
        ObservableField<Boolean> viewModelErrorTipShow = null;
        Boolean viewModelErrorTipShowBoxed = null;
        boolean viewModelErrorTipShowGet = false;
        int errorTipVisibility = 0;
        ObservableField<String> viewModelUserIdText = null;
        String viewModelUserIdTextGet = null;
        Function1 viewModelEmailAfterTextChanged = null;
        ObservableField<String> viewModelEditViewHint = null;
        String viewModelEditViewHintGet = null;
        ObservableField<Boolean> viewModelResendEnable = null;
        Boolean viewModelResendEnableBoxed = null;
        boolean viewModelResendEnableGet = false;
        int resendTextColor = 0;
        ObservableField<String> viewModelErrorTip = null;
        String viewModelErrorTipGet = null;

        // 0x1fff covers bits 0x1 to 0x1000, so the read phase is skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // 0x1820 is uiStatus, a new view model or a full invalidate. Example: if only uiStatus
            // changes, dirtyFlags is 0x20, and this section runs while the title section (0x1801)
            // does not.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputEmailStatus
                        inputEmailStatus = viewModel.getInputEmailStatus();
                        // read viewModel.inputCodeStatus
                        inputCodeStatus = viewModel.getInputCodeStatus();
                        // read viewModel.uiStatus
                        viewModelUiStatus = viewModel.getUiStatus();
                    }
                    // This points slot 5 at the current uiStatus field. A new view model therefore
                    // moves the listener to its field, and a null field removes the listener.
                    updateRegistration(5, viewModelUiStatus);

                    if (viewModelUiStatus != null) {
                        // read viewModel.uiStatus.get()
                        viewModelUiStatusGet = viewModelUiStatus.get();
                    }

                    // A null view model or null uiStatus value unboxes to 0. inputEmailStatus and
                    // inputCodeStatus then also stay 0, so both comparisons below come out true.
                    viewModelUiStatusValue = ViewDataBinding.safeUnbox(viewModelUiStatusGet);

                // Example: if uiStatus holds inputCodeStatus, isCodeStatus is true and
                // isEmailStatus false. The resend and email-info texts become visible, the
                // nickname info is hidden and the edit text takes numbers.
                isCodeStatus = viewModelUiStatusValue == inputCodeStatus;
                isEmailStatus = viewModelUiStatusValue == inputEmailStatus;

                if ((dirtyFlags & 0x1820L) != 0) {
                    if(isCodeStatus) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x1820L) != 0) {
                    if(isEmailStatus) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }

                codeViewVisibility = isCodeStatus ? android.view.View.VISIBLE : android.view.View.GONE;
                emailViewVisibility = isEmailStatus ? android.view.View.VISIBLE : android.view.View.GONE;
                // email address input while entering the email, numeric input while entering the code
                emailInputType = isEmailStatus ? (android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) : android.text.InputType.TYPE_CLASS_NUMBER;
            }

            // The title, button, edit value, resend text, email text and user-id sections all
            // follow one pattern: read the field from the view model, register it in its slot,
            // then read its value only if the field is not null.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(0, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }

            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnEnable
                        viewModelBtnEnable = viewModel.getBtnEnable();
                    }
                    updateRegistration(1, viewModelBtnEnable);

                    if (viewModelBtnEnable != null) {
                        // read viewModel.btnEnable.get()
                        viewModelBtnEnableBoxed = viewModelBtnEnable.get();
                    }

                    // A null field or null value turns into false, which leaves the confirm button
                    // disabled.
                    viewModelBtnEnableGet = ViewDataBinding.safeUnbox(viewModelBtnEnableBoxed);
            }

            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editValue
                        viewModelEditValue = viewModel.getEditValue();
                    }
                    updateRegistration(2, viewModelEditValue);

                    if (viewModelEditValue != null) {
                        // read viewModel.editValue.get()
                        viewModelEditValueGet = viewModelEditValue.get();
                    }
            }

            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resendContent
                        viewModelResendContent = viewModel.getResendContent();
                    }
                    updateRegistration(3, viewModelResendContent);

                    if (viewModelResendContent != null) {
                        // read viewModel.resendContent.get()
                        viewModelResendContentGet = viewModelResendContent.get();
                    }
            }

            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailText
                        viewModelEmailText = viewModel.getEmailText();
                    }
                    updateRegistration(4, viewModelEmailText);

                    if (viewModelEmailText != null) {
                        // read viewModel.emailText.get()
                        viewModelEmailTextGet = viewModelEmailText.get();
                    }
            }

            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorTipShow
                        viewModelErrorTipShow = viewModel.getErrorTipShow();
                    }
                    updateRegistration(6, viewModelErrorTipShow);

                    if (viewModelErrorTipShow != null) {
                        // read viewModel.errorTipShow.get()
                        viewModelErrorTipShowBoxed = viewModelErrorTipShow.get();
                    }

                    viewModelErrorTipShowGet = ViewDataBinding.safeUnbox(viewModelErrorTipShowBoxed);

                if((dirtyFlags & 0x1840L) != 0) {
                    // Only errorTipShow decides whether the tip is visible. Its text comes from
                    // the separate errorTip field in slot 10, so text and visibility can change on
                    // their own.
                    if(viewModelErrorTipShowGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    errorTipVisibility = viewModelErrorTipShowGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userIdText
                        viewModelUserIdText = viewModel.getUserIdText();
                    }
                    updateRegistration(7, viewModelUserIdText);

                    if (viewModelUserIdText != null) {
                        // read viewModel.userIdText.get()
                        viewModelUserIdTextGet = viewModelUserIdText.get();
                    }
            }

            // emailAfterTextChanged is a plain function and not an observable, so it has no slot.
            // It is picked up again only when the view model changes or on a full invalidate.
            if ((dirtyFlags & 0x1800L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emailAfterTextChanged
                        viewModelEmailAfterTextChanged = viewModel.getEmailAfterTextChanged();
                    }
            }

            // editViewHint is slot 8, bit 0x100.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editViewHint
                        viewModelEditViewHint = viewModel.getEditViewHint();
                    }
                    updateRegistration(8, viewModelEditViewHint);

                    if (viewModelEditViewHint != null) {
                        // read viewModel.editViewHint.get()
                        viewModelEditViewHintGet = viewModelEditViewHint.get();
                    }
            }

            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resendEnable
                        viewModelResendEnable = viewModel.getResendEnable();
                    }
                    updateRegistration(9, viewModelResendEnable);

                    if (viewModelResendEnable != null) {
                        // read viewModel.resendEnable.get()
                        viewModelResendEnableBoxed = viewModelResendEnable.get();
                    }

                    viewModelResendEnableGet = ViewDataBinding.safeUnbox(viewModelResendEnableBoxed);

                if((dirtyFlags & 0x1a00L) != 0) {
                    if(viewModelResendEnableGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                    // The resend text uses user_send_text_color while resending is enabled and
                    // user_countdown_text_color while it is disabled.
                    resendTextColor = viewModelResendEnableGet ? getColorFromResource(mTvResend, R.color.user_send_text_color) : getColorFromResource(mTvResend, R.color.user_countdown_text_color);
            }

            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorTip
                        viewModelErrorTip = viewModel.getErrorTip();
                    }
                    updateRegistration(10, viewModelErrorTip);

                    if (viewModelErrorTip != null) {
                        // read viewModel.errorTip.get()
                        viewModelErrorTipGet = viewModelErrorTip.get();
                    }
            }
        }

        // The write phase applies only the values whose bits are dirty, using the locals filled in
        // above. Views whose sections did not run keep what they showed before.
        if ((dirtyFlags & 0x1802L) != 0) {
            this.btnSure.setEnabled(viewModelBtnEnableGet);
        }
        // The listener objects never change, so they are attached only on a full invalidate and
        // not on each field change.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.btnSure.setOnClickListener(mCallback4);
            this.mIvClose.setOnClickListener(mCallback3);
            this.mTvResend.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            this.etEmail.setHint(viewModelEditViewHintGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // The input type is applied only when the build SDK is 3 or higher.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 3) {
                this.etEmail.setInputType(emailInputType);
            }
            // The resend text and the email info share one visibility in the code state, and the
            // nickname info has the email-state visibility.
            this.mTvResend.setVisibility(codeViewVisibility);
            this.tvEmailInfo.setVisibility(codeViewVisibility);
            this.tvNicknameInfo.setVisibility(emailViewVisibility);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // TextViewBindingAdapter.setText returns without touching the view when the text
            // already matches. A value that came from the user's own typing therefore does not
            // reset the cursor.
            TextViewBindingAdapter.setText(this.etEmail, viewModelEditValueGet);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // The first two command slots get null and only the after-text-changed function is
            // passed. A null view model passes null here as well.
            EditViewAdapter.editTextCommand(this.etEmail, null, null, viewModelEmailAfterTextChanged);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // Enabled state and color are set together, so the resend text's color always matches
            // whether it can be clicked.
            this.mTvResend.setEnabled(viewModelResendEnableGet);
            this.mTvResend.setTextColor(resendTextColor);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            TextViewBindingAdapter.setText(this.mTvResend, viewModelResendContentGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            TextViewBindingAdapter.setText(this.tvEmailInfo, viewModelEmailTextGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            TextViewBindingAdapter.setText(this.tvErrorTip, viewModelErrorTipGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            this.tvErrorTip.setVisibility(errorTipVisibility);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            TextViewBindingAdapter.setText(this.tvNicknameInfo, viewModelUserIdTextGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.quametia.blockmango.user.ui.dialog.BindEmailDialog viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // A source id other than 1, 2 or 3 does nothing.
        switch(sourceId) {
            case 1: {
                // With no view model bound, a click is ignored and nothing fails.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClose();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.resendCode();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onConfirmClick();
                }
                break;
            }
        }
    }
}
