/*
 * A media item that also keeps its raw "kinds" array for membership tests.
 */
package app.model;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoItem extends MediaItem {
    private final JSONArray kinds;

    VideoItem(JSONObject json) {
        super(json);
        kinds = json.optJSONArray("kinds");
    }

    /** Whether the video is of that kind, such as "episode". */
    public boolean hasKind(String kind) {
        // A missing kinds array ends the loop at once and gives false; entries are compared as
        // strings, exactly and case-sensitively.
        for (int i = 0; kinds != null && i < kinds.length(); i++) {
            if (kind.equals(kinds.optString(i))) {
                return true;
            }
        }
        return false;
    }
}
