package com.oblatra.waktusolattv;

import java.util.Map;

/**
 * Small string helpers of the list and date screens.
 */
public class StringPadding {

    public static class HtmlSpanAppender {

        /** Puts {@code value} under {@code putKey} and returns the value under {@code getKey}. */
        public static String append(String value, Map<String, String> map, String putKey, String getKey) {
            map.put(putKey, value);
            return map.get(getKey);
        }

        /** {@code pad} followed by the number: (7, "0") gives "07". */
        public static String prefix(int number, String pad) {
            return pad + number;
        }

        /** {@code pad} followed by the number: (7, "0") gives "07". */
        public static String padLeft(int number, String pad) {
            return pad + number;
        }

        public static String concat(StringBuilder sb, String a, String b) {
            return sb.append(a).append(b).toString();
        }
    }
}
