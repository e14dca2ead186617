// Stand-in for AnyLayer's Align (per.goweii.anylayer): only the values this app uses.
package per.goweii.anylayer;

/**
 * Where a popup layer sits relative to its target view.
 */
public final class Align {

    private Align() {
    }

    /**
     * VERTICAL: the content goes above or below the target (Vertical) and Horizontal lines it up
     * with the target's edges.
     */
    public enum Direction {
        VERTICAL
    }

    /**
     * CENTER: centred on the target. TO_LEFT / TO_RIGHT: the content extends leftward /
     * rightward from the target's right / left edge.
     */
    public enum Horizontal {
        CENTER,
        TO_LEFT,
        TO_RIGHT
    }

    /**
     * ABOVE / BELOW: the content extends upward / downward beside the target.
     */
    public enum Vertical {
        ABOVE,
        BELOW
    }
}
