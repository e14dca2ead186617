// Stand-in for AnyLayer's AnimatorHelper (per.goweii.anylayer): only the animators this app uses.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Ready-made animators for layer contents and other views.
 */
public final class AnimatorHelper {

    private static final long DURATION = 220L;

    private AnimatorHelper() {
    }

    /**
     * A circle centred on (centerX, centerY) in the view's own coordinates that shrinks from
     * covering the whole view to nothing, hiding the view.
     */
    public static Animator createCircularRevealOutAnim(View target, int centerX, int centerY) {
        int w = target.getWidth();
        int h = target.getHeight();
        float radius = (float) Math.hypot(Math.max(centerX, w - centerX), Math.max(centerY, h - centerY));
        return ViewAnimationUtils.createCircularReveal(target, centerX, centerY, radius, 0f);
    }

    /** Fades in while growing from 80% to full size. */
    public static Animator createZoomAlphaInAnim(View target) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(target, View.SCALE_X, 0.8f, 1f),
                ObjectAnimator.ofFloat(target, View.SCALE_Y, 0.8f, 1f));
        set.setDuration(DURATION);
        return set;
    }

    /** Fades out while shrinking to 80%. */
    public static Animator createZoomAlphaOutAnim(View target) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(target, View.ALPHA, target.getAlpha(), 0f),
                ObjectAnimator.ofFloat(target, View.SCALE_X, target.getScaleX(), 0.8f),
                ObjectAnimator.ofFloat(target, View.SCALE_Y, target.getScaleY(), 0.8f));
        set.setDuration(DURATION);
        return set;
    }

    /** Slides up from below its own bottom edge into place. */
    public static Animator createBottomInAnim(View target) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, target.getHeight(), 0f);
        anim.setDuration(DURATION);
        return anim;
    }

    /** Slides down by its own height, out of the bottom. */
    public static Animator createBottomOutAnim(View target) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, target.getTranslationY(), target.getHeight());
        anim.setDuration(DURATION);
        return anim;
    }
}
