// Stand-in for AnyLayer's Layer (per.goweii.anylayer): only the members this app calls.
package per.goweii.anylayer;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One dialog or popup. The builder methods only record settings; show() inflates the content
 * view into a full-screen container (filled with the background colour) on top of the
 * activity's decor view, wires the dismiss clicks, runs the data binders and starts the content's
 * in-animation. dismiss() removes the container at once and tells the dismiss listeners.
 */
public class Layer {

    /** Fills the content view once it is inflated, before the layer shows. */
    public interface DataBinder {
        void bind(Layer layer);
    }

    /** A click on one of the views given to onClickToDismiss; the layer dismisses after it. */
    public interface OnClickListener {
        void onClick(Layer layer, View v);
    }

    /** Told once the layer has been removed. */
    public interface OnDismissListener {
        void onDismissed(Layer layer);
    }

    /** Animators for the content view; either may be null for none. */
    public interface AnimatorCreator {
        Animator createInAnimator(View target);

        Animator createOutAnimator(View target);
    }

    private static final class ClickToDismiss {
        final OnClickListener listener;
        final int[] ids;

        ClickToDismiss(OnClickListener listener, int[] ids) {
            this.listener = listener;
            this.ids = ids;
        }
    }

    private final Activity mActivity;
    /** Only popups have a target. */
    private final View mTargetView;

    private int mContentLayoutId;
    private int mBackgroundColor = Color.TRANSPARENT;
    private boolean mCancelableOnTouchOutside = true;
    private boolean mCancelableOnClickKeyBack = true;
    private int mGravity = Gravity.CENTER;
    private AnimatorCreator mContentAnimator;
    private final List<ClickToDismiss> mClicks = new ArrayList<>();
    private final List<DataBinder> mDataBinders = new ArrayList<>();
    private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

    private Align.Direction mDirection = Align.Direction.VERTICAL;
    private Align.Horizontal mHorizontal = Align.Horizontal.CENTER;
    private Align.Vertical mVertical = Align.Vertical.BELOW;
    private boolean mInside = true;

    private FrameLayout mContainer;
    private View mContent;
    private Animator mInAnimator;
    private ViewTreeObserver.OnPreDrawListener mPreDraw;

    Layer(Context context, View targetView) {
        mActivity = findActivity(context);
        mTargetView = targetView;
    }

    private static Activity findActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        throw new IllegalStateException("A layer needs an Activity context");
    }

    public Layer contentView(int layoutId) {
        mContentLayoutId = layoutId;
        return this;
    }

    public Layer backgroundColorRes(int colorRes) {
        mBackgroundColor = mActivity.getResources().getColor(colorRes, mActivity.getTheme());
        return this;
    }

    /** A touch on the container outside the content dismisses the layer. */
    public Layer cancelableOnTouchOutside(boolean cancelable) {
        mCancelableOnTouchOutside = cancelable;
        return this;
    }

    /** The back key dismisses the layer; when false the key is swallowed. */
    public Layer cancelableOnClickKeyBack(boolean cancelable) {
        mCancelableOnClickKeyBack = cancelable;
        return this;
    }

    /** Gravity of a dialog's content inside the full-screen container. */
    public Layer gravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public Layer contentAnimator(AnimatorCreator creator) {
        mContentAnimator = creator;
        return this;
    }

    /** A click on any of these views dismisses the layer. */
    public Layer onClickToDismiss(int... ids) {
        return onClickToDismiss(null, ids);
    }

    /**
     * A click on any of these views calls the listener (if any), then dismisses the layer. With no
     * ids the content view itself is the clickable view.
     */
    public Layer onClickToDismiss(OnClickListener listener, int... ids) {
        mClicks.add(new ClickToDismiss(listener, ids == null ? new int[0] : ids));
        return this;
    }

    public Layer bindData(DataBinder dataBinder) {
        mDataBinders.add(dataBinder);
        return this;
    }

    public Layer onDismissListener(OnDismissListener listener) {
        mDismissListeners.add(listener);
        return this;
    }

    public Layer direction(Align.Direction direction) {
        mDirection = direction;
        return this;
    }

    public Layer horizontal(Align.Horizontal horizontal) {
        mHorizontal = horizontal;
        return this;
    }

    public Layer vertical(Align.Vertical vertical) {
        mVertical = vertical;
        return this;
    }

    /** Keeps a popup's content inside the screen. */
    public Layer inside(boolean inside) {
        mInside = inside;
        return this;
    }

    /** A view of the content; null before the first show(). */
    public <V extends View> V getView(int id) {
        if (mContent == null) {
            return null;
        }
        return mContent.findViewById(id);
    }

    public boolean isShow() {
        return mContainer != null && mContainer.getParent() != null;
    }

    public void show() {
        if (isShow()) {
            return;
        }
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        mContainer = new FrameLayout(mActivity);
        mContainer.setBackgroundColor(mBackgroundColor);
        // The container takes every touch, so nothing under the layer reacts; a click on it is a
        // touch outside the content.
        mContainer.setClickable(true);
        mContainer.setOnClickListener(v -> {
            if (mCancelableOnTouchOutside) {
                dismiss();
            }
        });
        mContainer.setFocusable(true);
        mContainer.setFocusableInTouchMode(true);
        mContainer.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP && mCancelableOnClickKeyBack) {
                dismiss();
            }
            return true;
        });

        mContent = LayoutInflater.from(mActivity).inflate(mContentLayoutId, mContainer, false);
        // Touches on the content must not reach the container (they are not "outside").
        mContent.setClickable(true);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContent.getLayoutParams();
        lp.gravity = mTargetView == null ? mGravity : Gravity.TOP | Gravity.START;
        mContainer.addView(mContent, lp);
        decor.addView(mContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mContainer.requestFocus();

        // Dismiss clicks first, so a binder may still replace a listener on the same view.
        for (ClickToDismiss click : mClicks) {
            if (click.ids.length == 0) {
                if (click.listener != null) {
                    wireDismiss(mContent, click.listener);
                }
                continue;
            }
            for (int id : click.ids) {
                View view = mContent.findViewById(id);
                if (view != null) {
                    wireDismiss(view, click.listener);
                }
            }
        }
        for (DataBinder binder : mDataBinders) {
            binder.bind(this);
        }
        if (!isShow()) {
            return;
        }

        // Placement and the in-animation need the content's measured size: done before the first
        // draw.
        mPreDraw = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mContent.getViewTreeObserver().removeOnPreDrawListener(this);
                mPreDraw = null;
                if (mTargetView != null) {
                    placePopup();
                }
                if (mContentAnimator != null) {
                    mInAnimator = mContentAnimator.createInAnimator(mContent);
                    if (mInAnimator != null) {
                        mInAnimator.start();
                    }
                }
                return true;
            }
        };
        mContent.getViewTreeObserver().addOnPreDrawListener(mPreDraw);
    }

    private void wireDismiss(View view, final OnClickListener listener) {
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(Layer.this, v);
            }
            dismiss();
        });
    }

    /** Positions a popup's content next to its target (container coordinates). */
    private void placePopup() {
        int[] t = new int[2];
        int[] c = new int[2];
        mTargetView.getLocationInWindow(t);
        mContainer.getLocationInWindow(c);
        int tx = t[0] - c[0];
        int ty = t[1] - c[1];
        int tw = mTargetView.getWidth();
        int th = mTargetView.getHeight();
        int cw = mContent.getWidth();
        int ch = mContent.getHeight();
        boolean vertical = mDirection == Align.Direction.VERTICAL;
        float x;
        switch (mHorizontal) {
            case TO_LEFT:
                x = vertical ? tx + tw - cw : tx - cw;
                break;
            case TO_RIGHT:
                x = vertical ? tx : tx + tw;
                break;
            default:
                x = tx + (tw - cw) / 2f;
                break;
        }
        float y;
        switch (mVertical) {
            case ABOVE:
                y = vertical ? ty - ch : ty + th - ch;
                break;
            case BELOW:
                y = vertical ? ty + th : ty;
                break;
            default:
                y = ty + (th - ch) / 2f;
                break;
        }
        if (mInside) {
            x = Math.max(0f, Math.min(x, mContainer.getWidth() - cw));
            y = Math.max(0f, Math.min(y, mContainer.getHeight() - ch));
        }
        mContent.setX(x);
        mContent.setY(y);
    }

    /**
     * Removes the layer at once (no out-animation is waited for) and tells the dismiss
     * listeners. Does nothing when the layer is not showing.
     */
    public void dismiss() {
        if (!isShow()) {
            return;
        }
        if (mPreDraw != null) {
            mContent.getViewTreeObserver().removeOnPreDrawListener(mPreDraw);
            mPreDraw = null;
        }
        if (mInAnimator != null) {
            mInAnimator.cancel();
            mInAnimator = null;
        }
        ViewGroup parent = (ViewGroup) mContainer.getParent();
        parent.removeView(mContainer);
        mContainer = null;
        for (OnDismissListener listener : new ArrayList<>(mDismissListeners)) {
            listener.onDismissed(this);
        }
    }
}
