// Stand-in for the glide-slider library's SliderLayout: shows one slide at a time with a row of
// page dots, and while auto-cycling moves to the next slide (wrapping) every `duration` ms on the
// main looper, telling the page change listeners the page selected. The slides are kept in the
// project's own app.adapter.SliderAdapter, whose observable makes the layout show the list's
// changes.
package com.glide.slider.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.tricks.ViewPagerEx;

import java.util.ArrayList;
import java.util.List;

import app.adapter.SliderAdapter;

public class SliderLayout extends FrameLayout {

    public enum Transformer { Default, Fade }

    public enum PresetIndicators {
        Center_Bottom(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

        final int gravity;

        PresetIndicators(int gravity) {
            this.gravity = gravity;
        }
    }

    private final SliderAdapter adapter = new SliderAdapter();
    private final List<ViewPagerEx.OnPageChangeListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView indicator;
    private View page;
    private int current;
    private long duration = 4000;
    private Transformer transformer = Transformer.Default;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Posted first, so a listener's stopAutoCycle/startAutoCycle during the move wins.
            handler.postDelayed(this, duration);
            moveToNext();
        }
    };

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, PresetIndicators.Center_Bottom.gravity));
        adapter.observable.registerObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                showCurrent();
            }
        });
    }

    public void addSlider(BaseSliderView slider) {
        slider.adapter = adapter;
        adapter.sliders.add(slider);
        adapter.observable.notifyChanged();
    }

    public void removeAllSliders() {
        adapter.sliders.clear();
        current = 0;
        adapter.observable.notifyChanged();
    }

    public int getSliderImageCount() {
        return adapter.sliders.size();
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPresetTransformer(Transformer transformer) {
        this.transformer = transformer;
    }

    public void setPresetIndicator(PresetIndicators preset) {
        ((LayoutParams) indicator.getLayoutParams()).gravity = preset.gravity;
        indicator.requestLayout();
    }

    public void startAutoCycle() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, duration);
    }

    public void stopAutoCycle() {
        handler.removeCallbacks(tick);
    }

    public void addOnPageChangeListener(ViewPagerEx.OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnPageChangeListener(ViewPagerEx.OnPageChangeListener listener) {
        listeners.remove(listener);
    }

    private void moveToNext() {
        int count = adapter.sliders.size();
        if (count == 0) return;
        current = (current + 1) % count;
        showCurrent();
        for (ViewPagerEx.OnPageChangeListener l : new ArrayList<>(listeners)) l.onPageSelected(current);
    }

    /** Shows the slide at `current` (the first one if the list shrank below it) and its dot. */
    private void showCurrent() {
        View previous = page;
        if (page != null) removeView(page);
        page = null;
        int count = adapter.sliders.size();
        if (current >= count) current = 0;
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < count; i++) dots.append(i == current ? "\u25CF " : "\u25CB ");
        indicator.setText(dots.toString().trim());
        if (count == 0) return;
        BaseSliderView slider = (BaseSliderView) adapter.sliders.get(current);
        View view = slider.getView();
        // A slide whose image failed left the list while loading; that change showed the next one.
        if (!adapter.sliders.contains(slider)) return;
        page = view;
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (transformer == Transformer.Fade && view != previous) {
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(500);
        }
    }
}
