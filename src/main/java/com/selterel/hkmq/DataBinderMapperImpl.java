/*
 * Turns a view's layout resource id and root tag into the matching binding object for each of 71
 * layouts, and also answers two reverse lookups: from tag string to layout resource, and from
 * small variable index to variable name. A call to getDataBinder first translates the resource id
 * through layoutIds into a local number from 1 to 71 and rejects a view with no tag. It then hands
 * off to one of two switch methods, chosen by splitting the local numbers into blocks of 50. Each
 * switch case builds its binding only when the tag equals the exact string expected for that
 * layout, and throws otherwise. The static tables and the case labels must stay in step, and the
 * methods shown only read those tables after class initialisation.
 */
package com.selterel.hkmq;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selterel.hkmq.databinding.ActivityAboutBindingImpl;
import com.selterel.hkmq.databinding.ActivityCameraBindingImpl;
import com.selterel.hkmq.databinding.ActivityClearAnimationBindingImpl;
import com.selterel.hkmq.databinding.ActivityCreateCodeBindingImpl;
import com.selterel.hkmq.databinding.ActivityCreateCodeResultBindingImpl;
import com.selterel.hkmq.databinding.ActivityDetailsBindingImpl;
import com.selterel.hkmq.databinding.ActivityDeviceDetailsBindingImpl;
import com.selterel.hkmq.databinding.ActivityFlowReportActivityBindingImpl;
import com.selterel.hkmq.databinding.ActivityFlowTransformActivityBindingImpl;
import com.selterel.hkmq.databinding.ActivityGameBindingImpl;
import com.selterel.hkmq.databinding.ActivityLookInfoBindingImpl;
import com.selterel.hkmq.databinding.ActivityLookInfoItemBindingImpl;
import com.selterel.hkmq.databinding.ActivityLookUseRecordBindingImpl;
import com.selterel.hkmq.databinding.ActivityMainBindingImpl;
import com.selterel.hkmq.databinding.ActivityNewcomersBindingImpl;
import com.selterel.hkmq.databinding.ActivityPhonePowerBindingImpl;
import com.selterel.hkmq.databinding.ActivityPhoneSpeedBindingImpl;
import com.selterel.hkmq.databinding.ActivityPhoneSpeedResultBindingImpl;
import com.selterel.hkmq.databinding.ActivityPhotoGeneratingBindingImpl;
import com.selterel.hkmq.databinding.ActivityPhotoPdfBindingImpl;
import com.selterel.hkmq.databinding.ActivityPrivacyBindingImpl;
import com.selterel.hkmq.databinding.ActivityRankActivityBindingImpl;
import com.selterel.hkmq.databinding.ActivityRealAboutBindingImpl;
import com.selterel.hkmq.databinding.ActivityRecordBindingImpl;
import com.selterel.hkmq.databinding.ActivityResult2BindingImpl;
import com.selterel.hkmq.databinding.ActivityResultBindingImpl;
import com.selterel.hkmq.databinding.ActivityShopRecordBindingImpl;
import com.selterel.hkmq.databinding.ActivitySplashBindingImpl;
import com.selterel.hkmq.databinding.ActivitySportsBindingImpl;
import com.selterel.hkmq.databinding.ActivityTextTranslateBindingImpl;
import com.selterel.hkmq.databinding.ActivityVirtualMainBindingImpl;
import com.selterel.hkmq.databinding.ActivityVirtualOeMainBindingImpl;
import com.selterel.hkmq.databinding.ActivityWxentryBindingImpl;
import com.selterel.hkmq.databinding.AdapterApplicationItemBindingImpl;
import com.selterel.hkmq.databinding.AdapterCalendarItemBindingImpl;
import com.selterel.hkmq.databinding.AdapterFlowItemBindingImpl;
import com.selterel.hkmq.databinding.AdapterRecordItemBindingImpl;
import com.selterel.hkmq.databinding.AdapterRouteItemBindingImpl;
import com.selterel.hkmq.databinding.AdapterShopRecordItemBindingImpl;
import com.selterel.hkmq.databinding.AdapterSportItemBindingImpl;
import com.selterel.hkmq.databinding.AdapterWeekItemBindingImpl;
import com.selterel.hkmq.databinding.AdapterWifiItemBindingImpl;
import com.selterel.hkmq.databinding.DialogBottomFlowBindingImpl;
import com.selterel.hkmq.databinding.DialogConectionWifiFailBindingImpl;
import com.selterel.hkmq.databinding.DialogConnectionWifiBindingImpl;
import com.selterel.hkmq.databinding.DialogFlowQureyBindingImpl;
import com.selterel.hkmq.databinding.DialogFlowSettingBindingImpl;
import com.selterel.hkmq.databinding.DialogNewcomersBindingImpl;
import com.selterel.hkmq.databinding.DialogPowerLoadingBindingImpl;
import com.selterel.hkmq.databinding.DialogPowerSuccessBindingImpl;
import com.selterel.hkmq.databinding.DialogRecordBindingImpl;
import com.selterel.hkmq.databinding.DialogSettingFlowBindingImpl;
import com.selterel.hkmq.databinding.DialogShopRecordBindingImpl;
import com.selterel.hkmq.databinding.DialogSmallPackageBindingImpl;
import com.selterel.hkmq.databinding.DialogSplashAdBindingImpl;
import com.selterel.hkmq.databinding.DialogSportsBindingImpl;
import com.selterel.hkmq.databinding.FragmentRealClearBindingImpl;
import com.selterel.hkmq.databinding.FragmentRealHomeBindingImpl;
import com.selterel.hkmq.databinding.FragmentRealMyBindingImpl;
import com.selterel.hkmq.databinding.FragmentTwoBindingImpl;
import com.selterel.hkmq.databinding.FragmentVirtualClearBindingImpl;
import com.selterel.hkmq.databinding.FragmentVirtualFlowTranslateBindingImpl;
import com.selterel.hkmq.databinding.FragmentVirtualHomeBindingImpl;
import com.selterel.hkmq.databinding.FragmentVirtualMyBindingImpl;
import com.selterel.hkmq.databinding.FragmentVirtualToolBindingImpl;
import com.selterel.hkmq.databinding.FragmentVirtualWifiBindingImpl;
import com.selterel.hkmq.databinding.ItemImageBindingImpl;
import com.selterel.hkmq.databinding.ItemSelectPhotoBindingImpl;
import com.selterel.hkmq.databinding.LayoutMyBindingImpl;
import com.selterel.hkmq.databinding.LayoutTopBarBindingImpl;
import com.selterel.hkmq.databinding.OldFragmentRealHomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so the data binding runtime can ask it for bindings by layout. It has
 * no instance fields, so every instance shares the same static tables and behaves identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout resource id and valued with a local number from 1 to 71. SparseIntArray.get
   * returns 0 for an absent key, which is why getDataBinder treats any value above 0 as a bound
   * layout and why no layout is ever given local number 0. It is sized for the 71 entries put
   * below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(71);

  static {
    // Local numbers follow the alphabetical order of layout names, starting at 1. Each number here
    // must equal a case label in getDataBinderFirstGroup or getDataBinderSecondGroup. Changing one
    // side without the other sends a view to the wrong case, where it fails the tag check and
    // throws.
    layoutIds.put(R.layout.activity_about, 1);
    layoutIds.put(R.layout.activity_camera, 2);
    layoutIds.put(R.layout.activity_clear_animation, 3);
    layoutIds.put(R.layout.activity_create_code, 4);
    layoutIds.put(R.layout.activity_create_code_result, 5);
    layoutIds.put(R.layout.activity_details, 6);
    layoutIds.put(R.layout.activity_device_details, 7);
    layoutIds.put(R.layout.activity_flow_report_activity, 8);
    layoutIds.put(R.layout.activity_flow_transform_activity, 9);
    layoutIds.put(R.layout.activity_game, 10);
    layoutIds.put(R.layout.activity_look_info, 11);
    layoutIds.put(R.layout.activity_look_info_item, 12);
    layoutIds.put(R.layout.activity_look_use_record, 13);
    layoutIds.put(R.layout.activity_main, 14);
    layoutIds.put(R.layout.activity_newcomers, 15);
    layoutIds.put(R.layout.activity_phone_power, 16);
    layoutIds.put(R.layout.activity_phone_speed, 17);
    layoutIds.put(R.layout.activity_phone_speed_result, 18);
    layoutIds.put(R.layout.activity_photo_generating, 19);
    layoutIds.put(R.layout.activity_photo_pdf, 20);
    layoutIds.put(R.layout.activity_privacy, 21);
    layoutIds.put(R.layout.activity_rank_activity, 22);
    layoutIds.put(R.layout.activity_real_about, 23);
    layoutIds.put(R.layout.activity_record, 24);
    // activity_result and activity_result2 get neighbouring numbers 25 and 26. Their tags differ
    // only by the 2 before _0, and each case compares the whole string, so neither tag is accepted
    // by the other's case.
    layoutIds.put(R.layout.activity_result, 25);
    layoutIds.put(R.layout.activity_result2, 26);
    layoutIds.put(R.layout.activity_shop_record, 27);
    layoutIds.put(R.layout.activity_splash, 28);
    layoutIds.put(R.layout.activity_sports, 29);
    layoutIds.put(R.layout.activity_text_translate, 30);
    layoutIds.put(R.layout.activity_virtual_main, 31);
    layoutIds.put(R.layout.activity_virtual_oe_main, 32);
    layoutIds.put(R.layout.activity_wxentry, 33);
    layoutIds.put(R.layout.adapter_application_item, 34);
    layoutIds.put(R.layout.adapter_calendar_item, 35);
    layoutIds.put(R.layout.adapter_flow_item, 36);
    layoutIds.put(R.layout.adapter_record_item, 37);
    layoutIds.put(R.layout.adapter_route_item, 38);
    layoutIds.put(R.layout.adapter_shop_record_item, 39);
    layoutIds.put(R.layout.adapter_sport_item, 40);
    layoutIds.put(R.layout.adapter_week_item, 41);
    layoutIds.put(R.layout.adapter_wifi_item, 42);
    layoutIds.put(R.layout.dialog_bottom_flow, 43);
    layoutIds.put(R.layout.dialog_conection_wifi_fail, 44);
    layoutIds.put(R.layout.dialog_connection_wifi, 45);
    layoutIds.put(R.layout.dialog_flow_qurey, 46);
    layoutIds.put(R.layout.dialog_flow_setting, 47);
    layoutIds.put(R.layout.dialog_newcomers, 48);
    layoutIds.put(R.layout.dialog_power_loading, 49);
    // Local number 50 is the last one sent to getDataBinderFirstGroup, because (50 - 1) / 50 is 0
    // in integer division.
    layoutIds.put(R.layout.dialog_power_success, 50);
    // Local number 51 is the first one sent to getDataBinderSecondGroup, because (51 - 1) / 50 is
    // 1.
    layoutIds.put(R.layout.dialog_record, 51);
    layoutIds.put(R.layout.dialog_setting_flow, 52);
    layoutIds.put(R.layout.dialog_shop_record, 53);
    layoutIds.put(R.layout.dialog_small_package, 54);
    layoutIds.put(R.layout.dialog_splash_ad, 55);
    layoutIds.put(R.layout.dialog_sports, 56);
    layoutIds.put(R.layout.fragment_real_clear, 57);
    layoutIds.put(R.layout.fragment_real_home, 58);
    layoutIds.put(R.layout.fragment_real_my, 59);
    layoutIds.put(R.layout.fragment_two, 60);
    layoutIds.put(R.layout.fragment_virtual_clear, 61);
    layoutIds.put(R.layout.fragment_virtual_flow_translate, 62);
    layoutIds.put(R.layout.fragment_virtual_home, 63);
    layoutIds.put(R.layout.fragment_virtual_my, 64);
    layoutIds.put(R.layout.fragment_virtual_tool, 65);
    layoutIds.put(R.layout.fragment_virtual_wifi, 66);
    layoutIds.put(R.layout.item_image, 67);
    layoutIds.put(R.layout.item_select_photo, 68);
    layoutIds.put(R.layout.layout_my, 69);
    layoutIds.put(R.layout.layout_top_bar, 70);
    // 71 is the highest local number. Numbers up to 100 would still reach the second group, since
    // (100 - 1) / 50 is 1. A number of 101 or more gives a methodIndex of 2, which getDataBinder
    // has no branch for, so such a layout would come back as null.
    layoutIds.put(R.layout.old_fragment_real_home, 71);
  }

  /**
   * Supplies the one further mapper that the runtime consults alongside this one. The list is
   * created with capacity 1 because exactly one entry is added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // This mapper comes from the data binding library's baseAdapters package. The fully qualified
    // name is required because its simple name is the same as this class's own name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Translates a variable index into its name through InnerBrLookup.sKeys. SparseArray.get returns
   * null for an index with no entry, so any value outside 0 to 5 yields null rather than an
   * exception. For example, 4 gives viewModel and 0 gives _all.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Resolves a single-root view to its binding. layoutId is an R.layout resource id, not the local
   * number, and it is translated first. A resource id that was never put into layoutIds gets 0,
   * and the method then returns null without ever reading the view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Local numbers start at 1, so 0 here means the resource id is not one of the 71 bound
    // layouts.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be bound, so views of other layouts may
      // lack a tag without error. Here only null is rejected; a non-null tag with the wrong value
      // is caught later by the group method's equals check, which throws IllegalArgumentException
      // instead.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per helper method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: local number 58 gives (58 - 1) / 50 = 1 and goes to the second group,
      // while 50 gives 49 / 50 = 0 and stays in the first. Subtracting 1 first is what keeps 50 in
      // the first group, since 50 / 50 alone would be 1.
      if (methodIndex == 0) {
        // The view, local number and tag are passed through unchanged. The group method does not
        // repeat the layoutIds lookup and relies on this caller having checked the tag for null.
        return getDataBinderFirstGroup(bindingComponent, view, localizedLayoutId, tag);
      }
      if (methodIndex == 1) {
        return getDataBinderSecondGroup(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached for a resource id missing from layoutIds, and for any local number whose methodIndex
    // is 2 or more. With the current 71 entries, the second case cannot occur.
    return null;
  }

  /**
   * Maps a root tag string such as layout/activity_main_0 back to its R.layout resource id. A null
   * tag and a tag missing from the table both give 0, so callers must read 0 as not found.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without querying the map.
    if (tag == null) {
      return 0;
    }
    // The value is held as an Integer and compared with null before unboxing. Unboxing the result
    // for an absent key directly would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles local numbers 51 to 71 and is called by getDataBinder once the tag is known to be
   * non-null. Every case follows one rule: build the binding when the tag equals layout/<name>_0
   * for that number's layout, and otherwise throw IllegalArgumentException naming the layout and
   * the tag received.
   */
  public final ViewDataBinding getDataBinderSecondGroup(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // 51 is the smallest number this group receives, being the first whose (n - 1) / 50 quotient
      // is 1.
      case 51: {
        // String.equals is called on the literal, not on the tag. A tag that is not a String, or a
        // String with any other text, fails here and reaches the throw below rather than returning
        // null.
        if ("layout/dialog_record_0".equals(tag)) {
          return new DialogRecordBindingImpl(bindingComponent, view);
        }
        // Throwing rather than returning null separates two cases: a bound layout whose view
        // carries a wrong tag throws, while a layout not in layoutIds makes getDataBinder return
        // null.
        throw new IllegalArgumentException("The tag for dialog_record is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/dialog_setting_flow_0".equals(tag)) {
          return new DialogSettingFlowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_setting_flow is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/dialog_shop_record_0".equals(tag)) {
          return new DialogShopRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_shop_record is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/dialog_small_package_0".equals(tag)) {
          return new DialogSmallPackageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_small_package is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/dialog_splash_ad_0".equals(tag)) {
          return new DialogSplashAdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_splash_ad is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/dialog_sports_0".equals(tag)) {
          return new DialogSportsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sports is invalid. Received: " + tag);
      }
      // fragment_real_clear and fragment_virtual_clear (57 and 61) are distinct layouts with
      // distinct tags and binding classes, so a view of one is rejected by the other's case.
      case 57: {
        if ("layout/fragment_real_clear_0".equals(tag)) {
          return new FragmentRealClearBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_real_clear is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/fragment_real_home_0".equals(tag)) {
          return new FragmentRealHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_real_home is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/fragment_real_my_0".equals(tag)) {
          return new FragmentRealMyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_real_my is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/fragment_two_0".equals(tag)) {
          return new FragmentTwoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_two is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/fragment_virtual_clear_0".equals(tag)) {
          return new FragmentVirtualClearBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_virtual_clear is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/fragment_virtual_flow_translate_0".equals(tag)) {
          return new FragmentVirtualFlowTranslateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_virtual_flow_translate is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/fragment_virtual_home_0".equals(tag)) {
          return new FragmentVirtualHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_virtual_home is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/fragment_virtual_my_0".equals(tag)) {
          return new FragmentVirtualMyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_virtual_my is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/fragment_virtual_tool_0".equals(tag)) {
          return new FragmentVirtualToolBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_virtual_tool is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/fragment_virtual_wifi_0".equals(tag)) {
          return new FragmentVirtualWifiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_virtual_wifi is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/item_image_0".equals(tag)) {
          return new ItemImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/item_select_photo_0".equals(tag)) {
          return new ItemSelectPhotoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_photo is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/layout_my_0".equals(tag)) {
          return new LayoutMyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_my is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/layout_top_bar_0".equals(tag)) {
          return new LayoutTopBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_top_bar is invalid. Received: " + tag);
      }
      // 71 is the last local number put into layoutIds, so it is the highest case any call through
      // getDataBinder can reach.
      case 71: {
        // old_fragment_real_home is a layout separate from fragment_real_home at 58. Their tag
        // strings differ from the first character after layout/, so each case accepts only its
        // own.
        if ("layout/old_fragment_real_home_0".equals(tag)) {
          return new OldFragmentRealHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for old_fragment_real_home is invalid. Received: " + tag);
      }
      // Reached only when this public method is called directly with a number outside 51 to 71,
      // because getDataBinder never sends such a number here.
      default:
        return null;
    }
  }

  /**
   * Handles local numbers 1 to 50, the block for which (localizedLayoutId - 1) / 50 is 0. The tag
   * is expected to be non-null because getDataBinder has already thrown for a null tag. A direct
   * caller that passes null still gets IllegalArgumentException from any case listed here, since
   * String.equals returns false for null.
   */
  public final ViewDataBinding getDataBinderFirstGroup(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // 1 is the lowest local number. 0 is never assigned, so SparseIntArray's default of 0 can
      // always mean absent.
      case 1: {
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_camera_0".equals(tag)) {
          return new ActivityCameraBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_clear_animation_0".equals(tag)) {
          return new ActivityClearAnimationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_clear_animation is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_create_code_0".equals(tag)) {
          return new ActivityCreateCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_code is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_create_code_result_0".equals(tag)) {
          return new ActivityCreateCodeResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_code_result is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_details_0".equals(tag)) {
          return new ActivityDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_details is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_device_details_0".equals(tag)) {
          return new ActivityDeviceDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_details is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_flow_report_activity_0".equals(tag)) {
          return new ActivityFlowReportActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_flow_report_activity is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_flow_transform_activity_0".equals(tag)) {
          return new ActivityFlowTransformActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_flow_transform_activity is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_game_0".equals(tag)) {
          return new ActivityGameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_game is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_look_info_0".equals(tag)) {
          return new ActivityLookInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_look_info is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_look_info_item_0".equals(tag)) {
          return new ActivityLookInfoItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_look_info_item is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_look_use_record_0".equals(tag)) {
          return new ActivityLookUseRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_look_use_record is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_newcomers_0".equals(tag)) {
          return new ActivityNewcomersBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_newcomers is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_phone_power_0".equals(tag)) {
          return new ActivityPhonePowerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_power is invalid. Received: " + tag);
      }
      // activity_phone_speed and activity_phone_speed_result (17 and 18) have names where one
      // starts with the other. The full tag, including the _0 suffix, is compared, which keeps
      // them apart.
      case 17: {
        if ("layout/activity_phone_speed_0".equals(tag)) {
          return new ActivityPhoneSpeedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_speed is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_phone_speed_result_0".equals(tag)) {
          return new ActivityPhoneSpeedResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_speed_result is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_photo_generating_0".equals(tag)) {
          return new ActivityPhotoGeneratingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_generating is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_photo_pdf_0".equals(tag)) {
          return new ActivityPhotoPdfBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_pdf is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_privacy_0".equals(tag)) {
          return new ActivityPrivacyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_rank_activity_0".equals(tag)) {
          return new ActivityRankActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_rank_activity is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_real_about_0".equals(tag)) {
          return new ActivityRealAboutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_about is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_record_0".equals(tag)) {
          return new ActivityRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_result_0".equals(tag)) {
          return new ActivityResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_result is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_result2_0".equals(tag)) {
          return new ActivityResult2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_result2 is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_shop_record_0".equals(tag)) {
          return new ActivityShopRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop_record is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_sports_0".equals(tag)) {
          return new ActivitySportsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sports is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_text_translate_0".equals(tag)) {
          return new ActivityTextTranslateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_text_translate is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/activity_virtual_main_0".equals(tag)) {
          return new ActivityVirtualMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_virtual_main is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/activity_virtual_oe_main_0".equals(tag)) {
          return new ActivityVirtualOeMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_virtual_oe_main is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/activity_wxentry_0".equals(tag)) {
          return new ActivityWxentryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_wxentry is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/adapter_application_item_0".equals(tag)) {
          return new AdapterApplicationItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_application_item is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/adapter_calendar_item_0".equals(tag)) {
          return new AdapterCalendarItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_calendar_item is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/adapter_flow_item_0".equals(tag)) {
          return new AdapterFlowItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_flow_item is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/adapter_record_item_0".equals(tag)) {
          return new AdapterRecordItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_record_item is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/adapter_route_item_0".equals(tag)) {
          return new AdapterRouteItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_route_item is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/adapter_shop_record_item_0".equals(tag)) {
          return new AdapterShopRecordItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_shop_record_item is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/adapter_sport_item_0".equals(tag)) {
          return new AdapterSportItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_sport_item is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/adapter_week_item_0".equals(tag)) {
          return new AdapterWeekItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_week_item is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/adapter_wifi_item_0".equals(tag)) {
          return new AdapterWifiItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_wifi_item is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/dialog_bottom_flow_0".equals(tag)) {
          return new DialogBottomFlowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_flow is invalid. Received: " + tag);
      }
      // dialog_conection_wifi_fail and dialog_connection_wifi (44 and 45) are spelled differently,
      // and each tag literal must match its layout's name exactly, including the single n in
      // conection.
      case 44: {
        if ("layout/dialog_conection_wifi_fail_0".equals(tag)) {
          return new DialogConectionWifiFailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_conection_wifi_fail is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/dialog_connection_wifi_0".equals(tag)) {
          return new DialogConnectionWifiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_connection_wifi is invalid. Received: " + tag);
      }
      // The tag literal keeps the layout's spelling qurey. Changing the spelling here without also
      // changing the layout name and InnerLayoutIdLookup would make every view of this layout fail
      // the check.
      case 46: {
        if ("layout/dialog_flow_qurey_0".equals(tag)) {
          return new DialogFlowQureyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_flow_qurey is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/dialog_flow_setting_0".equals(tag)) {
          return new DialogFlowSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_flow_setting is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/dialog_newcomers_0".equals(tag)) {
          return new DialogNewcomersBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_newcomers is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/dialog_power_loading_0".equals(tag)) {
          return new DialogPowerLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_power_loading is invalid. Received: " + tag);
      }
      // 50 is the highest number in this group. The next layout, dialog_record at 51, is handled
      // by getDataBinderSecondGroup.
      case 50: {
        if ("layout/dialog_power_success_0".equals(tag)) {
          return new DialogPowerSuccessBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_power_success is invalid. Received: " + tag);
      }
      // Reachable only by a direct call with a number outside 1 to 50.
      default:
        return null;
    }
  }

  /**
   * Multi-root variant that takes an array of root views. It throws if the array is non-empty, the
   * layout is one of the 71 bound ones, and the first view has no tag. In every other path it
   * returns null, so none of these layouts is bound through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The conditions are evaluated left to right with short-circuiting. A null or empty array
    // therefore never reaches views[0], and an unbound layout skips the tag read entirely. Only
    // the first view's tag is examined.
    if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Reverse table from root tag string to R.layout resource id, read by getLayoutId. Each key must
   * be identical to the literal compared in the matching switch case, since a view carrying that
   * tag has to pass that case's check.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the initial capacity of 71 up to a table of 128 buckets. At the default load
     * factor of 0.75 the resize threshold is 96, so the 71 puts below cause no rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(71);

    static {
      // Every key has the form layout/<name>_0. The _0 suffix is part of the key, so a lookup
      // without it returns 0 from getLayoutId.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_camera_0", R.layout.activity_camera);
      sKeys.put("layout/activity_clear_animation_0", R.layout.activity_clear_animation);
      sKeys.put("layout/activity_create_code_0", R.layout.activity_create_code);
      sKeys.put("layout/activity_create_code_result_0", R.layout.activity_create_code_result);
      sKeys.put("layout/activity_details_0", R.layout.activity_details);
      sKeys.put("layout/activity_device_details_0", R.layout.activity_device_details);
      sKeys.put("layout/activity_flow_report_activity_0", R.layout.activity_flow_report_activity);
      sKeys.put("layout/activity_flow_transform_activity_0", R.layout.activity_flow_transform_activity);
      sKeys.put("layout/activity_game_0", R.layout.activity_game);
      sKeys.put("layout/activity_look_info_0", R.layout.activity_look_info);
      sKeys.put("layout/activity_look_info_item_0", R.layout.activity_look_info_item);
      sKeys.put("layout/activity_look_use_record_0", R.layout.activity_look_use_record);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_newcomers_0", R.layout.activity_newcomers);
      sKeys.put("layout/activity_phone_power_0", R.layout.activity_phone_power);
      sKeys.put("layout/activity_phone_speed_0", R.layout.activity_phone_speed);
      sKeys.put("layout/activity_phone_speed_result_0", R.layout.activity_phone_speed_result);
      sKeys.put("layout/activity_photo_generating_0", R.layout.activity_photo_generating);
      sKeys.put("layout/activity_photo_pdf_0", R.layout.activity_photo_pdf);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_rank_activity_0", R.layout.activity_rank_activity);
      sKeys.put("layout/activity_real_about_0", R.layout.activity_real_about);
      sKeys.put("layout/activity_record_0", R.layout.activity_record);
      sKeys.put("layout/activity_result_0", R.layout.activity_result);
      sKeys.put("layout/activity_result2_0", R.layout.activity_result2);
      sKeys.put("layout/activity_shop_record_0", R.layout.activity_shop_record);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_sports_0", R.layout.activity_sports);
      sKeys.put("layout/activity_text_translate_0", R.layout.activity_text_translate);
      sKeys.put("layout/activity_virtual_main_0", R.layout.activity_virtual_main);
      sKeys.put("layout/activity_virtual_oe_main_0", R.layout.activity_virtual_oe_main);
      sKeys.put("layout/activity_wxentry_0", R.layout.activity_wxentry);
      sKeys.put("layout/adapter_application_item_0", R.layout.adapter_application_item);
      sKeys.put("layout/adapter_calendar_item_0", R.layout.adapter_calendar_item);
      sKeys.put("layout/adapter_flow_item_0", R.layout.adapter_flow_item);
      sKeys.put("layout/adapter_record_item_0", R.layout.adapter_record_item);
      sKeys.put("layout/adapter_route_item_0", R.layout.adapter_route_item);
      sKeys.put("layout/adapter_shop_record_item_0", R.layout.adapter_shop_record_item);
      sKeys.put("layout/adapter_sport_item_0", R.layout.adapter_sport_item);
      sKeys.put("layout/adapter_week_item_0", R.layout.adapter_week_item);
      sKeys.put("layout/adapter_wifi_item_0", R.layout.adapter_wifi_item);
      sKeys.put("layout/dialog_bottom_flow_0", R.layout.dialog_bottom_flow);
      sKeys.put("layout/dialog_conection_wifi_fail_0", R.layout.dialog_conection_wifi_fail);
      sKeys.put("layout/dialog_connection_wifi_0", R.layout.dialog_connection_wifi);
      sKeys.put("layout/dialog_flow_qurey_0", R.layout.dialog_flow_qurey);
      sKeys.put("layout/dialog_flow_setting_0", R.layout.dialog_flow_setting);
      sKeys.put("layout/dialog_newcomers_0", R.layout.dialog_newcomers);
      sKeys.put("layout/dialog_power_loading_0", R.layout.dialog_power_loading);
      sKeys.put("layout/dialog_power_success_0", R.layout.dialog_power_success);
      sKeys.put("layout/dialog_record_0", R.layout.dialog_record);
      sKeys.put("layout/dialog_setting_flow_0", R.layout.dialog_setting_flow);
      sKeys.put("layout/dialog_shop_record_0", R.layout.dialog_shop_record);
      sKeys.put("layout/dialog_small_package_0", R.layout.dialog_small_package);
      sKeys.put("layout/dialog_splash_ad_0", R.layout.dialog_splash_ad);
      sKeys.put("layout/dialog_sports_0", R.layout.dialog_sports);
      sKeys.put("layout/fragment_real_clear_0", R.layout.fragment_real_clear);
      sKeys.put("layout/fragment_real_home_0", R.layout.fragment_real_home);
      sKeys.put("layout/fragment_real_my_0", R.layout.fragment_real_my);
      sKeys.put("layout/fragment_two_0", R.layout.fragment_two);
      sKeys.put("layout/fragment_virtual_clear_0", R.layout.fragment_virtual_clear);
      sKeys.put("layout/fragment_virtual_flow_translate_0", R.layout.fragment_virtual_flow_translate);
      sKeys.put("layout/fragment_virtual_home_0", R.layout.fragment_virtual_home);
      sKeys.put("layout/fragment_virtual_my_0", R.layout.fragment_virtual_my);
      sKeys.put("layout/fragment_virtual_tool_0", R.layout.fragment_virtual_tool);
      sKeys.put("layout/fragment_virtual_wifi_0", R.layout.fragment_virtual_wifi);
      sKeys.put("layout/item_image_0", R.layout.item_image);
      sKeys.put("layout/item_select_photo_0", R.layout.item_select_photo);
      sKeys.put("layout/layout_my_0", R.layout.layout_my);
      sKeys.put("layout/layout_top_bar_0", R.layout.layout_top_bar);
      // The table ends at 71 entries, one for each layout in layoutIds. A layout missing here
      // would make getLayoutId return 0 for its tag, even though getDataBinder could still bind
      // it.
      sKeys.put("layout/old_fragment_real_home_0", R.layout.old_fragment_real_home);
    }
  }

  /**
   * Maps the small integer indexes of bindable variables to their names, for convertBrIdToString.
   * The indexes run from 0 to 5 with no gaps.
   */
  public abstract static class InnerBrLookup {
    /**
     * Sized for the six entries put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Index 0 is named _all. It is stored like any other entry and is what
      // convertBrIdToString(0) returns.
      sKeys.put(0, "_all");
      sKeys.put(1, "info");
      sKeys.put(2, "name");
      sKeys.put(3, "powerList");
      sKeys.put(4, "viewModel");
      // 5 is the highest index, so convertBrIdToString returns null for 6 and above and for any
      // negative value.
      sKeys.put(5, "wifiList");
    }
  }
}
