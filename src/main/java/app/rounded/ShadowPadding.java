package app.rounded;

/** Room a card's shadow needs on each side; with cornerOverlap the rounded corner's cut is added. */
public final class ShadowPadding {
    static final double COS_45 = Math.cos(Math.toRadians(45));

    public static float horizontal(float elevation, float cornerRadius, boolean cornerOverlap) {
        return cornerOverlap ? (float) (elevation + (1 - COS_45) * cornerRadius) : elevation;
    }

    public static float vertical(float elevation, float cornerRadius, boolean cornerOverlap) {
        return cornerOverlap ? (float) (elevation * 1.5f + (1 - COS_45) * cornerRadius) : elevation * 1.5f;
    }
}
