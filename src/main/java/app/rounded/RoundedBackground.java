package app.rounded;

import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** A card's rounded background; the drawing itself is a subclass's. */
public abstract class RoundedBackground extends Drawable {
    public float elevation;
    public float cornerRadius;
    public boolean useCompatPadding;
    public boolean preventCornerOverlap;
    public final RectF box = new RectF();

    /** Recomputes the drawn box from bounds (null: the current bounds), leaving shadow room with compat padding. */
    public void updateBounds(Rect bounds) {
        box.set(bounds == null ? getBounds() : bounds);
        if (useCompatPadding) {
            box.inset(ShadowPadding.horizontal(elevation, cornerRadius, preventCornerOverlap),
                    ShadowPadding.vertical(elevation, cornerRadius, preventCornerOverlap));
        }
    }
}
