/*
 * Parses one item object of a section's JSON into read-only fields, and absent keys are kept as
 * null. The factory from returns a VideoItem when type is "video", so videos can answer kind
 * checks. Info and reactions are parsed into their own objects at once. The aspect ratio text
 * becomes an AspectRatio only when it is asked for.
 */
package app.model;

import org.json.JSONObject;

import app.model.reactions.ReactionGroup;
import app.settings.layout.AspectRatio;
import app.theme.UiUtils;
import java8.util.Optional;

/** An item of a section, read from the section's JSON. */
public class MediaItem {
    private final String type;
    private final String name;
    private final String overlayText;
    private final String link;
    private final String thumbnailUrl;
    private final String wideThumbnailUrl;
    private final String aspectRatio;
    private final MediaItemInfo info;
    private final ReactionGroup reactions;

    protected MediaItem(JSONObject json) {
        type = json.optString("type", null);
        name = json.optString("name", null);
        overlayText = json.optString("overlay_text", null);
        link = json.optString("link", null);
        thumbnailUrl = json.optString("thumbnail_url", null);
        wideThumbnailUrl = json.optString("wide_thumbnail_url", null);
        aspectRatio = json.optString("aspect_ratio", null);
        // Absent info or reactions stay null; getInfo wraps that in an Optional, while
        // getReactions returns it bare.
        info = json.has("info") ? new MediaItemInfo(json.optJSONObject("info")) : null;
        reactions = json.has("reactions") ? new ReactionGroup(json.optJSONObject("reactions")) : null;
    }

    /** A video item is a VideoItem. */
    public static MediaItem from(JSONObject json) {
        return "video".equals(json.optString("type")) ? new VideoItem(json) : new MediaItem(json);
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getOverlayText() {
        return overlayText;
    }

    public String getLink() {
        return link;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getWideThumbnailUrl() {
        return wideThumbnailUrl;
    }

    public AspectRatio getAspectRatio() {
        // Resolved through UiUtils.aspectRatio on every call, so an item without a ratio is laid
        // out as STANDARD.
        return UiUtils.aspectRatio(aspectRatio);
    }

    public Optional<MediaItemInfo> getInfo() {
        return Optional.ofNullable(info);
    }

    /** The reactions of a post; null for other items. */
    public ReactionGroup getReactions() {
        return reactions;
    }
}
