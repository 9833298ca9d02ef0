/*
 * Maps Android layout resource ids to the binding classes that wrap views inflated from those
 * layouts, and maps layout tags back to resource ids. A lookup first turns the resource id into a
 * small local id through INTERNAL_LAYOUT_ID_LOOKUP, then switches on that local id. Each case
 * checks the root view's tag against the one expected string before it constructs the binding.
 * getLayoutId goes the other way through LayoutIdLookup, and convertBrIdToString reads names from
 * BrIdLookup. The static tables are filled during class initialisation, before any of these
 * methods can run.
 */
package com.evvelix.fomako.kd.live;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lookup.BrIdLookup;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYMAINPTZ = 2;

  private static final int LAYOUT_ACTIVITYMAINPTZBK = 3;

  private static final int LAYOUT_ACTIVITYSYSTEMSETTING = 4;

  private static final int LAYOUT_ACTIVITYTTLSTEST = 5;

  private static final int LAYOUT_DIALOGCOMMON = 6;

  private static final int LAYOUT_DIALOGMODIFYPWD = 7;

  private static final int LAYOUT_FRAGMENTDEMO = 8;

  private static final int LAYOUT_FRAGMENTSETTINGCAMLIST = 9;

  private static final int LAYOUT_FRAGMENTSETTINGGROUPLIST = 10;

  private static final int LAYOUT_FRAGMENTSETTINGHARDWARE = 11;

  private static final int LAYOUT_FRAGMENTSETTINGJOYCHECK = 12;

  private static final int LAYOUT_FRAGMENTSETTINGKEYTEST = 13;

  private static final int LAYOUT_FRAGMENTSETTINGKEYLED = 14;

  private static final int LAYOUT_FRAGMENTSETTINGNETWORK = 15;

  private static final int LAYOUT_FRAGMENTSETTINGRECORD = 16;

  private static final int LAYOUT_FRAGMENTSETTINGUSERINFO = 17;

  private static final int LAYOUT_FRAGMENTSETTINGVERSIONINFO = 18;

  private static final int LAYOUT_FRAGMENTTABCOLOR = 19;

  private static final int LAYOUT_FRAGMENTTABFN = 20;

  private static final int LAYOUT_FRAGMENTTABFNSBT = 21;

  private static final int LAYOUT_FRAGMENTTABIMG = 22;

  private static final int LAYOUT_FRAGMENTTABKEYBT = 23;

  private static final int LAYOUT_FRAGMENTTABOSD = 24;

  private static final int LAYOUT_FRAGMENTTTLTESTVIEW = 25;

  private static final int LAYOUT_ITEMDEVICESEARCHRESULT = 26;

  private static final int LAYOUT_TAKEPHOTOIMAGE = 27;

  private static final int LAYOUT_VIEWSYSFRAGTITLE = 28;

  private static final int LAYOUT_VIEWTITLEBAR = 29;

  /**
   * Keys are layout resource ids and values are the local ids above. The capacity of 29 matches
   * the number of entries put in below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each local id constant must be registered here exactly once, or its switch case in
    // getDataBinder can never be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_ptz, LAYOUT_ACTIVITYMAINPTZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_ptz_bk, LAYOUT_ACTIVITYMAINPTZBK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_setting, LAYOUT_ACTIVITYSYSTEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ttls_test, LAYOUT_ACTIVITYTTLSTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_modify_pwd, LAYOUT_DIALOGMODIFYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_demo, LAYOUT_FRAGMENTDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_camlist, LAYOUT_FRAGMENTSETTINGCAMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_grouplist, LAYOUT_FRAGMENTSETTINGGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_hardware, LAYOUT_FRAGMENTSETTINGHARDWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_joycheck, LAYOUT_FRAGMENTSETTINGJOYCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_key_test, LAYOUT_FRAGMENTSETTINGKEYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_keyled, LAYOUT_FRAGMENTSETTINGKEYLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_network, LAYOUT_FRAGMENTSETTINGNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_record, LAYOUT_FRAGMENTSETTINGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_user_info, LAYOUT_FRAGMENTSETTINGUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting_version_info, LAYOUT_FRAGMENTSETTINGVERSIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_color, LAYOUT_FRAGMENTTABCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_fn, LAYOUT_FRAGMENTTABFN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_fnsbt, LAYOUT_FRAGMENTTABFNSBT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_img, LAYOUT_FRAGMENTTABIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_keybt, LAYOUT_FRAGMENTTABKEYBT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_osd, LAYOUT_FRAGMENTTABOSD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ttl_test_view, LAYOUT_FRAGMENTTTLTESTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_search_result, LAYOUT_ITEMDEVICESEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.takephoto_image, LAYOUT_TAKEPHOTOIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sys_frag_title, LAYOUT_VIEWSYSFRAGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_title_bar, LAYOUT_VIEWTITLEBAR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Supplies the mapper from the data binding base adapters library as the only dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The cast assumes the lookup holds String values. A value of any other type would throw
    // ClassCastException here.
    return (String) BrIdLookup.keys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: R.layout.dialog_common gives 6 and reaches the DialogCommon case, while a
    // resource id not in the table gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is examined. It names the layout, and its version suffix, that
      // the view was inflated from.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose view has no tag is treated as an error rather than answered
        // with null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one exact tag string, and any other tag throws IllegalArgumentException
      // naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          // equals is called on the literal, so a tag of any type is compared safely; a tag that
          // is not a String never matches and leads to the exception below.
          if("layout/activity_login_0".equals(tag)) {
            return new com.evvelix.fomako.kd.live.databinding.ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINPTZ: {
          if("layout/activity_main_ptz_0".equals(tag)) {
            return new com.evvelix.fomako.kd.live.databinding.ActivityMainPtzBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_ptz is invalid. Received: " + tag);
        }
        // This layout has its own local id, 3, and its own tag. Because the comparison is exact, a
        // view tagged for activity_main_ptz never reaches this binding.
        case  LAYOUT_ACTIVITYMAINPTZBK: {
          if("layout/activity_main_ptz_bk_0".equals(tag)) {
            return new com.evvelix.fomako.kd.live.databinding.ActivityMainPtzBkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_ptz_bk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMSETTING: {
          if("layout/activity_system_setting_0".equals(tag)) {
            return new com.evvelix.fomako.kd.live.databinding.ActivitySystemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTTLSTEST: {
          if("layout/activity_ttls_test_0".equals(tag)) {
            return new com.evvelix.fomako.kd.live.databinding.ActivityTtlsTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ttls_test is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMON: {
          if("layout/dialog_common_0".equals(tag)) {
            return new com.evvelix.fomako.kd.live.databinding.DialogCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMODIFYPWD: {
          if("layout/dialog_modify_pwd_0".equals(tag)) {
            return new com.evvelix.fomako.kd.live.databinding.DialogModifyPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_modify_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEMO: {
          if("layout/fragment_demo_0".equals(tag)) {
            return new com.evvelix.fomako.kd.live.databinding.FragmentDemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGCAMLIST: {
          if("layout/fragment_setting_camlist_0".equals(tag)) {
            return new com.evvelix.fomako.kd.live.databinding.FragmentSettingCamlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_camlist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGGROUPLIST: {
          if("layout/fragment_setting_grouplist_0".equals(tag)) {
            return new com.evvelix.fomako.kd.live.databinding.FragmentSettingGrouplistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_grouplist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGHARDWARE: {
          if("layout/fragment_setting_hardware_0".equals(tag)) {
            return new com.evvelix.fomako.kd.live.databinding.FragmentSettingHardwareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_hardware is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGJOYCHECK: {
          if("layout/fragment_setting_joycheck_0".equals(tag)) {
            return new com.evvelix.fomako.kd.live.databinding.FragmentSettingJoycheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_joycheck is invalid. Received: " + tag);
        }
        // The key_test and keyled layouts differ only in their suffix, and each is matched by its
        // full tag, so neither can be taken for the other.
        case  LAYOUT_FRAGMENTSETTINGKEYTEST: {
          if("layout/fragment_setting_key_test_0".equals(tag)) {
            return new com.evvelix.fomako.kd.live.databinding.FragmentSettingKeyTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_key_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGKEYLED: {
          if("layout/fragment_setting_keyled_0".equals(tag)) {
            return new com.evvelix.fomako.kd.live.databinding.FragmentSettingKeyledBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_keyled is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGNETWORK: {
          if("layout/fragment_setting_network_0".equals(tag)) {
            return new com.evvelix.fomako.kd.live.databinding.FragmentSettingNetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_network is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGRECORD: {
          if("layout/fragment_setting_record_0".equals(tag)) {
            return new com.evvelix.fomako.kd.live.databinding.FragmentSettingRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGUSERINFO: {
          if("layout/fragment_setting_user_info_0".equals(tag)) {
            return new com.evvelix.fomako.kd.live.databinding.FragmentSettingUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGVERSIONINFO: {
          if("layout/fragment_setting_version_info_0".equals(tag)) {
            return new com.evvelix.fomako.kd.live.databinding.FragmentSettingVersionInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_version_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABCOLOR: {
          if("layout/fragment_tab_color_0".equals(tag)) {
            return new com.evvelix.fomako.kd.live.databinding.FragmentTabColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_color is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABFN: {
          if("layout/fragment_tab_fn_0".equals(tag)) {
            return new com.evvelix.fomako.kd.live.databinding.FragmentTabFnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_fn is invalid. Received: " + tag);
        }
        // fnsbt and fn share a prefix, but each case accepts only its own complete tag string.
        case  LAYOUT_FRAGMENTTABFNSBT: {
          if("layout/fragment_tab_fnsbt_0".equals(tag)) {
            return new com.evvelix.fomako.kd.live.databinding.FragmentTabFnsbtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_fnsbt is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABIMG: {
          if("layout/fragment_tab_img_0".equals(tag)) {
            return new com.evvelix.fomako.kd.live.databinding.FragmentTabImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_img is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABKEYBT: {
          if("layout/fragment_tab_keybt_0".equals(tag)) {
            return new com.evvelix.fomako.kd.live.databinding.FragmentTabKeybtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_keybt is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABOSD: {
          if("layout/fragment_tab_osd_0".equals(tag)) {
            return new com.evvelix.fomako.kd.live.databinding.FragmentTabOsdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_osd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTTLTESTVIEW: {
          if("layout/fragment_ttl_test_view_0".equals(tag)) {
            return new com.evvelix.fomako.kd.live.databinding.FragmentTtlTestViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ttl_test_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICESEARCHRESULT: {
          if("layout/item_device_search_result_0".equals(tag)) {
            return new com.evvelix.fomako.kd.live.databinding.ItemDeviceSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_TAKEPHOTOIMAGE: {
          if("layout/takephoto_image_0".equals(tag)) {
            return new com.evvelix.fomako.kd.live.databinding.TakephotoImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for takephoto_image is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSYSFRAGTITLE: {
          if("layout/view_sys_frag_title_0".equals(tag)) {
            return new com.evvelix.fomako.kd.live.databinding.ViewSysFragTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sys_frag_title is invalid. Received: " + tag);
        }
        // Local id 29 is the highest and equals the table size, so every registered layout has a
        // case.
        case  LAYOUT_VIEWTITLEBAR: {
          if("layout/view_title_bar_0".equals(tag)) {
            return new com.evvelix.fomako.kd.live.databinding.ViewTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_title_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every
    // registered case either returns a binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same answer as an unknown tag, without touching the map.
    if (tag == null) {
      return 0;
    }
    // The cast is needed because LayoutIdLookup uses a raw HashMap. For example,
    // "layout/dialog_common_0" gives R.layout.dialog_common, while "layout/dialog_common_1" finds
    // nothing.
    Integer tmpVal = (Integer) LayoutIdLookup.layoutIds.get(tag);
    // The null check guards the unboxing, so a missing tag yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-local translation as the single-view overload, and 0 again means an
    // unregistered layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, in the same way as the single-view root check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unregistered ids and for registered ones whose first view carries a tag, so
    // this overload returns null in every case that does not throw.
    return null;
  }
}
