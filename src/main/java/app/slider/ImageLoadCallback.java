/*
 * Gets the result of a slider's image load and hides the progress bar in both cases. Only the
 * failure path can take the slider out of its adapter, since removeFromAdapter returns at once
 * when passed true.
 */
package app.slider;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import app.adapter.SliderAdapter;

public final class ImageLoadCallback {
    public final ProgressBar progressBar;
    public final SliderBase target;

    public ImageLoadCallback(SliderView slider, ProgressBar progressBar) {
        this.target = slider;
        this.progressBar = progressBar;
    }

    public final void hideLoading() {
        progressBar.setVisibility(View.GONE);
        SliderBase slider = this.target;
        // Passing false marks the content as not loaded, so the slider is removed if its adapter
        // holds it.
        SliderBase.removeFromAdapter(slider, false);
    }

    public final void onResourceReady(Object obj) {
        Drawable resource = (Drawable) obj;

        progressBar.setVisibility(View.GONE);

        SliderBase slider = this.target;
        SliderAdapter adapter = slider.adapter;
        // Passing true makes removeFromAdapter return without touching the adapter, so a loaded
        // slider stays listed.
        SliderBase.removeFromAdapter(slider, true);
    }
}
