/*
 * Names four image shapes, each with its width-to-height ratio and getters that take its column
 * count and phone or tablet row height from the loaded ThemeStyle. Values are read from the theme
 * at call time, so they follow whatever SettingsStore last loaded. They fall back to zero while no
 * theme is loaded.
 */
package app.settings.layout;

import android.content.res.Resources;

import com.codes.app.App;

import app.settings.SettingsStore;
import app.theme.ThemeStyle;
import app.util.ItemSize;
import java8.util.function.Function;

/** The shapes of item images, each with its columns and row heights from the theme. */
public enum AspectRatio {
    POSTER(2f / 3f, ThemeStyle::getCollectionItemsPerRowPosterForDevice,
            ThemeStyle::getTableRowPosterHeight, ThemeStyle::getTableRowPosterHeightTablet),
    SQUARE(1f, ThemeStyle::getCollectionItemsPerRowSquareForDevice,
            ThemeStyle::getTableRowSquareHeight, ThemeStyle::getTableRowSquareHeightTablet),
    STANDARD(4f / 3f, ThemeStyle::getCollectionItemsPerRowStandardForDevice,
            ThemeStyle::getTableRowStandardHeight, ThemeStyle::getTableRowStandardHeightTablet),
    WIDESCREEN(16f / 9f, ThemeStyle::getCollectionItemsPerRowWidescreenForDevice,
            ThemeStyle::getTableRowWideScreenHeight, ThemeStyle::getTableRowWideScreenHeightTablet);

    private final float ratio;
    private final Function<ThemeStyle, Float> columns;
    private final Function<ThemeStyle, Integer> height;
    private final Function<ThemeStyle, Integer> tabletHeight;

    AspectRatio(float ratio, Function<ThemeStyle, Float> columns, Function<ThemeStyle, Integer> height,
                Function<ThemeStyle, Integer> tabletHeight) {
        this.ratio = ratio;
        this.columns = columns;
        this.height = height;
        this.tabletHeight = tabletHeight;
    }

    /** Width over height. */
    public Float getRatio() {
        return ratio;
    }

    /** Items per row in a collection on this device. */
    public int getColumns() {
        // The theme's float count is cut toward zero, e.g. 2.5 gives 2 columns; with no theme it
        // is 0.
        return SettingsStore.themeStyle().map(columns).orElse(0f).intValue();
    }

    /**
     * The row height of this shape on this device, with the width of its image, or of the whole
     * display when the item has text info beside the image; both scaled by ratio (null is 1).
     */
    public ItemSize getSize(Float ratio, boolean hasInfo) {
        final boolean tablet = App.instance.component.getDeviceInfo().isTablet();
        // Tablets use the tablet height getter, and other devices the regular one.
        final int rowHeight = SettingsStore.themeStyle().map(tablet ? tabletHeight : height).orElse(0);
        final float scale = ratio != null ? ratio : 1f;
        // E.g. WIDESCREEN with a 180 px row and no info gives a width of 180 × 16/9 = 320, and
        // with ratio 0.5 the size becomes 160 × 90. With info, the full display width is used
        // instead of rowHeight.
        final float width = hasInfo ? Resources.getSystem().getDisplayMetrics().widthPixels : rowHeight * this.ratio;
        return new ItemSize(Math.round(width * scale), Math.round(rowHeight * scale));
    }
}
