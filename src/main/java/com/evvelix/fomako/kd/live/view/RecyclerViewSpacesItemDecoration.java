/*
 * ItemDecorationUtil built from a map of pixel offsets keyed "left_decoration",
 * "right_decoration", "bottom_decoration" and "top_decoration"; a missing key means 0.
 */
package com.evvelix.fomako.kd.live.view;

import java.util.Map;

public class RecyclerViewSpacesItemDecoration extends ItemDecorationUtil {

    public RecyclerViewSpacesItemDecoration(Map<String, Integer> spaces) {
        super(offset(spaces, "left_decoration"), offset(spaces, "right_decoration"),
                offset(spaces, "bottom_decoration"), offset(spaces, "top_decoration"));
    }

    private static int offset(Map<String, Integer> spaces, String key) {
        Integer value = spaces.get(key);
        return value == null ? 0 : value;
    }
}
