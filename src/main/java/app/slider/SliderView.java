/*
 * Adds nothing to SliderBase; all of its behaviour is inherited.
 */
package app.slider;

public class SliderView extends SliderBase {
}
