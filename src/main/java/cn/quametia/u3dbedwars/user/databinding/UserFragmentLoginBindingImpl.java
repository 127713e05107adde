/*
 * Binds the login screen layout to a LoginVM. It keeps the views' text, enabled state, visibility
 * and password-eye icon in step with the view model's ObservableField and LiveData values, and
 * sends eight clicks back to view-model methods. Each observed source owns one bit in mDirtyFlags,
 * which its change handler sets. setViewModel adds 0x400 and invalidateAll sets 0x800; after
 * requestRebind, executeBindings takes and clears the flags and updates only the views whose masks
 * overlap them. Clicks go through OnClickListener objects holding ids 1-8, which call
 * _internalCallbackOnClick, and that method reads the current view model at click time.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import cn.quametia.blockmango.user.ui.login.LoginVM;
import cn.quametia.u3dbedwars.framework.base.mvvm.adapter.EditViewAdapter;
import cn.quametia.u3dbedwars.user.BR;
import cn.quametia.u3dbedwars.user.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class UserFragmentLoginBindingImpl extends UserFragmentLoginBinding implements cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout has no included layouts; it is passed to mapBindings together
     * with sViewsWithIds.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the five views that have ids but no binding expressions to slots 15-19 of the bindings
     * array, so mapBindings can place them after the 0-14 slots of the root and the bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewBg, 15);
        sViewsWithIds.put(R.id.tvTitle, 16);
        sViewsWithIds.put(R.id.viewLeftLine, 17);
        sViewsWithIds.put(R.id.tvBottomTip, 18);
        sViewsWithIds.put(R.id.viewRightLine, 19);
    }
    /**
     * Starts with every bit set (-1L), so hasPendingBindings reports true even before the
     * constructor's invalidateAll replaces the value with 0x800. Bits 0x1-0x200 belong to the ten
     * observed sources (local field ids 0-9), 0x400 to the view model variable and 0x800 to a full
     * rebind.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;
    /**
     * The error tip label is private here because the superclass constructor takes no slot for it;
     * it is read from bindings[5] in the constructor.
     */
    private final androidx.appcompat.widget.AppCompatTextView tvErrorTip;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each listener is built with its own source id (1-8), and that id picks the branch of
     * _internalCallbackOnClick; for example mCallback27 carries 3 and leads to onLoginClick. The
     * objects are created once and reused, so later rebinds do not allocate new listeners.
     */
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback26;

    public UserFragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 20-slot array must cover the highest index used: index 0 is the root, 1-14 are the
        // bound views and 15-19 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private UserFragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the count of observable local fields and must match the ids 0-9 used by
        // updateRegistration and by the cases of onFieldChange.
        super(bindingComponent, root, 10
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[13]
            );
        // Clears the tag on each view that mapBindings located through it, so the tag does not
        // stay behind on the live view.
        this.btnLogin.setTag(null);
        this.etAccount.setTag(null);
        this.etPassword.setTag(null);
        this.ivPasswordEye.setTag(null);
        this.ivUserRecord.setTag(null);
        // The root and the error tip are not among the superclass's fields, so they are cast out
        // of slots 0 and 5 here.
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootConstraintLayout.setTag(null);
        this.tvErrorTip = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.tvErrorTip.setTag(null);
        this.tvFacebookLogin.setTag(null);
        this.tvForgetPassword.setTag(null);
        this.tvGoogleLogin.setTag(null);
        this.tvRegister.setTag(null);
        this.tvTwitterLogin.setTag(null);
        this.viewFacebookLoginBg.setTag(null);
        this.viewGoogleLoginBg.setTag(null);
        this.viewTwitterLoginBg.setTag(null);
        // Links the root view back to this binding before the listeners are created and the first
        // rebind is requested.
        setRootTag(root);
        // listeners
        mCallback27 = new cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener(this, 3);
        mCallback30 = new cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener(this, 6);
        mCallback28 = new cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener(this, 4);
        mCallback32 = new cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener(this, 8);
        mCallback31 = new cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener(this, 7);
        mCallback25 = new cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener(this, 1);
        mCallback29 = new cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener(this, 5);
        mCallback26 = new cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener(this, 2);
        // Sets 0x800 and asks for a rebind, so the first executeBindings fills every view and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than OR-ing them in; 0x800 is part of every mask used in
            // executeBindings, so this one bit alone causes a full rebind.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the -1L starting value, counts as pending.
            // executeBindings resets the flags to 0, which ends the pending state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any variable id other than BR.viewModel, so the caller can tell that this
     * layout does not declare that variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The object is cast to LoginVM without a check, so a view model variable of another type
        // throws ClassCastException here.
        if (BR.viewModel == variableId) {
            setViewModel((LoginVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(LoginVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is in every mask in executeBindings, so a new view model re-reads all of
            // its sources and re-registers the listeners. Only 0x800 attaches the click listeners,
            // and those need no reattaching because each click reads mViewModel at that moment.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot given to updateRegistration or updateLiveDataRegistration
        // in executeBindings. Each case casts to the type registered in that slot and sets the
        // matching dirty bit, for example slot 3 (password) sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTwitterLoginText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGoogleLoginText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFacebookLoginText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLoginStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelEyeOpened((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelErrorTipShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelIsGuest((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelErrorTip((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Returns false for unknown slots, so no rebind is requested for them.
        return false;
    }
    private boolean onChangeViewModelTwitterLoginText(androidx.databinding.ObservableField<java.lang.String> ViewModelTwitterLoginText, int fieldId) {
        // Reacts only to BR._all, a change of the whole value. Any other property id returns false
        // and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoogleLoginText(androidx.databinding.ObservableField<java.lang.String> ViewModelGoogleLoginText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFacebookLoginText(androidx.databinding.ObservableField<java.lang.String> ViewModelFacebookLoginText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginStatus(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoginStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEyeOpened(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEyeOpened, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsername(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorTipShow(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelErrorTipShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsGuest(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsGuest, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorTip(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and zeroes them in one locked step. A change that arrives while binding
        // sets fresh bits and is handled on the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTwitterLoginTextGet = null;
        // Reads mViewModel once, so every read in this pass uses the same instance even if
        // setViewModel runs meanwhile. When it is null every source stays null and the values fall
        // back to null, false or 0.
        cn.quametia.blockmango.user.ui.login.LoginVM viewModel = mViewModel;
        java.lang.String viewModelErrorTipGet = null;
        java.lang.String viewModelFacebookLoginTextGet = null;
        java.lang.String viewModelGoogleLoginTextGet = null;
        java.lang.String viewModelPasswordGet = null;
        java.lang.String viewModelUsernameGet = null;
        java.lang.String viewModelLoginStatusButtonText = null;
        boolean viewModelLoginStatusNot = false;
        boolean viewModelEyeOpenedGet = false;
        boolean viewModelErrorTipShowGet = false;
        Function1<String, Unit> viewModelAccountAfterTextChanged = null;
        Function1<String, Unit> viewModelPasswordAfterTextChanged = null;
        MutableLiveData<Boolean> viewModelIsGuest = null;
        java.lang.Boolean viewModelIsGuestGet = null;
        int viewModelIsGuestPasswordVisibility = 0;
        boolean viewModelIsGuestNot = false;
        boolean viewModelIsGuestNotUnboxed = false;
        int viewModelErrorTipVisibility = 0;
        Drawable viewModelEyeOpenedDrawable = null;

        // 0xfff covers the twelve low bits. Higher bits (0x1000 and up) are set only on the local
        // copy, to record which branch each boolean took for the steps that follow.
        if ((dirtyFlags & 0xfffL) != 0) {

            // Each mask is 0xc00 plus the source's own bit; 0xc01 means a full rebind, a new view
            // model, or a change of the slot-0 login text. The other single-source blocks below
            // follow the same pattern.
            if ((dirtyFlags & 0xc01L) != 0) {
                    ObservableField<String> viewModelTwitterLoginText = null;
                    if (viewModel != null) {
                        // read viewModel.twitterLoginText
                        viewModelTwitterLoginText = viewModel.getTwitterLoginText();
                    }
                    // Moves the slot-0 listener to the current ObservableField, or drops it when
                    // the field is null, so later changes to that field reach onFieldChange case
                    // 0.
                    updateRegistration(0, viewModelTwitterLoginText);

                    if (viewModelTwitterLoginText != null) {
                        // read viewModel.twitterLoginText.get()
                        viewModelTwitterLoginTextGet = viewModelTwitterLoginText.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                    ObservableField<String> viewModelGoogleLoginText = null;
                    if (viewModel != null) {
                        // read viewModel.googleLoginText
                        viewModelGoogleLoginText = viewModel.getGoogleLoginText();
                    }
                    updateRegistration(1, viewModelGoogleLoginText);

                    if (viewModelGoogleLoginText != null) {
                        // read viewModel.googleLoginText.get()
                        viewModelGoogleLoginTextGet = viewModelGoogleLoginText.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                    ObservableField<String> viewModelFacebookLoginText = null;
                    if (viewModel != null) {
                        // read viewModel.facebookLoginText
                        viewModelFacebookLoginText = viewModel.getFacebookLoginText();
                    }
                    updateRegistration(2, viewModelFacebookLoginText);

                    if (viewModelFacebookLoginText != null) {
                        // read viewModel.facebookLoginText.get()
                        viewModelFacebookLoginTextGet = viewModelFacebookLoginText.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    MutableLiveData<String> viewModelPassword = null;
                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    // LiveData sources use updateLiveDataRegistration instead of
                    // updateRegistration, so their observation goes through the binding's
                    // lifecycle owner rather than an Observable callback.
                    updateLiveDataRegistration(3, viewModelPassword);

                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGet = viewModelPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                    ObservableField<Boolean> viewModelLoginStatus = null;
                    if (viewModel != null) {
                        // read viewModel.loginStatus
                        viewModelLoginStatus = viewModel.getLoginStatus();
                    }
                    // safeUnbox turns a null ObservableField, or a null value in it, into false,
                    // so a missing login status shows as not logging in.
                    updateRegistration(4, viewModelLoginStatus);

                    // read viewModel.loginStatus.get()
                    boolean viewModelLoginStatusGet = ViewDataBinding.safeUnbox(viewModelLoginStatus != null ? viewModelLoginStatus.get() : null);
                // Records the branch in the local flags: 0x8000 for true, 0x4000 for false.
                if((dirtyFlags & 0xc10L) != 0) {
                    if(viewModelLoginStatusGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read viewModel.loginStatus.get() ? R.string.user_login_status : R.string.user_login
                    if (viewModelLoginStatusGet) {
                        // Example: loginStatus true gives the user_login_status text, and
                        // viewModelLoginStatusNot becomes false, so btnLogin is disabled further
                        // down. False gives user_login and an enabled button.
                        viewModelLoginStatusButtonText = btnLogin.getResources().getString(R.string.user_login_status);
                    }
                    else {
                        viewModelLoginStatusButtonText = btnLogin.getResources().getString(R.string.user_login);
                    }
                    // read !viewModel.loginStatus.get()
                    viewModelLoginStatusNot = !viewModelLoginStatusGet;
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                    ObservableField<Boolean> viewModelEyeOpened = null;
                    if (viewModel != null) {
                        // read viewModel.eyeOpened
                        viewModelEyeOpened = viewModel.getEyeOpened();
                    }
                    updateRegistration(5, viewModelEyeOpened);

                    // read viewModel.eyeOpened.get()
                    viewModelEyeOpenedGet = ViewDataBinding.safeUnbox(viewModelEyeOpened != null ? viewModelEyeOpened.get() : null);
                // Records which eye icon to use: 0x20000 when the password is shown, 0x10000 when
                // it is hidden. The drawable is chosen from these bits after the batch.
                if((dirtyFlags & 0xc20L) != 0) {
                    if(viewModelEyeOpenedGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                    MutableLiveData<String> viewModelUsername = null;
                    if (viewModel != null) {
                        // read viewModel.username
                        viewModelUsername = viewModel.getUsername();
                    }
                    updateLiveDataRegistration(6, viewModelUsername);

                    if (viewModelUsername != null) {
                        // read viewModel.username.getValue()
                        viewModelUsernameGet = viewModelUsername.getValue();
                    }
            }
            // 0xd80 adds isGuest (0x100) to errorTipShow (0x80), because the tip's visibility
            // depends on both values.
            if ((dirtyFlags & 0xd80L) != 0) {
                    ObservableField<Boolean> viewModelErrorTipShow = null;
                    if (viewModel != null) {
                        // read viewModel.errorTipShow
                        viewModelErrorTipShow = viewModel.getErrorTipShow();
                    }
                    updateRegistration(7, viewModelErrorTipShow);

                    // read viewModel.errorTipShow.get()
                    viewModelErrorTipShowGet = ViewDataBinding.safeUnbox(viewModelErrorTipShow != null ? viewModelErrorTipShow.get() : null);
                // 0x80000 marks errorTipShow as true and triggers the isGuest re-read after the
                // batch; 0x40000 marks it false.
                if((dirtyFlags & 0xd80L) != 0) {
                    if(viewModelErrorTipShowGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            // The after-text-changed functions are read only on a full rebind or a view model
            // change (0xc00), because they are plain getters with no observable behind them.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordAfterTextChanged
                        viewModelPasswordAfterTextChanged = viewModel.getPasswordAfterTextChanged();
                        // read viewModel.accountAfterTextChanged
                        viewModelAccountAfterTextChanged = viewModel.getAccountAfterTextChanged();
                    }
            }
            // Runs for a full rebind, a new view model, or an isGuest change. When only
            // errorTipShow changed, this block is skipped and the isGuest read after the batch
            // supplies the value instead.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isGuest
                        viewModelIsGuest = viewModel.isGuest();
                    }
                    updateLiveDataRegistration(8, viewModelIsGuest);

                    if (viewModelIsGuest != null) {
                        // read viewModel.isGuest.getValue()
                        viewModelIsGuestGet = viewModelIsGuest.getValue();
                    }
                    // A null LiveData or a null value unboxes to false, so the user is treated as
                    // not a guest.
                    boolean viewModelIsGuestUnboxed = ViewDataBinding.safeUnbox(viewModelIsGuestGet);
                if((dirtyFlags & 0xd00L) != 0) {
                    if(viewModelIsGuestUnboxed) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read viewModel.isGuest.getValue() ? View.INVISIBLE : View.VISIBLE
                    viewModelIsGuestPasswordVisibility = viewModelIsGuestUnboxed ? View.INVISIBLE : View.VISIBLE;
                    // read !viewModel.isGuest.getValue()
                    viewModelIsGuestNot = !viewModelIsGuestUnboxed;
                    // Example: isGuest true gives INVISIBLE for the password field and its eye
                    // icon, and false for the enabled flag. A null value gives VISIBLE and
                    // enabled.
                    viewModelIsGuestNotUnboxed = ViewDataBinding.safeUnbox(Boolean.valueOf(viewModelIsGuestNot));
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                    MutableLiveData<String> viewModelErrorTip = null;
                    if (viewModel != null) {
                        // read viewModel.errorTip
                        viewModelErrorTip = viewModel.getErrorTip();
                    }
                    updateLiveDataRegistration(9, viewModelErrorTip);

                    if (viewModelErrorTip != null) {
                        // read viewModel.errorTip.getValue()
                        viewModelErrorTipGet = viewModelErrorTip.getValue();
                    }
            }
        }
        // batch finished
        int eyeOpenResource = (dirtyFlags & 0x20000L) != 0 ? R.mipmap.user_login_eye_open : 0;
        // Only one of 0x20000 and 0x10000 is set in a given pass, so one resource id is real and
        // the other is 0. The drawable lookup below picks the real one through the same eyeOpened
        // value.
        int eyeCloseResource = (dirtyFlags & 0x10000L) != 0 ? R.mipmap.user_login_eye_close : 0;
        // Needed when errorTipShow is true but the isGuest block above did not run. Without this
        // read, viewModelIsGuestNot would keep its default false and the tip would stay hidden for
        // every user.
        if ((dirtyFlags & 0x80000L) != 0) {
                // the error tip is only visible for non-guest users
                if (viewModel != null) {
                    // read viewModel.isGuest
                    viewModelIsGuest = viewModel.isGuest();
                }
                // Registers slot 8 again with the same LiveData, so later isGuest changes still
                // set 0x100 after this path.
                updateLiveDataRegistration(8, viewModelIsGuest);

                if (viewModelIsGuest != null) {
                    // read viewModel.isGuest.getValue()
                    viewModelIsGuestGet = viewModelIsGuest.getValue();
                }
                boolean viewModelIsGuestUnboxed = ViewDataBinding.safeUnbox(viewModelIsGuestGet);
            // The inner test uses the isGuest mask 0xd00, so the branch bits are recorded only
            // when isGuest itself is being rebound.
            if((dirtyFlags & 0xd00L) != 0) {
                if(viewModelIsGuestUnboxed) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                viewModelIsGuestNot = !viewModelIsGuestUnboxed;
        }
        // Example: eyeOpened true sets 0x20000, so eyeOpenResource is user_login_eye_open and that
        // drawable is loaded. False loads user_login_eye_close.
        if ((dirtyFlags & 0xc20L) != 0) {
                // read viewModel.eyeOpened.get() ? R.mipmap.user_login_eye_open : R.mipmap.user_login_eye_close
                viewModelEyeOpenedDrawable = ContextCompat.getDrawable(getRoot().getContext(), viewModelEyeOpenedGet ? eyeOpenResource : eyeCloseResource);
        }
        // Example: errorTipShow true and isGuest false give VISIBLE. errorTipShow false, or a
        // guest user, gives GONE, so the tip takes no layout space.
        if ((dirtyFlags & 0xd80L) != 0) {
                // read viewModel.errorTipShow.get() ? !viewModel.isGuest.getValue() : false
                boolean viewModelErrorTipVisible = viewModelErrorTipShowGet ? viewModelIsGuestNot : false;
            // Records the tip's visibility choice in the local flags: 0x200000 for visible,
            // 0x100000 for gone.
            if((dirtyFlags & 0xd80L) != 0) {
                if(viewModelErrorTipVisible) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
                viewModelErrorTipVisibility = viewModelErrorTipVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // The button is enabled only while loginStatus is false, so it cannot be pressed again
            // while a login is shown as running.
            this.btnLogin.setEnabled(viewModelLoginStatusNot);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLogin, viewModelLoginStatusButtonText);
        }
        // Listeners are attached only on a full rebind (0x800); a new view model alone does not
        // reattach them.
        if ((dirtyFlags & 0x800L) != 0) {
            this.btnLogin.setOnClickListener(mCallback27);
            this.ivPasswordEye.setOnClickListener(mCallback26);
            this.ivUserRecord.setOnClickListener(mCallback25);
            this.tvForgetPassword.setOnClickListener(mCallback28);
            this.tvRegister.setOnClickListener(mCallback29);
            this.viewFacebookLoginBg.setOnClickListener(mCallback31);
            this.viewGoogleLoginBg.setOnClickListener(mCallback30);
            this.viewTwitterLoginBg.setOnClickListener(mCallback32);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, viewModelUsernameGet);
        }
        // Only the after-text-changed function is passed, with null for the other two callbacks.
        // These functions are how typed account and password text reach the view model.
        if ((dirtyFlags & 0xc00L) != 0) {
            EditViewAdapter.editTextCommand(this.etAccount, null, null, viewModelAccountAfterTextChanged);
            EditViewAdapter.editTextCommand(this.etPassword, null, null, viewModelPasswordAfterTextChanged);
        }
        // A guest sees no password field or eye icon, and the field is also disabled so it cannot
        // take input while hidden.
        if ((dirtyFlags & 0xd00L) != 0) {
            this.etPassword.setEnabled(viewModelIsGuestNotUnboxed);
            this.etPassword.setVisibility(viewModelIsGuestPasswordVisibility);
            this.ivPasswordEye.setVisibility(viewModelIsGuestPasswordVisibility);
        }
        // Writes the password LiveData value into the field; with no view model or a null value,
        // null is passed as the text.
        if ((dirtyFlags & 0xc08L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGet);
        }
        // Both values come from the same eyeOpened read, so the password mask and the eye icon
        // always agree.
        if ((dirtyFlags & 0xc20L) != 0) {
            EditViewAdapter.editTextShowPassword(this.etPassword, viewModelEyeOpenedGet);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPasswordEye, viewModelEyeOpenedDrawable);
        }
        // The tip text (0x200) is bound apart from its visibility (0xd80), so a text change does
        // not recompute whether the tip is shown.
        if ((dirtyFlags & 0xe00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvErrorTip, viewModelErrorTipGet);
        }
        if ((dirtyFlags & 0xd80L) != 0) {
            this.tvErrorTip.setVisibility(viewModelErrorTipVisibility);
        }
        // The three third-party login labels each follow their own ObservableField (bits 0x4, 0x2
        // and 0x1) and update independently.
        if ((dirtyFlags & 0xc04L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFacebookLogin, viewModelFacebookLoginTextGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoogleLogin, viewModelGoogleLoginTextGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTwitterLogin, viewModelTwitterLoginTextGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The sourceId is the id given to each OnClickListener in the constructor: 1 the user
        // record icon, 2 the password eye, 3 the login button, 4 forget password, 5 register, and
        // 6-8 the three third-party login backgrounds.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                LoginVM viewModel_1 = mViewModel;
                // viewModel != null
                boolean viewModelNull_1 = false;

                // The view model is copied into a local before the null check, so a concurrent
                // setViewModel cannot null it between the check and the call. A click with no view
                // model set does nothing.
                viewModelNull_1 = (viewModel_1) != (null);
                if (viewModelNull_1) {

                    viewModel_1.onUserRecordClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                LoginVM viewModel_2 = mViewModel;
                // viewModel != null
                boolean viewModelNull_2 = false;

                viewModelNull_2 = (viewModel_2) != (null);
                if (viewModelNull_2) {

                    viewModel_2.onEyeClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                LoginVM viewModel_3 = mViewModel;
                // viewModel != null
                boolean viewModelNull_3 = false;

                viewModelNull_3 = (viewModel_3) != (null);
                if (viewModelNull_3) {

                    viewModel_3.onLoginClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                LoginVM viewModel_4 = mViewModel;
                // viewModel != null
                boolean viewModelNull_4 = false;

                viewModelNull_4 = (viewModel_4) != (null);
                if (viewModelNull_4) {

                    viewModel_4.onFindPasswordClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                LoginVM viewModel_5 = mViewModel;
                // viewModel != null
                boolean viewModelNull_5 = false;

                viewModelNull_5 = (viewModel_5) != (null);
                if (viewModelNull_5) {

                    viewModel_5.onRegisterClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                LoginVM viewModel_6 = mViewModel;
                // viewModel != null
                boolean viewModelNull_6 = false;

                viewModelNull_6 = (viewModel_6) != (null);
                if (viewModelNull_6) {

                    viewModel_6.onGoogleLogin();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                LoginVM viewModel_7 = mViewModel;
                // viewModel != null
                boolean viewModelNull_7 = false;

                viewModelNull_7 = (viewModel_7) != (null);
                if (viewModelNull_7) {

                    viewModel_7.onFacebookLogin();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                LoginVM viewModel_8 = mViewModel;
                // viewModel != null
                boolean viewModelNull_8 = false;

                viewModelNull_8 = (viewModel_8) != (null);
                if (viewModelNull_8) {

                    viewModel_8.onTwitterLogin();
                }
                break;
            }
            // Ids outside 1-8 are ignored.
            default: {
                break;
            }
        }
    }
}
