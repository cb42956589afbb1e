/*
 * Holds the paints, path, gradient stops and alpha-adjusted colours used to draw shadows.
 */
package app.view.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import app.color.Colors;

public final class ShadowRenderer {
    /**
     * Each colour array is as long as its matching positions array. Both colour arrays start
     * filled with zeros.
     */
    public static final int[] startColors = new int[3];
    public static final float[] startPositions = {0.0F, 0.5F, 1.0F};
    public static final int[] endColors = new int[4];
    public static final float[] endPositions = {0.0F, 0.0F, 0.5F, 1.0F};

    public final Path path = new Path();
    public final Paint clearPaint;
    public final Paint shadowPaint = new Paint();
    public final Paint cornerPaint;
    public final Paint edgePaint;
    /**
     * One base colour with alpha 68, 20 and 0 gives the ambient, spot and edge colours.
     */
    public int ambientAlpha = Colors.withAlpha(-16777216, 68);
    public int spotAlpha = Colors.withAlpha(-16777216, 20);
    public int edgeAlpha = Colors.withAlpha(-16777216, 0);

    public ShadowRenderer() {
        shadowPaint.setColor(ambientAlpha);
        clearPaint = new Paint();
        clearPaint.setColor(0);
        edgePaint = new Paint(4);
        edgePaint.setStyle(Paint.Style.FILL);
        // The corner paint copies the edge paint after the fill style is set, so it starts with
        // the same flags and style.
        cornerPaint = new Paint(edgePaint);
    }
}
