/*
 * Holds the static table from layout tag strings of the form "layout/<name>_0" to layout resource
 * ids, which DataBinderMapperImpl.getLayoutId reads. The table is built during class
 * initialisation and has 29 entries, one for each layout that the mapper's
 * INTERNAL_LAYOUT_ID_LOOKUP registers by resource id. The class is abstract and has only static
 * members, so it serves purely as a holder and is never instantiated.
 */
package com.evvelix.fomako.kd.live;

import java.util.HashMap;

public abstract class LayoutIdLookup {
  /**
   * This is a raw HashMap, so values come out as Object, and readers must cast them to Integer and
   * check for null when a tag is absent.
   */
  public static final HashMap layoutIds;

  static {
    // The initial capacity of 29 matches the number of tags put in below.
    layoutIds = new HashMap(29);
    // The tag strings must match those checked in DataBinderMapperImpl.getDataBinder character for
    // character, or a tag would map to a resource id whose binding then rejects it.
    layoutIds.put("layout/activity_login_0", R.layout.activity_login);
    layoutIds.put("layout/activity_main_ptz_0", R.layout.activity_main_ptz);
    layoutIds.put("layout/activity_main_ptz_bk_0", R.layout.activity_main_ptz_bk);
    layoutIds.put("layout/activity_system_setting_0", R.layout.activity_system_setting);
    layoutIds.put("layout/activity_ttls_test_0", R.layout.activity_ttls_test);
    layoutIds.put("layout/dialog_common_0", R.layout.dialog_common);
    layoutIds.put("layout/dialog_modify_pwd_0", R.layout.dialog_modify_pwd);
    layoutIds.put("layout/fragment_demo_0", R.layout.fragment_demo);
    layoutIds.put("layout/fragment_setting_camlist_0", R.layout.fragment_setting_camlist);
    layoutIds.put("layout/fragment_setting_grouplist_0", R.layout.fragment_setting_grouplist);
    layoutIds.put("layout/fragment_setting_hardware_0", R.layout.fragment_setting_hardware);
    layoutIds.put("layout/fragment_setting_joycheck_0", R.layout.fragment_setting_joycheck);
    layoutIds.put("layout/fragment_setting_key_test_0", R.layout.fragment_setting_key_test);
    layoutIds.put("layout/fragment_setting_keyled_0", R.layout.fragment_setting_keyled);
    layoutIds.put("layout/fragment_setting_network_0", R.layout.fragment_setting_network);
    layoutIds.put("layout/fragment_setting_record_0", R.layout.fragment_setting_record);
    layoutIds.put("layout/fragment_setting_user_info_0", R.layout.fragment_setting_user_info);
    layoutIds.put("layout/fragment_setting_version_info_0", R.layout.fragment_setting_version_info);
    layoutIds.put("layout/fragment_tab_color_0", R.layout.fragment_tab_color);
    layoutIds.put("layout/fragment_tab_fn_0", R.layout.fragment_tab_fn);
    layoutIds.put("layout/fragment_tab_fnsbt_0", R.layout.fragment_tab_fnsbt);
    layoutIds.put("layout/fragment_tab_img_0", R.layout.fragment_tab_img);
    layoutIds.put("layout/fragment_tab_keybt_0", R.layout.fragment_tab_keybt);
    layoutIds.put("layout/fragment_tab_osd_0", R.layout.fragment_tab_osd);
    layoutIds.put("layout/fragment_ttl_test_view_0", R.layout.fragment_ttl_test_view);
    layoutIds.put("layout/item_device_search_result_0", R.layout.item_device_search_result);
    layoutIds.put("layout/takephoto_image_0", R.layout.takephoto_image);
    layoutIds.put("layout/view_sys_frag_title_0", R.layout.view_sys_frag_title);
    // This is the last of the 29 entries, which lines up with local id 29, LAYOUT_VIEWTITLEBAR, in
    // the mapper.
    layoutIds.put("layout/view_title_bar_0", R.layout.view_title_bar);
  }
}
