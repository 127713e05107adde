/*
 * Turns view-model changes into text updates. Replacing the view model or changing one of its
 * fields sets a dirty bit and asks for a rebind. The runtime then calls executeBindings, which
 * takes and clears the bits under the lock and rewrites only the text views whose bits are set.
 * updateRegistration keeps the binding listening to the ObservableField the current view model
 * holds and drops the listener on the previous one.
 */
package cn.quametia.u3dbedwars.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.quametia.u3dbedwars.BR;
import cn.quametia.u3dbedwars.R;
import cn.quametia.u3dbedwars.ui.welcome.WelcomeFragmentViewModel;

/**
 * Binds the view model's status (slot 0) and versionInfo (slot 1) to the two text views. Dirty
 * bits: 0x1 status, 0x2 versionInfo, 0x4 view model replaced, 0x8 full rebind.
 */
public class AppFragmentWelcomeBindingImpl extends AppFragmentWelcomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  private long mDirtyFlags = -1L;

  static {
    // Indices 3 and 4 place these views after the root (0) and the two bound text views (1, 2) in
    // the bindings array, which is why mapBindings is given size 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progressBar, 3);
    sViewsWithIds.put(R.id.ivProgressBarPoint, 4);
  }

  public AppFragmentWelcomeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private AppFragmentWelcomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 gives one observed slot each for status (0) and versionInfo (1),
    // matching the two updateRegistration calls.
    super(bindingComponent, root, 2, (ImageView) bindings[4], (ProgressBar) bindings[3]);
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // The full-rebind bit makes the first executeBindings write both texts, even before a view
    // model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((WelcomeFragmentViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable WelcomeFragmentViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Only whole-object notifications (BR._all), which ObservableField.set sends, from slots 0 or
    // 1 mark a bit; returning false tells the runtime that nothing needs rebinding.
    if (fieldId != BR._all || localFieldId > 1) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WelcomeFragmentViewModel viewModel = mViewModel;
    // 0xd is 0x1|0x4|0x8. A change to versionInfo alone gives 0x2, and 0x2 & 0xd is 0, so the
    // status text is left untouched.
    if ((dirtyFlags & 0xdL) != 0) {
      ObservableField<String> status = viewModel != null ? viewModel.getStatus() : null;
      // With a null view model, registering null removes the old listener, and the text is set to
      // null.
      updateRegistration(0, status);
      this.mboundView1.setText(status != null ? status.get() : null);
    }
    // 0xe is 0x2|0x4|0x8, so this text is rewritten when versionInfo changes, when the model is
    // replaced, or on a full rebind.
    if ((dirtyFlags & 0xeL) != 0) {
      ObservableField<String> versionInfo = viewModel != null ? viewModel.getVersionInfo() : null;
      updateRegistration(1, versionInfo);
      this.mboundView2.setText(versionInfo != null ? versionInfo.get() : null);
    }
  }
}
