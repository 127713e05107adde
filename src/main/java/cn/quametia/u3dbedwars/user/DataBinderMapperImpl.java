/*
 * Turns an Android layout resource id and its inflated root view into the matching binding object
 * for one of this module's 32 layouts, and answers the reverse and name lookups the data-binding
 * library asks of a mapper. getDataBinder first translates the resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 32. It then checks that the view's tag
 * names the same layout before constructing the binding. getLayoutId goes the other way, from a
 * tag string to a resource id, through InnerLayoutIdLookup, and convertBrIdToString names the
 * three binding variable ids through InnerBrLookup. collectDependencies returns mappers from other
 * modules, and every lookup table is static and filled once, when its class is initialized.
 */
package cn.quametia.u3dbedwars.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.quametia.u3dbedwars.user.databinding.UserActivityBlockedBindingImpl;
import cn.quametia.u3dbedwars.user.databinding.UserActivityChangePasswordBindingImpl;
import cn.quametia.u3dbedwars.user.databinding.UserActivityMakeRoleBindingImpl;
import cn.quametia.u3dbedwars.user.databinding.UserActivityThirdLoginActivityBindingImpl;
import cn.quametia.u3dbedwars.user.databinding.UserActivityUserBindingImpl;
import cn.quametia.u3dbedwars.user.databinding.UserDialogBindEmailBindingImpl;
import cn.quametia.u3dbedwars.user.databinding.UserDialogCheckPasswordBindingImpl;
import cn.quametia.u3dbedwars.user.databinding.UserDialogCodeVerifyBindingImpl;
import cn.quametia.u3dbedwars.user.databinding.UserDialogLockRegionBindingImpl;
import cn.quametia.u3dbedwars.user.databinding.UserDialogModifyPasswordBindingImpl;
import cn.quametia.u3dbedwars.user.databinding.UserDialogProfileManagerBindingImpl;
import cn.quametia.u3dbedwars.user.databinding.UserDialogRegisterFinishedBindingImpl;
import cn.quametia.u3dbedwars.user.databinding.UserDialogRemoveAccountBindingImpl;
import cn.quametia.u3dbedwars.user.databinding.UserDialogSettingAccountBindingImpl;
import cn.quametia.u3dbedwars.user.databinding.UserDialogSettingPasswordBindingImpl;
import cn.quametia.u3dbedwars.user.databinding.UserDialogUserAgreementBindingImpl;
import cn.quametia.u3dbedwars.user.databinding.UserFragmentFindByEmailBindingImpl;
import cn.quametia.u3dbedwars.user.databinding.UserFragmentFindByQuestionBindingImpl;
import cn.quametia.u3dbedwars.user.databinding.UserFragmentFindHomeBindingImpl;
import cn.quametia.u3dbedwars.user.databinding.UserFragmentFindInputUserIdBindingImpl;
import cn.quametia.u3dbedwars.user.databinding.UserFragmentFindModeListBindingImpl;
import cn.quametia.u3dbedwars.user.databinding.UserFragmentFindPasswordBindingImpl;
import cn.quametia.u3dbedwars.user.databinding.UserFragmentLoginBindingImpl;
import cn.quametia.u3dbedwars.user.databinding.UserFragmentMakeRoleBindingImpl;
import cn.quametia.u3dbedwars.user.databinding.UserFragmentRegisterBindingImpl;
import cn.quametia.u3dbedwars.user.databinding.UserFragmentRegisterHostBindingImpl;
import cn.quametia.u3dbedwars.user.databinding.UserFragmentResetPasswordBindingImpl;
import cn.quametia.u3dbedwars.user.databinding.UserFragmentWebBindingImpl;
import cn.quametia.u3dbedwars.user.databinding.UserItemLockRegionBindingImpl;
import cn.quametia.u3dbedwars.user.databinding.UserPopupAccountListBindingImpl;
import cn.quametia.u3dbedwars.user.databinding.UserPopupAccountListItemBindingImpl;
import cn.quametia.u3dbedwars.user.databinding.UserSafeCtrlDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields of their own: every table is static, so any number of mapper instances
 * share the same lookups, and creating one costs nothing beyond the object.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold.
   * The value 0 therefore means "not a layout of this module", and the localizedLayoutId > 0
   * checks in both getDataBinder methods depend on no constant ever being 0. Each constant must
   * also be unique, or two layouts would share one switch case.
   */
  private static final int LAYOUT_USERACTIVITYBLOCKED = 1;

  private static final int LAYOUT_USERACTIVITYCHANGEPASSWORD = 2;

  private static final int LAYOUT_USERACTIVITYMAKEROLE = 3;

  private static final int LAYOUT_USERACTIVITYTHIRDLOGINACTIVITY = 4;

  private static final int LAYOUT_USERACTIVITYUSER = 5;

  private static final int LAYOUT_USERDIALOGBINDEMAIL = 6;

  private static final int LAYOUT_USERDIALOGCHECKPASSWORD = 7;

  private static final int LAYOUT_USERDIALOGCODEVERIFY = 8;

  private static final int LAYOUT_USERDIALOGLOCKREGION = 9;

  private static final int LAYOUT_USERDIALOGMODIFYPASSWORD = 10;

  private static final int LAYOUT_USERDIALOGPROFILEMANAGER = 11;

  private static final int LAYOUT_USERDIALOGREGISTERFINISHED = 12;

  private static final int LAYOUT_USERDIALOGREMOVEACCOUNT = 13;

  private static final int LAYOUT_USERDIALOGSETTINGACCOUNT = 14;

  private static final int LAYOUT_USERDIALOGSETTINGPASSWORD = 15;

  private static final int LAYOUT_USERDIALOGUSERAGREEMENT = 16;

  private static final int LAYOUT_USERFRAGMENTFINDBYEMAIL = 17;

  private static final int LAYOUT_USERFRAGMENTFINDBYQUESTION = 18;

  private static final int LAYOUT_USERFRAGMENTFINDHOME = 19;

  private static final int LAYOUT_USERFRAGMENTFINDINPUTUSERID = 20;

  private static final int LAYOUT_USERFRAGMENTFINDMODELIST = 21;

  private static final int LAYOUT_USERFRAGMENTFINDPASSWORD = 22;

  private static final int LAYOUT_USERFRAGMENTLOGIN = 23;

  private static final int LAYOUT_USERFRAGMENTMAKEROLE = 24;

  private static final int LAYOUT_USERFRAGMENTREGISTER = 25;

  private static final int LAYOUT_USERFRAGMENTREGISTERHOST = 26;

  private static final int LAYOUT_USERFRAGMENTRESETPASSWORD = 27;

  private static final int LAYOUT_USERFRAGMENTWEB = 28;

  private static final int LAYOUT_USERITEMLOCKREGION = 29;

  private static final int LAYOUT_USERPOPUPACCOUNTLIST = 30;

  private static final int LAYOUT_USERPOPUPACCOUNTLISTITEM = 31;

  /**
   * The highest local id equals the number of layouts, 32. A new layout would take 33 and need a
   * matching case in the switch of getDataBinder.
   */
  private static final int LAYOUT_USERSAFECTRLDIALOG = 32;

  /**
   * Keyed by the R.layout resource id, with the local constant as the value. The capacity of 32
   * equals the number of entries put below. If two resource ids were equal, the later put would
   * overwrite the earlier one and one layout would become unreachable.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // This block runs once at class load, before any getDataBinder call can read the table. Adding
    // a layout takes four matching edits: a constant, a put here, a case in getDataBinder and a
    // tag entry in InnerLayoutIdLookup. Without the put, getDataBinder returns null for that
    // layout; without the case, the switch matches nothing and it also returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_blocked, LAYOUT_USERACTIVITYBLOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_change_password, LAYOUT_USERACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_make_role, LAYOUT_USERACTIVITYMAKEROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_third_login_activity, LAYOUT_USERACTIVITYTHIRDLOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_user, LAYOUT_USERACTIVITYUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_dialog_bind_email, LAYOUT_USERDIALOGBINDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_dialog_check_password, LAYOUT_USERDIALOGCHECKPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_dialog_code_verify, LAYOUT_USERDIALOGCODEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_dialog_lock_region, LAYOUT_USERDIALOGLOCKREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_dialog_modify_password, LAYOUT_USERDIALOGMODIFYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_dialog_profile_manager, LAYOUT_USERDIALOGPROFILEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_dialog_register_finished, LAYOUT_USERDIALOGREGISTERFINISHED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_dialog_remove_account, LAYOUT_USERDIALOGREMOVEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_dialog_setting_account, LAYOUT_USERDIALOGSETTINGACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_dialog_setting_password, LAYOUT_USERDIALOGSETTINGPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_dialog_user_agreement, LAYOUT_USERDIALOGUSERAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_find_by_email, LAYOUT_USERFRAGMENTFINDBYEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_find_by_question, LAYOUT_USERFRAGMENTFINDBYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_find_home, LAYOUT_USERFRAGMENTFINDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_find_input_user_id, LAYOUT_USERFRAGMENTFINDINPUTUSERID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_find_mode_list, LAYOUT_USERFRAGMENTFINDMODELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_find_password, LAYOUT_USERFRAGMENTFINDPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_login, LAYOUT_USERFRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_make_role, LAYOUT_USERFRAGMENTMAKEROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_register, LAYOUT_USERFRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_register_host, LAYOUT_USERFRAGMENTREGISTERHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_reset_password, LAYOUT_USERFRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_web, LAYOUT_USERFRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_lock_region, LAYOUT_USERITEMLOCKREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_popup_account_list, LAYOUT_USERPOPUPACCOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_popup_account_list_item, LAYOUT_USERPOPUPACCOUNTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_safe_ctrl_dialog, LAYOUT_USERSAFECTRLDIALOG);
  }

  /**
   * Resolves the layout in two stages, first by resource id and then by view tag, and only
   * constructs a binding when both agree. It returns null for layouts this module does not know
   * and throws for known layouts whose view is untagged or carries the wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id that is not in the table, get yields 0. The method then skips the tag
    // check entirely and falls to return null, so views from other modules never need a tag here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag on a layout this module owns is treated as an error rather than as "not mine".
      // The method throws RuntimeException instead of returning null, so a view built without the
      // expected tag fails at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares a fixed "layout/<name>_0" literal against the tag with equals on the
      // literal, so a tag that is not a String, or one with any other suffix, simply does not
      // match. The case then throws IllegalArgumentException that includes the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_USERACTIVITYBLOCKED: {
          // Only the "_0" form of the tag is accepted for each layout; no case in this switch has
          // a second tag variant.
          if ("layout/user_activity_blocked_0".equals(tag)) {
            return new UserActivityBlockedBindingImpl(component, view);
          }
          // Reached when the resource id matched this layout but the tag did not. Example: id
          // R.layout.user_activity_blocked with tag "layout/user_fragment_login_0" throws here and
          // does not try the login case.
          throw new IllegalArgumentException("The tag for user_activity_blocked is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYCHANGEPASSWORD: {
          if ("layout/user_activity_change_password_0".equals(tag)) {
            return new UserActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYMAKEROLE: {
          if ("layout/user_activity_make_role_0".equals(tag)) {
            return new UserActivityMakeRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_make_role is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYTHIRDLOGINACTIVITY: {
          if ("layout/user_activity_third_login_activity_0".equals(tag)) {
            return new UserActivityThirdLoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_third_login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYUSER: {
          if ("layout/user_activity_user_0".equals(tag)) {
            return new UserActivityUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_user is invalid. Received: " + tag);
        }
        case  LAYOUT_USERDIALOGBINDEMAIL: {
          if ("layout/user_dialog_bind_email_0".equals(tag)) {
            return new UserDialogBindEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_dialog_bind_email is invalid. Received: " + tag);
        }
        case  LAYOUT_USERDIALOGCHECKPASSWORD: {
          if ("layout/user_dialog_check_password_0".equals(tag)) {
            return new UserDialogCheckPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_dialog_check_password is invalid. Received: " + tag);
        }
        case  LAYOUT_USERDIALOGCODEVERIFY: {
          if ("layout/user_dialog_code_verify_0".equals(tag)) {
            return new UserDialogCodeVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_dialog_code_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_USERDIALOGLOCKREGION: {
          if ("layout/user_dialog_lock_region_0".equals(tag)) {
            return new UserDialogLockRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_dialog_lock_region is invalid. Received: " + tag);
        }
        case  LAYOUT_USERDIALOGMODIFYPASSWORD: {
          if ("layout/user_dialog_modify_password_0".equals(tag)) {
            return new UserDialogModifyPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_dialog_modify_password is invalid. Received: " + tag);
        }
        case  LAYOUT_USERDIALOGPROFILEMANAGER: {
          if ("layout/user_dialog_profile_manager_0".equals(tag)) {
            return new UserDialogProfileManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_dialog_profile_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_USERDIALOGREGISTERFINISHED: {
          if ("layout/user_dialog_register_finished_0".equals(tag)) {
            return new UserDialogRegisterFinishedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_dialog_register_finished is invalid. Received: " + tag);
        }
        case  LAYOUT_USERDIALOGREMOVEACCOUNT: {
          if ("layout/user_dialog_remove_account_0".equals(tag)) {
            return new UserDialogRemoveAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_dialog_remove_account is invalid. Received: " + tag);
        }
        case  LAYOUT_USERDIALOGSETTINGACCOUNT: {
          if ("layout/user_dialog_setting_account_0".equals(tag)) {
            return new UserDialogSettingAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_dialog_setting_account is invalid. Received: " + tag);
        }
        case  LAYOUT_USERDIALOGSETTINGPASSWORD: {
          if ("layout/user_dialog_setting_password_0".equals(tag)) {
            return new UserDialogSettingPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_dialog_setting_password is invalid. Received: " + tag);
        }
        case  LAYOUT_USERDIALOGUSERAGREEMENT: {
          if ("layout/user_dialog_user_agreement_0".equals(tag)) {
            return new UserDialogUserAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_dialog_user_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTFINDBYEMAIL: {
          if ("layout/user_fragment_find_by_email_0".equals(tag)) {
            return new UserFragmentFindByEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_find_by_email is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTFINDBYQUESTION: {
          if ("layout/user_fragment_find_by_question_0".equals(tag)) {
            return new UserFragmentFindByQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_find_by_question is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTFINDHOME: {
          if ("layout/user_fragment_find_home_0".equals(tag)) {
            return new UserFragmentFindHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_find_home is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTFINDINPUTUSERID: {
          if ("layout/user_fragment_find_input_user_id_0".equals(tag)) {
            return new UserFragmentFindInputUserIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_find_input_user_id is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTFINDMODELIST: {
          if ("layout/user_fragment_find_mode_list_0".equals(tag)) {
            return new UserFragmentFindModeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_find_mode_list is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTFINDPASSWORD: {
          if ("layout/user_fragment_find_password_0".equals(tag)) {
            return new UserFragmentFindPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_find_password is invalid. Received: " + tag);
        }
        // Example: a view inflated from R.layout.user_fragment_login maps to local id 23. With tag
        // "layout/user_fragment_login_0" it passes this check and yields a new
        // UserFragmentLoginBindingImpl wrapping that view.
        case  LAYOUT_USERFRAGMENTLOGIN: {
          if ("layout/user_fragment_login_0".equals(tag)) {
            return new UserFragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTMAKEROLE: {
          if ("layout/user_fragment_make_role_0".equals(tag)) {
            return new UserFragmentMakeRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_make_role is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTREGISTER: {
          if ("layout/user_fragment_register_0".equals(tag)) {
            return new UserFragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTREGISTERHOST: {
          if ("layout/user_fragment_register_host_0".equals(tag)) {
            return new UserFragmentRegisterHostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_register_host is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTRESETPASSWORD: {
          if ("layout/user_fragment_reset_password_0".equals(tag)) {
            return new UserFragmentResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTWEB: {
          if ("layout/user_fragment_web_0".equals(tag)) {
            return new UserFragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_web is invalid. Received: " + tag);
        }
        case  LAYOUT_USERITEMLOCKREGION: {
          if ("layout/user_item_lock_region_0".equals(tag)) {
            return new UserItemLockRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_item_lock_region is invalid. Received: " + tag);
        }
        case  LAYOUT_USERPOPUPACCOUNTLIST: {
          if ("layout/user_popup_account_list_0".equals(tag)) {
            return new UserPopupAccountListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_popup_account_list is invalid. Received: " + tag);
        }
        case  LAYOUT_USERPOPUPACCOUNTLISTITEM: {
          if ("layout/user_popup_account_list_item_0".equals(tag)) {
            return new UserPopupAccountListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_popup_account_list_item is invalid. Received: " + tag);
        }
        // Last of the 32 cases; no default branch follows, so an unmatched local id leaves the
        // switch and reaches the final return.
        case  LAYOUT_USERSAFECTRLDIALOG: {
          if ("layout/user_safe_ctrl_dialog_0".equals(tag)) {
            return new UserSafeCtrlDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_safe_ctrl_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Returned when the resource id is unknown (local id 0). Each of the 32 local ids has a case
    // that either returns or throws, so a known id does not reach this line.
    return null;
  }

  /**
   * Array form, taking several root views for one layout. It guards against a null or empty array
   * before any lookup, returning null instead of indexing views[0].
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and checked; the other views in the array are not
      // inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. A known layout with a tagged first view therefore falls through
      // to return null, so none of this module's layouts is bound through the array form. A known
      // layout with an untagged first view still throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a tag string such as "layout/user_fragment_web_0" back to its R.layout id, with 0 meaning
   * unknown, the same convention as the SparseIntArray lookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the HashMap is touched, so a missing tag and an unknown tag give
    // the same answer.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers that nested class's static initializer,
    // so the string table is built only when a tag lookup first happens. Example:
    // "layout/user_fragment_web_0" gives R.layout.user_fragment_web, while
    // "layout/user_fragment_web_1" finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields null, which is turned into 0 here; unboxing the null Integer directly
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable id. Example: 1 gives "ViewModel" and 2 gives
   * "viewModel". Any id outside 0 to 2 gives null, because SparseArray.get returns null for absent
   * keys and the value is passed through unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A new list of new mapper instances is built on each call. The capacity of 3 matches the three
   * adds; the bridge and sign-in modules have no layouts, so they have no mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.quametia.u3dbedwars.framework.DataBinderMapperImpl());
    result.add(new cn.quametia.u3dbedwars.reslib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static initializer runs only on its first use, from convertBrIdToString.
   * Its three entries fill ids 0 to 2. "ViewModel" and "viewModel" differ only in case and are
   * separate, distinct entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "ViewModel");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Holder class built on first use, from getLayoutId. With the default load factor of 0.75, a
   * capacity of 32 gives a resize threshold of 24, so the 25th put grows the table before all 32
   * entries are in.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Keys must match, character for character, the literals tested in getDataBinder. The values
      // are the same R.layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP, so passing the id
      // from getLayoutId(tag) into getDataBinder lands on the case that accepts that same tag.
      sKeys.put("layout/user_activity_blocked_0", R.layout.user_activity_blocked);
      sKeys.put("layout/user_activity_change_password_0", R.layout.user_activity_change_password);
      sKeys.put("layout/user_activity_make_role_0", R.layout.user_activity_make_role);
      sKeys.put("layout/user_activity_third_login_activity_0", R.layout.user_activity_third_login_activity);
      sKeys.put("layout/user_activity_user_0", R.layout.user_activity_user);
      sKeys.put("layout/user_dialog_bind_email_0", R.layout.user_dialog_bind_email);
      sKeys.put("layout/user_dialog_check_password_0", R.layout.user_dialog_check_password);
      sKeys.put("layout/user_dialog_code_verify_0", R.layout.user_dialog_code_verify);
      sKeys.put("layout/user_dialog_lock_region_0", R.layout.user_dialog_lock_region);
      sKeys.put("layout/user_dialog_modify_password_0", R.layout.user_dialog_modify_password);
      sKeys.put("layout/user_dialog_profile_manager_0", R.layout.user_dialog_profile_manager);
      sKeys.put("layout/user_dialog_register_finished_0", R.layout.user_dialog_register_finished);
      sKeys.put("layout/user_dialog_remove_account_0", R.layout.user_dialog_remove_account);
      sKeys.put("layout/user_dialog_setting_account_0", R.layout.user_dialog_setting_account);
      sKeys.put("layout/user_dialog_setting_password_0", R.layout.user_dialog_setting_password);
      sKeys.put("layout/user_dialog_user_agreement_0", R.layout.user_dialog_user_agreement);
      sKeys.put("layout/user_fragment_find_by_email_0", R.layout.user_fragment_find_by_email);
      sKeys.put("layout/user_fragment_find_by_question_0", R.layout.user_fragment_find_by_question);
      sKeys.put("layout/user_fragment_find_home_0", R.layout.user_fragment_find_home);
      sKeys.put("layout/user_fragment_find_input_user_id_0", R.layout.user_fragment_find_input_user_id);
      sKeys.put("layout/user_fragment_find_mode_list_0", R.layout.user_fragment_find_mode_list);
      sKeys.put("layout/user_fragment_find_password_0", R.layout.user_fragment_find_password);
      sKeys.put("layout/user_fragment_login_0", R.layout.user_fragment_login);
      sKeys.put("layout/user_fragment_make_role_0", R.layout.user_fragment_make_role);
      sKeys.put("layout/user_fragment_register_0", R.layout.user_fragment_register);
      sKeys.put("layout/user_fragment_register_host_0", R.layout.user_fragment_register_host);
      sKeys.put("layout/user_fragment_reset_password_0", R.layout.user_fragment_reset_password);
      sKeys.put("layout/user_fragment_web_0", R.layout.user_fragment_web);
      sKeys.put("layout/user_item_lock_region_0", R.layout.user_item_lock_region);
      sKeys.put("layout/user_popup_account_list_0", R.layout.user_popup_account_list);
      sKeys.put("layout/user_popup_account_list_item_0", R.layout.user_popup_account_list_item);
      sKeys.put("layout/user_safe_ctrl_dialog_0", R.layout.user_safe_ctrl_dialog);
    }
  }
}
