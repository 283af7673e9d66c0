/*
 * Builds two FontStyles from a ThemeStyle once, at construction, and hands them out by slot. Any
 * slot other than OVERLAY gets the base font.
 */
package app.util;

import android.graphics.Color;
import android.graphics.Typeface;

import app.theme.ThemeStyle;

/** The fonts of the app's theme. */
public final class ThemeProvider {
    public enum ThemeSlot {
        BASE,
        OVERLAY,
    }

    public static final class FontStyle {
        public final Typeface typeface;
        public final int color;
        /** In dp. */
        public final float size;

        /**
         * Each missing field falls back on its own: a null name gives the default typeface, a null
         * or empty colour gives the given colour, and a null size gives the given size. A size
         * that is not a number throws NumberFormatException.
         */
        FontStyle(String name, String color, String size, int defaultColor, float defaultSize) {
            typeface = name != null ? Typeface.create(name, Typeface.NORMAL) : Typeface.DEFAULT;
            this.color = ColorUtils.parseColorOrDefault(color, defaultColor);
            this.size = size != null ? Float.parseFloat(size) : defaultSize;
        }
    }

    private final FontStyle baseFont;
    private final FontStyle overlayFont;

    /** The base font from app_primary_font*, the overlay font from overlay_text_font*. */
    public ThemeProvider(ThemeStyle theme) {
        baseFont = new FontStyle(theme.getAppPrimaryFont(), theme.getAppPrimaryFontColor(),
                theme.getAppPrimaryFontSize(), Color.BLACK, 14);
        // The overlay's default size is the base font's resolved size, so the base font must be
        // built first. With no sizes set, both fonts are 14 dp, and the overlay defaults to white
        // rather than black.
        overlayFont = new FontStyle(theme.getOverlayTextFont(), theme.getOverlayTextFontColor(),
                theme.getOverlayTextFontSize(), Color.WHITE, baseFont.size);
    }

    public FontStyle getBaseFont() {
        return baseFont;
    }

    public FontStyle getFont(ThemeSlot slot) {
        return slot == ThemeSlot.OVERLAY ? overlayFont : baseFont;
    }
}
