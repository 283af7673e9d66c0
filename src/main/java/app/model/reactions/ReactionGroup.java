/*
 * Parses a post's "reactions" object into its item id, a list of permission strings and the
 * reaction options. Each option comes from one entry of reaction_data.options. The lists are
 * mutable and handed out directly, so changing an option's count or selection changes it inside
 * the group.
 */
package app.model.reactions;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The reactions of a post: who may react, and the options. */
public final class ReactionGroup {
    public static final class ReactionData {
        private final List<ReactionOption> options = new ArrayList<>();

        public List<ReactionOption> getOptions() {
            return options;
        }
    }

    private final String itemId;
    private final List<String> permissions = new ArrayList<>();
    private final ReactionData reactionData = new ReactionData();

    public ReactionGroup(JSONObject json) {
        itemId = json.optString("item_id", null);
        JSONArray permissionsJson = json.optJSONArray("permissions");
        // A missing permissions array leaves the list empty.
        for (int i = 0; permissionsJson != null && i < permissionsJson.length(); i++) {
            permissions.add(permissionsJson.optString(i));
        }
        // Unlike permissions, reaction_data with an options array must be present; if either is
        // absent, the constructor throws.
        JSONArray options = json.optJSONObject("reaction_data").optJSONArray("options");
        for (int i = 0; i < options.length(); i++) {
            reactionData.options.add(new ReactionOption(options.optJSONObject(i)));
        }
    }

    public String getItemId() {
        return itemId;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public ReactionData getReactionData() {
        return reactionData;
    }
}
