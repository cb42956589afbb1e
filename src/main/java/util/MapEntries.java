package util;

import java.util.Map;

public class MapEntries {

    /** Puts {@code value} under {@code putKey} and returns the value under {@code getKey}. */
    public static String update(String value, Map<String, String> map, String putKey, String getKey) {
        map.put(putKey, value);
        return map.get(getKey);
    }
}
