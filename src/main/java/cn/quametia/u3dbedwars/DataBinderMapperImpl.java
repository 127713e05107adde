/*
 * Returns the welcome layout's binding and leaves all other layouts to the framework module's
 * mapper, which collectDependencies hands back. BR_KEYS turns the two property ids back into their
 * names.
 */
package cn.quametia.u3dbedwars;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.quametia.u3dbedwars.databinding.AppFragmentWelcomeBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the app module's layouts (the welcome screen) to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String TAG_WELCOME = "layout/app_fragment_welcome_0";

  private static final SparseArray<String> BR_KEYS = new SparseArray<String>(2);

  static {
    BR_KEYS.put(BR._all, "_all");
    BR_KEYS.put(BR.viewModel, "viewModel");
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The root view's tag must equal the layout's marker string; a matching layout id with any
    // other tag throws rather than returning null.
    if (layoutId == R.layout.app_fragment_welcome) {
      final Object tag = view.getTag();
      if (TAG_WELCOME.equals(tag)) {
        return new AppFragmentWelcomeBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for app_fragment_welcome is invalid. Received: " + tag);
    }
    // Other layout ids get null here; the framework mapper from collectDependencies answers for
    // them.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module is built from several root views, so this always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Unknown tags map to 0, meaning the tag is not a layout of this module.
    return TAG_WELCOME.equals(tag) ? R.layout.app_fragment_welcome : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids not put in the static block return null.
    return BR_KEYS.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new cn.quametia.u3dbedwars.framework.DataBinderMapperImpl());
    return result;
  }
}
