/*
 * Binds the make-role screen to a ForceMakeRoleVM: its versionText field drives a text label and
 * its localBgUrl field drives a background image. Setting the model or a change to either field
 * ORs bits into mDirtyFlags and requests a rebind. executeBindings takes those bits, re-reads only
 * the affected fields, re-registers listeners on them and updates the two views. mDirtyFlags is
 * read and written under synchronized(this).
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.quametia.blockmango.user.ui.register.ForceMakeRoleVM;
import cn.quametia.u3dbedwars.user.BR;
import cn.quametia.u3dbedwars.user.R;

public class UserActivityMakeRoleBindingImpl extends UserActivityMakeRoleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // fl_container goes to slot 3 of the bindings array and becomes the parent's flContainer
        // field.
        sViewsWithIds.put(R.id.fl_container, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Background image, loaded from localBgUrl with welcome_bg as the default.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Label that shows versionText.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public UserActivityMakeRoleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: 0 to 2 from binding tags and 3 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserActivityMakeRoleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable ids: 0 for versionText and 1 for localBgUrl.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of both view masks, 0xd and 0xe, so one bit is enough to refresh
                // everything.
                mDirtyFlags = 0x8L;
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
            setViewModel((ForceMakeRoleVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ForceMakeRoleVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new model re-reads both fields and moves the
            // listeners to its fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateRegistration calls: 0 for versionText and 1 for localBgUrl.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVersionText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLocalBgUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVersionText(androidx.databinding.ObservableField<java.lang.String> ViewModelVersionText, int fieldId) {
        // Only a whole-value notification (BR._all) marks versionText dirty and requests a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocalBgUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelLocalBgUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Taking the bits and clearing them under the lock keeps a change that arrives
            // mid-pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVersionTextGet = null;
        int viewModelLocalBgUrlStr2WelcomeBgViewModelLocalBgUrlStr2R2drawableWelcome_Bg = 0;
        ForceMakeRoleVM viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelVersionText = null;
        java.lang.String viewModelLocalBgUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLocalBgUrl = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8. For example, a versionText change alone gives 0x1, which
            // runs this block, while 0x1 & 0xe is zero, so the background is not reloaded.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.versionText
                        viewModelVersionText = viewModel.getVersionText();
                    }
                    // A null model gives a null field here, which drops the earlier listener, and
                    // the label then gets null text.
                    updateRegistration(0, viewModelVersionText);


                    if (viewModelVersionText != null) {
                        // read viewModel.versionText.get()
                        viewModelVersionTextGet = viewModelVersionText.get();
                    }
            }


            // 0xe is 0x2 | 0x4 | 0x8: the block runs for a URL change, a new model, or a full
            // rebind.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.localBgUrl
                        viewModelLocalBgUrl = viewModel.getLocalBgUrl();
                    }
                    updateRegistration(1, viewModelLocalBgUrl);


                    if (viewModelLocalBgUrl != null) {
                        // read viewModel.localBgUrl.get()
                        viewModelLocalBgUrlGet = viewModelLocalBgUrl.get();
                    }

                    // default image for the background: @drawable/welcome_bg
                    viewModelLocalBgUrlStr2WelcomeBgViewModelLocalBgUrlStr2R2drawableWelcome_Bg = R.drawable.welcome_bg;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes the URL, which may be null, together with the welcome_bg fallback to the
            // ImageViewAdapter helper.
            cn.quametia.u3dbedwars.framework.base.mvvm.adapter.ImageViewAdapter.coilLoadImageWithDefault(this.mboundView1, viewModelLocalBgUrlGet, viewModelLocalBgUrlStr2WelcomeBgViewModelLocalBgUrlStr2R2drawableWelcome_Bg);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelVersionTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.versionText
        flag 1 (0x2L): viewModel.localBgUrl
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): rebind everything
      flag mapping end*/
}
