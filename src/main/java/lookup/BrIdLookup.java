/*
 * Names of the BR ids (com.evvelix.fomako.kd.live.BR), which DataBinderMapperImpl.convertBrIdToString
 * reads.
 */
package lookup;

import android.util.SparseArray;

public class BrIdLookup {
    public static final SparseArray<String> keys = new SparseArray<>(6);

    static {
        keys.put(0, "_all");
        keys.put(1, "bean");
        keys.put(2, "ic");
        keys.put(3, "p");
        keys.put(4, "savedList");
        keys.put(5, "ui");
    }
}
