/*
 * Each read is guarded by a null-map check and hasKey, so getInt(null, "id") gives 0 instead of
 * throwing.
 */
package ae;

import com.facebook.react.bridge.ReadableMap;

/**
 * Reads of a map from JS that tolerate a missing key: null for a string, 0 for a number.
 */
public class ReadableMapUtil {

    public static String getString(ReadableMap map, String key) {
        return map != null && map.hasKey(key) ? map.getString(key) : null;
    }

    public static int getInt(ReadableMap map, String key) {
        return map != null && map.hasKey(key) ? map.getInt(key) : 0;
    }
}
