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
     * with the target's edges. HORIZONTAL: the content goes left or right of the target
     * (Horizontal) and Vertical lines it up with the target's edges.
     */
    public enum Direction {
        HORIZONTAL,
        VERTICAL
    }

    /**
     * CENTER: centred on the target. TO_LEFT / TO_RIGHT: the content extends leftward /
     * rightward (from the target's right / left edge when the direction is VERTICAL, from its
     * left / right edge, i.e. beside it, when HORIZONTAL).
     */
    public enum Horizontal {
        CENTER,
        TO_LEFT,
        TO_RIGHT
    }

    /**
     * CENTER: centred on the target. ABOVE / BELOW: the content extends upward / downward (beside
     * the target when the direction is VERTICAL, from its bottom / top edge when HORIZONTAL).
     */
    public enum Vertical {
        CENTER,
        ABOVE,
        BELOW
    }
}
