/*
 * Shared state for slider items, along with the helper that removes a failed slider from its
 * adapter and notifies the adapter's observers.
 */
package app.slider;

import android.content.Context;

import app.adapter.SliderAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class SliderBase {
    public SliderAdapter adapter;
    public boolean attached;
    public Context context;
    public OnSliderClickListener listener;
    public String tag;

    // Drops the slider from its adapter when its content did not load.
    public static void removeFromAdapter(SliderBase slider, boolean loaded) {
        SliderAdapter adapter = slider.adapter;
        // Nothing is removed if the slider has no adapter or its content loaded.
        if (adapter == null || loaded) {
            return;
        }
        ArrayList sliders = adapter.sliders;
        boolean found = false;
        Iterator it = sliders.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            // The scan, contains and remove all match with equals, so only the first slider equal
            // to this one is removed.
            if (((SliderBase) it.next()).equals(slider)) {
                found = true;
                break;
            }
        }
        if (found && sliders.contains(slider)) {
            sliders.remove(slider);
            synchronized (adapter) {
            }
            // Observers are notified only after a removal has happened.
            adapter.observable.notifyChanged();
        }
    }
}
