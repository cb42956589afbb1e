package app.card;

import android.graphics.Path;

/** A corner's outline, traced from (0, startY), with the arc its shadow follows. */
public class OutlinePath {
    public final Path path = new Path();
    public float shadowStartAngle;
    public float shadowSweepAngle;

    public void begin(float startY, float shadowStartAngle, float shadowSweepAngle) {
        path.reset();
        path.moveTo(0, startY);
        this.shadowStartAngle = shadowStartAngle;
        this.shadowSweepAngle = shadowSweepAngle;
    }

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
    }
}
