package app.view.state;

/**
 * Enum defining the available shapes.
 */
public enum Shape {
    /**
     * Declaration order fixes each ordinal, so reordering changes any stored ordinal.
     */
    Oval,
    Rectangle
}
