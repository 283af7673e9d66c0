/*
 * Checks with Robolectric how ThemeStyle turns JSON keys into values: defaults for unset keys,
 * colours that fall back to other keys, the feed cell tint, the per-row count chosen by device
 * size, the feature flag that hides general details, and the JSON that toString writes back. Most
 * tests build a theme from their own JSON string through the theme helper. The start-up, phone and
 * tablet tests instead read the theme that SettingsStore already holds.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import app.settings.SettingsStore;
import app.theme.ContentSource;
import app.theme.ThemeBase;
import app.theme.ThemeStyle;
import app.util.ColorUtils;

@RunWith(RobolectricTestRunner.class)
public class ThemeStyleTest {
    /**
     * Builds the theme only from the given string, so each test sees only the keys it writes plus
     * the defaults.
     */
    static ThemeStyle theme(String json) {
        return ThemeBase.fromJson(json);
    }

    @Test
    public void appLoadsItsThemeAtStart() {
        // The test loads nothing itself, so the theme must already be in SettingsStore when the
        // app starts under Robolectric; margins are compared through dpToPx because the getters
        // return pixels for the test display's density.
        ThemeStyle loaded = SettingsStore.themeStyle().get();
        assertEquals(Color.parseColor("#4FC3F7"), loaded.getAppColor());
        assertEquals(ColorUtils.dpToPx(16), loaded.getEdgeMargin());
        assertEquals(ColorUtils.dpToPx(12), loaded.getPostSpacing());
        assertTrue(loaded.isRoundCorners());
        assertEquals("sans-serif", loaded.getAppPrimaryFont());
    }

    @Test
    public void unsetKeysGiveTheirDefaults() {
        ThemeStyle empty = theme("{}");
        // With no keys, margins and spacing are 1 rather than a dp value converted to pixels, and
        // the text colour is 0, fully transparent.
        assertEquals(1, empty.getEdgeMargin());
        assertEquals(1, empty.getPostSpacing());
        assertEquals(50f, empty.getUserImagePercentRadius(), 0);
        assertEquals(0.25f, empty.getWaterMarkOpacity(), 0);
        assertTrue(empty.isPostReactionsBarEnabled());
        assertTrue(empty.isCategoryColorStripeEnabled());
        assertFalse(empty.isRoundCorners());
        assertEquals(0, empty.getTextColor());
        // These defaults are black with only an alpha byte set: 0x88 for the menu and stats
        // backgrounds, 0xAA for the overlay text background.
        assertEquals(0x88000000, empty.getMenuBackgroundColor());
        assertEquals(0x88000000, empty.getStatsBackgroundColor());
        assertEquals(0xAA000000, empty.getOverlayTextBackgroundColor());
        assertEquals(Color.WHITE, empty.getSearchBarBackgroundColor());
        // An explicit false must beat the true default, so the default applies only when the key
        // is absent.
        assertFalse(theme("{\"post_reactions_bar_enabled\": false}").isPostReactionsBarEnabled());
    }

    @Test
    public void unsetColoursFallBackToOtherKeys() {
        ThemeStyle colours = theme("{\"text_color\": \"#112233\", \"app_color\": \"#445566\", \"menu_cell_text_color\": \"#778899\"}");
        int text = Color.parseColor("#112233");
        // product_text_color is unset here, so it takes text_color; the message text takes
        // menu_cell_text_color and the post status attribute takes app_color.
        assertEquals(text, colours.getProductTextColor());
        assertEquals(Color.parseColor("#778899"), colours.getMessageTextColor());
        assertEquals(Color.parseColor("#445566"), colours.getPostStatusAttributeColor());
        // Derived colours keep text_color and change only its alpha: 0.1 for the post background,
        // 0.5 for the dimmed pager header text.
        assertEquals(ColorUtils.withAlpha(text, 0.1f), colours.getPostBackgroundColor());
        assertEquals(ColorUtils.withAlpha(text, 0.5f), colours.getPagerHeaderDimmedTextColor());
        assertEquals(text, colours.getEmptyControllerIndicatorColor());
        // A colour set under its own key wins over the fallback; #FF0000 parses to Color.RED.
        assertEquals(Color.RED, theme("{\"product_text_color\": \"#FF0000\"}").getProductTextColor());
    }

    @Test
    public void feedCellColourIsTintedOrRejected() {
        // With no feed_cell_package_details_color, the tint is text_color at alpha 0.1.
        assertEquals(ColorUtils.withAlpha(Color.parseColor("#112233"), 0.1f),
                theme("{\"text_color\": \"#112233\"}").getFeedCellPackageBackgroundColor());
        // An empty value gives 0 instead of a parse error.
        assertEquals(0, theme("{\"feed_cell_package_details_color\": \"\"}").getFeedCellPackageBackgroundColor());
        // A six-digit colour gets alpha 26, which is 0.1 × 255 = 25.5 rounded up.
        assertEquals(Color.argb(26, 0xFF, 0xAA, 0), theme("{\"feed_cell_package_details_color\": \"#FFAA00\"}").getFeedCellPackageBackgroundColor());
        // An eight-digit colour that carries its own alpha ends in IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> theme("{\"feed_cell_package_details_color\": \"#80FFAA00\"}").getFeedCellPackageBackgroundColor());
    }

    @Test
    public void phoneUsesThePhoneKeys() {
        // Robolectric's default configuration is a phone, so the stored theme's phone key gives 3
        // posters per row.
        assertEquals(3f, SettingsStore.themeStyle().get().getCollectionItemsPerRowPosterForDevice(), 0);
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletUsesOnlyTheTabletKeys() {
        // The sw600dp qualifier makes the device a tablet, and there the stored theme gives 5.
        assertEquals(5f, SettingsStore.themeStyle().get().getCollectionItemsPerRowPosterForDevice(), 0);
        // A theme with only the phone key gives 0 on a tablet, so the tablet getter never falls
        // back to the phone key.
        assertEquals(0f, theme("{\"collection_items_per_row_poster\": 3}").getCollectionItemsPerRowPosterForDevice(), 0);
    }

    @Test
    public void featureFlagHidesAllGeneralDetails() throws Exception {
        ThemeStyle details = theme("{\"general_show_details\": true, \"general_show_limited_details\": true, \"general_show_minimal_details\": true}");
        assertTrue(details.isGeneralDetailsShown());
        assertTrue(details.isGeneralMinimalDetailsShown());

        // contentSource is a private static field of SettingsStore, replaced by reflection to turn
        // feature_flag on; details was built before that, so the getters must read the flag on
        // each call.
        Field source = SettingsStore.class.getDeclaredField("contentSource");
        source.setAccessible(true);
        source.set(null, new ContentSource(new JSONObject("{\"feature_flag\": true}")));
        assertFalse(details.isGeneralDetailsShown());
        assertFalse(details.isGeneralLimitedDetailsShown());
        assertFalse(details.isGeneralMinimalDetailsShown());
    }

    @Test
    public void toStringGivesTheThemeUnderItsKeys() throws Exception {
        // toString must give JSON that parses back, with each value under the key it was read
        // from.
        JSONObject json = new JSONObject(theme("{\"app_color\": \"#445566\", \"edge_margin\": 4, \"round_corners\": true}").toString());
        assertEquals("#445566", json.getString("app_color"));
        assertEquals(4, json.getInt("edge_margin"));
        assertTrue(json.getBoolean("round_corners"));
        // Exactly three keys means that defaults for unset keys are not written out.
        assertEquals(3, json.length());
    }
}
