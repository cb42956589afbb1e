package app.shape;

import app.card.OutlinePath;

/** How one corner of an outline is drawn; the plain style adds nothing to the path. */
public class CornerStyle {
    public final int kind;

    public CornerStyle(int kind) {
        this.kind = kind;
    }

    public void applyArcTransform(OutlinePath path, float ratio, float size) {
    }
}
