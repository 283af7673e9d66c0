/*
 * Holds one reaction's id and name, which stay fixed. Its count and selected state can be changed
 * through setters after parsing.
 */
package app.model.reactions;

import org.json.JSONObject;

/** A reaction that can be picked, with how many picked it and whether this user did. */
public final class ReactionOption {
    private final String id;
    private final String name;
    private int count;
    private boolean selected;

    ReactionOption(JSONObject json) {
        id = json.optString("id", null);
        name = json.optString("name", null);
        // A missing count gives 0, and a missing selected gives false.
        count = json.optInt("count");
        selected = json.optBoolean("selected");
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
