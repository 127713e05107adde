/*
 * Binds the lock-region dialog layout to a LockRegionDialog. Only the confirm button is bound: its
 * enabled state follows the view model's btnEnable observable, and its click calls onBtnSure.
 * Setting the view model, or a btnEnable change, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings snapshots and clears those bits under the lock, re-reads and re-registers
 * btnEnable, and then updates the button.
 */
package cn.quametia.u3dbedwars.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.quametia.u3dbedwars.user.BR;
import cn.quametia.u3dbedwars.user.R;

public class UserDialogLockRegionBindingImpl extends UserDialogLockRegionBinding implements cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // The id-only views fill slots 2 to 4 of the five-slot bindings array; the root is slot 0 and
    // the button slot 1.
    sViewsWithIds.put(R.id.viewBg, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.rvList, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // listeners
  private final android.view.View.OnClickListener mCallback24;

  // dirty flags, see the flag mapping at the end of the class
  private long mDirtyFlags = -1L;

  public UserDialogLockRegionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private UserDialogLockRegionBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the single tracked observable, btnEnable, at local field id 0.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.view.View) bindings[2]
        );
    this.btnSure.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback24 = new cn.quametia.u3dbedwars.framework.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 falls within the 0x7 masks and alone satisfies the listener mask, so a full invalidate
      // refreshes the enabled state and reattaches the click listener.
      mDirtyFlags = 0x4L;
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
      setViewModel((cn.quametia.blockmango.user.ui.dialog.LockRegionDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable cn.quametia.blockmango.user.ui.dialog.LockRegionDialog ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Marks the view model as replaced. The 0x7 masks then re-fetch btnEnable from the new
      // object, while the click listener is left attached.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelBtnEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelBtnEnable(
      androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBtnEnable, int fieldId) {
    // Only the BR._all notification that ObservableField sends on a value change marks btnEnable
    // dirty; any other field id is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    cn.quametia.blockmango.user.ui.dialog.LockRegionDialog ViewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBtnEnable = null;
    java.lang.Boolean viewModelBtnEnableGet = null;

    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x7 covers all three bits, so a field change, a view-model swap and a full invalidate all
    // lead to the same read. Example: btnEnable.set(false) sets 0x1, then the value is re-read and
    // setEnabled(false) runs.
    if ((dirtyFlags & 0x7L) != 0) {


      if ((dirtyFlags & 0x7L) != 0) {

        if (ViewModel != null) {
          // read ViewModel.btnEnable
          ViewModelBtnEnable = ViewModel.getBtnEnable();
        }
        // Moves the listener for slot 0 onto the current btnEnable object, or drops it when there
        // is none.
        updateRegistration(0, ViewModelBtnEnable);


        if (ViewModelBtnEnable != null) {
          // read ViewModel.btnEnable.get()
          viewModelBtnEnableGet = ViewModelBtnEnable.get();
        }
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // safeUnbox maps a null value to false, so the button stays disabled while there is no view
      // model or no value.
      this.btnSure.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(viewModelBtnEnableGet));
    }
    if ((dirtyFlags & 0x4L) != 0) {

      this.btnSure.setOnClickListener(mCallback24);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // ViewModel != null
    boolean ViewModelJavaLangObjectNull = false;
    // ViewModel
    cn.quametia.blockmango.user.ui.dialog.LockRegionDialog ViewModel = mViewModel;

    // sourceId is not examined. Copying mViewModel into a local first keeps the null check and the
    // call on the same object.
    ViewModelJavaLangObjectNull = (ViewModel) != (null);
    if (ViewModelJavaLangObjectNull) {

      ViewModel.onBtnSure();
    }
  }

  /* flag mapping
        flag 0 (0x1L): viewModel.btnEnable
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
