/*
 * Animates a view's height: on each animator frame, the animated value is cast to int, written
 * into the layout params and followed by requestLayout, so the animator must produce Integer
 * values.
 */
package app.ui.rows;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final View view;

    public HeightAnimatorListener(View view) {
        this.view = view;
    }

    /**
     * @param animation 属性动画
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = (int) animation.getAnimatedValue();
        view.requestLayout();
    }
}
