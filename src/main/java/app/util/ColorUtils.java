/*
 * Static helpers for colours, pixel sizes and text styling. The size helpers read the system
 * display metrics, not those of a given Context.
 */
package app.util;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

public final class ColorUtils {
    /** A colour such as "#RRGGBB" or "#AARRGGBB"; null or empty gives 0. */
    public static int parseColor(String color) {
        // The string is trimmed before parsing, and Color.parseColor throws
        // IllegalArgumentException on an unknown format.
        return TextUtils.isEmpty(color) ? 0 : Color.parseColor(color.trim());
    }

    /** As parseColor, with null or empty giving the default. */
    public static int parseColorOrDefault(String color, int defaultColor) {
        return TextUtils.isEmpty(color) ? defaultColor : parseColor(color);
    }

    /** Density-independent pixels to pixels, rounded. */
    public static int dpToPx(float dp) {
        // Example: 8 dp at density 1.5 gives 12 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** The colour with its alpha set to the fraction of full opacity. */
    public static int withAlpha(int color, float fraction) {
        // Replaces the alpha byte and keeps the RGB bits. For example, fraction 0.5 gives alpha
        // round(127.5) = 128, which is 0x80. The fraction must lie between 0 and 1 for the result
        // to fit the alpha byte.
        return (Math.round(255 * fraction) << 24) | (color & 0xFFFFFF);
    }

    /** Whether the colour's perceived brightness is under half. */
    public static boolean isDark(int color) {
        // The channels are weighted 0.299, 0.587 and 0.114. Pure blue scores about 29 and counts
        // as dark, while white scores 255.
        return 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color) < 128;
    }

    /** A percentage of the display's width in pixels, scaled by ratio (null is 1). */
    public static int convertPercentWidth(Float ratio, int percent) {
        final float scale = ratio != null ? ratio : 1f;
        // Example: on a 320 px wide display, 50 percent with ratio 1.5 gives round(160 * 1.5) =
        // 240.
        return Math.round(Resources.getSystem().getDisplayMetrics().widthPixels * percent / 100f * scale);
    }

    /** The font's typeface and colour, and its size in dp times scale. */
    public static void styleText(TextView view, ThemeProvider.FontStyle font, float scale) {
        view.setTypeface(font.typeface);
        view.setTextColor(font.color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, font.size * scale);
    }

    /** As styleText, with the colour at 70% opacity. */
    public static void styleSecondaryText(TextView view, ThemeProvider.FontStyle font, float scale) {
        styleText(view, font, scale);
        // The colour is set twice, and this second call replaces the full-opacity colour that
        // styleText set.
        view.setTextColor(withAlpha(font.color, 0.7f));
    }
}
