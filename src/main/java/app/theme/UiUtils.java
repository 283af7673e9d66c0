/*
 * Small helpers that turn setting names into AspectRatio values, tidy display text and show short
 * toasts.
 */
package app.theme;

import android.content.Context;
import android.widget.Toast;

import app.settings.layout.AspectRatio;

public final class UiUtils {
    /** The aspect ratio of that name, in any case; null or an unknown name gives STANDARD. */
    public static AspectRatio aspectRatio(String name) {
        for (AspectRatio ratio : AspectRatio.values()) {
            // Compares against enum names only, so "widescreen" and "WideScreen" both give
            // WIDESCREEN, while "16:9" gives STANDARD.
            if (ratio.name().equalsIgnoreCase(name)) {
                return ratio;
            }
        }
        return AspectRatio.STANDARD;
    }

    /** Text for display: trimmed, with each run of white space made one space. */
    public static String format(String text) {
        // E.g. "  a \n b " becomes "a b".
        return text == null ? null : text.trim().replaceAll("\\s+", " ");
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
