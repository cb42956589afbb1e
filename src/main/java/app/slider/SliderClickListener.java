/*
 * Click handler that passes clicks to the holder slider's listener and reports the target slider
 * as the one clicked.
 */
package app.slider;

import android.view.View;

public final class SliderClickListener implements View.OnClickListener {
    public final SliderBase holder;
    public final SliderBase target;

    public SliderClickListener(SliderView holder, SliderView target) {
        this.holder = holder;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        SliderBase slider = this.holder;
        OnSliderClickListener listener = slider.listener;
        // When the holder has no listener set, the click is ignored.
        if (listener != null) {
            listener.onSliderClick(this.target);
        }
    }
}
