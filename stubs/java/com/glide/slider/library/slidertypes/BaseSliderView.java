// Stand-in for the glide-slider library's BaseSliderView: one slide, with its image address and
// click listener. Built on the project's own app.slider.SliderBase (context, the SliderAdapter it
// is listed in, and removeFromAdapter for a slide whose image fails to load).
package com.glide.slider.library.slidertypes;

import android.content.Context;
import android.view.View;

import app.slider.SliderBase;

public abstract class BaseSliderView extends SliderBase {
    protected String url;
    protected OnSliderClickListener clickListener;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    /** The slide's image: a URI ("android.resource://…", "file://…", "content://…") or a file path. */
    public BaseSliderView image(String url) {
        this.url = url;
        return this;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    /** The slide's view, made on first use. */
    public abstract View getView();

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }
}
