/*
 * Parses an item's "info" object into heading and details text, plus an optional action built from
 * a nested "action" object's label and link.
 */
package app.model;

import org.json.JSONObject;

/** The text that a row shows beside an item's image. */
public final class MediaItemInfo {
    private final String heading;
    private final String details;
    private final ItemAction action;

    MediaItemInfo(JSONObject json) {
        heading = json.optString("heading", null);
        details = json.optString("details", null);
        JSONObject actionJson = json.optJSONObject("action");
        // With no "action" object, action stays null and getAction returns null.
        action = actionJson != null ? new ItemAction(actionJson.optString("label", null), actionJson.optString("link", null)) : null;
    }

    public String getHeading() {
        return heading;
    }

    public String getDetails() {
        return details;
    }

    public ItemAction getAction() {
        return action;
    }
}
