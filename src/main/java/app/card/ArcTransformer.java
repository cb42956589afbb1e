/*
 * Corner style whose arc transform starts the outline at start times ratio and then draws a
 * straight line from there.
 */
package app.card;

import app.shape.CornerStyle;

public final class ArcTransformer extends CornerStyle {
    @Override
    public final void applyArcTransform(OutlinePath path, float xControlOverExtremeY, float yStart) {
        path.begin(
                yStart * xControlOverExtremeY,
                180,
                90);
        // sin(90°) is 1 and sin(0°) is 0, so with yStart 4 and ratio 0.5 the line ends at (2, 0).
        path.lineTo(
                yStart * xControlOverExtremeY * (float) Math.sin(Math.toRadians(90f)),
                yStart * xControlOverExtremeY * (float) Math.sin(Math.toRadians(0f)));
    }

    public ArcTransformer() {
        super(0);
    }
}
