/*
 * Copies a slice of one object array into another, with a bit mask picking defaults for
 * destination offset, start and end.
 */
package app.util.arrays;

import checks.NullChecks;
import collections.ArraysBase;

public abstract class RangeCopier extends ArraysBase {
    // Set bits in defaultsMask mark arguments that fall back to their defaults.
    public static void copyRange(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex, int defaultsMask) {
        int offset = (defaultsMask & 2) != 0 ? 0 : destinationOffset;
        if ((defaultsMask & 4) != 0) {
            startIndex = 0;
        }
        if ((defaultsMask & 8) != 0) {
            endIndex = source.length;
        }
        NullChecks.checkParameterNotNull(source, "<this>");
        // Copies endIndex minus startIndex elements; for example, mask 12 copies the whole source
        // array starting at the given destinationOffset.
        System.arraycopy(source, startIndex, destination, offset, endIndex - startIndex);
    }
}
