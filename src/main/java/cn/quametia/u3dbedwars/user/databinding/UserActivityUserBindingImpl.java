/*
 * Binds a UserVM to the user_activity_user layout. An ImageView gets an image from the model's
 * localBgUrl with welcome_bg as the fallback, and a text view shows versionText. Setting the
 * model, or a change in either observable field, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears those bits and refreshes only the views whose bits are
 * set. The two ObservableFields are watched under local field ids 0 and 1, which onFieldChange
 * maps back to their flag bits.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.quametia.u3dbedwars.user.BR;
import cn.quametia.u3dbedwars.user.R;

public class UserActivityUserBindingImpl extends UserActivityUserBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Index 3 of the mapped array is this id-only FrameLayout, which is handed to the base class
    // as flContainer; indices 0 to 2 are the tagged views kept privately here.
    sViewsWithIds.put(R.id.fl_container, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView2;

  public UserActivityUserBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the three tagged views plus fl_container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private UserActivityUserBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields, matching ids 0 (versionText) and 1 (localBgUrl) as used by
    // updateRegistration and onFieldChange.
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
        // 0x8 falls inside both the 0xd and 0xe masks, so a full invalidation refreshes both the
        // text and the image.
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
      setViewModel((cn.quametia.blockmango.user.ui.UserVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable cn.quametia.blockmango.user.ui.UserVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 is in both masks, so a new model re-reads both fields and moves both registrations to
      // the new model's observables.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The casts are unchecked; ids 0 and 1 are only registered in executeBindings, with these
        // ObservableField<String> values.
        return onChangeViewModelVersionText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelLocalBgUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelVersionText(androidx.databinding.ObservableField<java.lang.String> ViewModelVersionText, int fieldId) {
    // ObservableField.set notifies through notifyChange, which uses BR._all; any other id is
    // ignored and returns false, so no rebind is queued.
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
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a change that arrives during this pass sets
    // fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String viewModelVersionTextGet = null;
    cn.quametia.blockmango.user.ui.UserVM viewModel = mViewModel;
    int drawableResourceWelcomeBg = 0;
    androidx.databinding.ObservableField<java.lang.String> viewModelLocalBgUrl = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelVersionText = null;
    java.lang.String viewModelLocalBgUrlGet = null;

    if ((dirtyFlags & 0xfL) != 0) {


        // read drawable:welcome_bg
        drawableResourceWelcomeBg = R.drawable.welcome_bg;
    }
    // 0xd combines versionText (0x1), the model (0x4) and full invalidation (0x8). If only
    // localBgUrl fired, dirtyFlags is 0x2 and 0x2 & 0xd is 0, so the text is skipped while the 0xe
    // blocks reload the image.
    if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
                // read ViewModel.versionText
                viewModelVersionText = viewModel.getVersionText();
            }
            // A null field, whether from no model or the model returning null, drops any listener
            // held on id 0. Otherwise a listener is attached, so later set calls reach
            // onChangeViewModelVersionText.
            updateRegistration(0, viewModelVersionText);


            if (viewModelVersionText != null) {
                // read ViewModel.versionText.get()
                viewModelVersionTextGet = viewModelVersionText.get();
            }
    }
    if ((dirtyFlags & 0xeL) != 0) {


            if (viewModel != null) {
                // read ViewModel.localBgUrl
                viewModelLocalBgUrl = viewModel.getLocalBgUrl();
            }
            updateRegistration(1, viewModelLocalBgUrl);


            if (viewModelLocalBgUrl != null) {
                // read ViewModel.localBgUrl.get()
                viewModelLocalBgUrlGet = viewModelLocalBgUrl.get();
            }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // The URL is null when the model or its field is null; the welcome_bg id is passed
        // alongside it in every case.
        cn.quametia.u3dbedwars.framework.base.mvvm.adapter.ImageViewAdapter.coilLoadImageWithDefault(this.mboundView1, viewModelLocalBgUrlGet, drawableResourceWelcomeBg);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelVersionTextGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): ViewModel.versionText
      flag 1 (0x2L): ViewModel.localBgUrl
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
