package util;

import java.util.Map;

/**
 * Fills a list row's map: puts a value under one key and hands back the value of another.
 */
public class HtmlSpanAppender {

    /** Puts {@code value} under {@code putKey} and returns the value under {@code getKey}. */
    public static String append(String value, Map<String, String> map, String putKey, String getKey) {
        map.put(putKey, value);
        return map.get(getKey);
    }

    /** Puts {@code value} under {@code putKey} and returns the value under {@code getKey}. */
    public static String putAndGet(String value, Map<String, String> map, String putKey, String getKey) {
        map.put(putKey, value);
        return map.get(getKey);
    }
}
