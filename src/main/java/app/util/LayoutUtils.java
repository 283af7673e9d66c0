/*
 * Small helpers that set focusability and margins on views that already have layout params.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;

public final class LayoutUtils {
    /** Makes the view reachable by D-pad and remote focus. */
    public static void applyDefaults(View view) {
        view.setFocusable(true);
    }

    /**
     * The view must already have MarginLayoutParams, or the cast fails. requestLayout makes the
     * new margins take effect on the next layout pass.
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
        view.requestLayout();
    }

    public static void setSideMargins(View view, int margin) {
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Keeps the current top and bottom margins and sets only the left and right ones.
        setMargins(view, margin, params.topMargin, margin, params.bottomMargin);
    }

    public static void setMargin(View view, int margin) {
        setMargins(view, margin, margin, margin, margin);
    }
}
