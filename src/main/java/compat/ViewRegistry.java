package compat;

import java.util.WeakHashMap;

/** Per-view data, held without keeping the views alive. */
public final class ViewRegistry {
    public static WeakHashMap viewMap = new WeakHashMap();
}
