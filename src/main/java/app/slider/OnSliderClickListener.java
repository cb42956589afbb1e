/*
 * Callback told which slider was clicked.
 */
package app.slider;

public interface OnSliderClickListener {
    void onSliderClick(SliderBase slider);
}
