/*
 * Turns a layout resource id plus an inflated root view into the matching generated binding, for
 * the two dialog layouts of this module. A layout id is first mapped to a small local constant.
 * The root view's tag must then equal the expected layout tag string before a binding is built.
 * Tag strings also map back to layout ids, and variable ids map to their names. The mappers of
 * dependent modules are listed so that their layouts resolve too.
 */
package cn.quametia.u3dbedwars.framework;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.quametia.u3dbedwars.framework.databinding.FwAlertDialogBindingImpl;
import cn.quametia.u3dbedwars.framework.databinding.FwMessageDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FWALERTDIALOG = 1;

  private static final int LAYOUT_FWMESSAGEDIALOG = 2;

  /**
   * Maps a layout resource id to a local constant. SparseIntArray.get returns 0 for an absent key,
   * so 0 means the layout is not one of this module's.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fw_alert_dialog, LAYOUT_FWALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fw_message_dialog, LAYOUT_FWMESSAGEDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts not in the table skip straight to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched, so this throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FWALERTDIALOG: {
          if ("layout/fw_alert_dialog_0".equals(tag)) {
            return new FwAlertDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fw_alert_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FWMESSAGEDIALOG: {
          if ("layout/fw_message_dialog_0".equals(tag)) {
            return new FwMessageDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fw_message_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The switch below lists no layout, so for a non-empty array this only checks the first view's
    // tag and then returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unrecognised tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id that is not in the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.quametia.u3dbedwars.reslib.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fw_alert_dialog_0", R.layout.fw_alert_dialog);
      sKeys.put("layout/fw_message_dialog_0", R.layout.fw_message_dialog);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "ViewModel");
      sKeys.put(2, "viewModel");
    }
  }
}
