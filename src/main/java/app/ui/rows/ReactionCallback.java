/*
 * Applies the server's answer to a reaction change on a FeedAdapter row. onResponse first checks
 * that the answer's id matches the post the row holds now. It then copies each returned option's
 * count and selection onto the local option with the same id and rebinds the row. onFailure only
 * logs.
 */
package app.ui.rows;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.request.ResponseCallback;
import app.model.reactions.ReactionGroup;
import app.model.reactions.ReactionOption;

import timber.log.Timber;

/**
 * Takes the server's answer to update_reactions (the post's options with their counts and this
 * user's selection) into the row's reactions and rebinds it. A failure keeps the local state.
 */
public final class ReactionCallback implements ResponseCallback.Listener<JSONObject> {
    public final FeedAdapter holder;
    /**
     * reactionIndex and diff are only written to the log here, and never used to change state.
     */
    public final int reactionIndex;
    public final int diff;

    public ReactionCallback(FeedAdapter holder, int reactionIndex, int diff) {
        this.holder = holder;
        this.reactionIndex = reactionIndex;
        this.diff = diff;
    }

    @Override
    public void onResponse(JSONObject response) {
        Timber.d("Reactions updated: %s %s", reactionIndex, diff);
        final ReactionGroup group = holder.reactions;
        // The row may show another post by now.
        if (group == null || !String.valueOf(group.getItemId()).equals(response.optString("id"))) {
            return;
        }
        final JSONArray answered = response.optJSONArray("options");
        for (int i = 0; answered != null && i < answered.length(); i++) {
            final JSONObject option = answered.optJSONObject(i);
            for (ReactionOption local : group.getReactionData().getOptions()) {
                // Options the answer leaves out keep their local count and selection. A missing
                // count or selected field becomes 0 or false through the opt defaults.
                if (local.getId() != null && local.getId().equals(option.optString("id"))) {
                    local.setCount(option.optInt("count"));
                    local.setSelected(option.optBoolean("selected"));
                }
            }
        }
        // The row is rebound even when no option matched.
        holder.bindReactions(group, true);
    }

    @Override
    public void onFailure(Exception error) {
        Timber.d("Reactions not updated: %s %s %s", reactionIndex, diff, error);
    }
}
