// Stand-in for AnyLayer's AnyLayer (per.goweii.anylayer): only the members this app calls.
package per.goweii.anylayer;

import android.content.Context;
import android.view.View;

/**
 * Entry points: a dialog layer over the whole activity, or a popup layer placed next to a view.
 */
public final class AnyLayer {

    private AnyLayer() {
    }

    /** A layer shown over the activity that the context belongs to. */
    public static Layer dialog(Context context) {
        return new Layer(context, null);
    }

    /** A layer placed next to targetView (see Layer.direction/horizontal/vertical/inside). */
    public static Layer popup(View targetView) {
        return new Layer(targetView.getContext(), targetView);
    }
}
