/*
 * Handles a tap on one reaction checkbox. A tap is rejected while logged out or without the "SPA"
 * permission. Otherwise the tapped box becomes the only checked one, each option's selected flag
 * and count are updated locally, the state of every option is sent to the update_reactions route,
 * and the reactions are rebound at once, without waiting for the response. ReactionCallback
 * receives the holder, the index and the net change in selections.
 */
package app.ui.rows;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.codes.app.App;
import com.multicom.thearchive.R;

import app.account.LoginUtils;
import app.api.ApiService;
import app.api.request.RequestBuilder;
import app.api.request.ResponseCallback;
import app.json.JsonArray;
import app.json.JsonObject;
import app.model.reactions.ReactionGroup;
import app.model.reactions.ReactionOption;
import app.theme.ApiRoute;
import app.theme.UiUtils;

import java.util.List;

import timber.log.Timber;

public final class ReactionClickListener implements View.OnClickListener {
    public final FeedAdapter holder;
    public final ReactionGroup reactionItem;
    public final int reactionIndex;

    public ReactionClickListener(FeedAdapter holder, ReactionGroup reactionItem, int reactionIndex) {
        this.holder = holder;
        this.reactionItem = reactionItem;
        this.reactionIndex = reactionIndex;
    }


    @Override
    public final void onClick(View v) {
        CompoundButton button = (CompoundButton) v;

        if (!LoginUtils.isLoggedIn()) {
            // Undoes that toggle, so the box shows its old state while logged out or, below,
            // without permission.
            button.setChecked(!button.isChecked());
            UiUtils.showToast(holder.itemView.getContext(), R.string.react_login);
            return;
        }

        if (!reactionItem.getPermissions().contains("SPA")) {
            button.setChecked(!button.isChecked());
            UiUtils.showToast(holder.itemView.getContext(), R.string.react_no_permission);
            return;
        }

        Timber.d("onReactionButtonClicked: %s", reactionIndex);

        int diff = 0;
        // Child i is matched to option i, so the layout must not have more checkbox children than
        // there are options.
        for (int i = 0; i < holder.reactionsLayout.getChildCount(); i++) {
            CheckBox view = (CheckBox) holder.reactionsLayout.getChildAt(i);

            // Uncheck every other reaction and update the counts
            if (i != reactionIndex) {
                view.setChecked(false);
            }

            ReactionOption option = reactionItem.getReactionData().getOptions().get(i);
            int optionCount = option.getCount();
            // diff is the net change in selections. Moving from option 0 to option 2 gives −1 + 1
            // = 0, while tapping the already-selected option unchecks it and gives −1.
            if (!view.isChecked() && option.isSelected()) {
                diff--;
                option.setSelected(false);
                // Counts never drop below zero when a selection is removed.
                if (optionCount > 0) {
                    option.setCount(--optionCount);
                }
            } else if (view.isChecked() && !option.isSelected()) {
                diff++;
                option.setSelected(true);
                option.setCount(++optionCount);
            }
        }

        String itemId = reactionItem.getItemId();
        List<ReactionOption> options = reactionItem.getReactionData().getOptions();
        ReactionCallback callback = new ReactionCallback(holder, reactionIndex, diff);
        ApiService service = App.instance.services.api;

        JsonArray reactions = new JsonArray();
        for (ReactionOption option : options) {
            // Options without an id are left out of the payload but still counted above.
            if (option != null && option.getId() != null) {
                JsonObject reaction = new JsonObject();
                reaction.put("id", option.getId());
                // The enabled flag is sent as the string "1" or "0", not as a boolean.
                reaction.put("enabled", option.isSelected() ? "1" : "0");
                reactions.items.add(reaction);
            }
        }

        ApiRoute route = service.routes.find("update_reactions");
        RequestBuilder request = service.client.newRequest(route);
        request.params.put("id", String.valueOf(itemId));
        request.params.put("reactions", reactions.toString());
        // The request is prepared under the same route name before it is executed.
        service.prepare("update_reactions", request);
        service.client.execute(request, new ResponseCallback<>(callback));

        // Redrawn from the locally updated options, before the server answers.
        holder.bindReactions(reactionItem, true);
    }
}
