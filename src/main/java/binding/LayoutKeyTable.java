package binding;

import java.util.Map;

/** Fills a layout-tag table four entries at a time: each tag key maps to its layout id. */
public final class LayoutKeyTable {
    private LayoutKeyTable() {
    }

    public static void putFour(int layout1, Map<String, Integer> keys, String tag1, int layout2, String tag2,
            int layout3, String tag3, int layout4, String tag4) {
        keys.put(tag1, layout1);
        keys.put(tag2, layout2);
        keys.put(tag3, layout3);
        keys.put(tag4, layout4);
    }
}
