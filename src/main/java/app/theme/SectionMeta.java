/*
 * Parses a section's "meta" object once into a layout name, an aspect ratio name and three flags.
 * The ratio name becomes an AspectRatio only when it is asked for.
 */
package app.theme;

import org.json.JSONObject;

import app.settings.layout.AspectRatio;

/** How a section lays out its items. */
public final class SectionMeta {
    private final String layout;
    private final String aspectRatio;
    private final boolean wide;
    private final boolean fullWidth;
    private final boolean banner;

    public SectionMeta(JSONObject json) {
        layout = json.optString("layout", null);
        aspectRatio = json.optString("aspect_ratio", null);
        // Missing flags read as false.
        wide = json.optBoolean("wide");
        fullWidth = json.optBoolean("full_width");
        banner = json.optBoolean("banner");
    }

    public String getLayout() {
        // Null when meta has no layout; callers compare it with names such as "grid".
        return layout;
    }

    public AspectRatio getAspectRatio() {
        return UiUtils.aspectRatio(aspectRatio);
    }

    public boolean isWide() {
        return wide;
    }

    public boolean isFullWidth() {
        return fullWidth;
    }

    public boolean isBanner() {
        return banner;
    }
}
