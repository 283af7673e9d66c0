/*
 * Holds one post row: the image row from ItemHolder plus a bar of reaction check boxes. bind shows
 * the bar for items that have reactions and builds one box per option, unless the theme turns the
 * bar off. bindReactions with refresh reuses the boxes already built, so counts and checks can be
 * redrawn in place.
 */
package app.ui.rows;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.multicom.thearchive.R;

import java.util.List;

import app.model.MediaItem;
import app.model.reactions.ReactionGroup;
import app.model.reactions.ReactionOption;
import app.theme.ThemeStyle;
import app.util.ColorUtils;

/** The holder of a post row: its image with a bar of reactions under it. */
public class FeedAdapter extends ItemHolder {
    public final LinearLayout reactionsLayout;
    /** The reactions that the row shows. */
    public ReactionGroup reactions;
    /**
     * Read once per holder; with no theme, the bar is on.
     */
    private final boolean reactionsBarEnabled = settingsSource.map(ThemeStyle::isPostReactionsBarEnabled).orElse(true);

    public FeedAdapter(@NonNull ItemParams params) {
        super(params);
        reactionsLayout = itemView.findViewById(R.id.reactionsLayout);
        initViews();
        initStyle();
    }

    @Override
    public boolean isWrapHeight() {
        return true;
    }

    @Override
    public void bind(int position, @Nullable MediaItem item) {
        super.bind(position, item);
        // Hidden with GONE when the bar is off, the item is null or the item has no reactions, so
        // a recycled row does not keep old boxes visible.
        final boolean shown = reactionsBarEnabled && item != null && item.getReactions() != null;
        reactionsLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (shown) {
            // false rebuilds the bar, since a recycled holder may hold another post's options.
            bindReactions(item.getReactions(), false);
        }
    }

    /**
     * One CheckBox per option in the base font, labelled with its name and count and checked when
     * selected. With refresh the existing boxes are updated in place.
     */
    public void bindReactions(ReactionGroup group, boolean refresh) {
        reactions = group;
        if (!refresh) {
            reactionsLayout.removeAllViews();
        }
        final List<ReactionOption> options = group.getReactionData().getOptions();
        for (int i = 0; i < options.size(); i++) {
            // Refresh assumes child i is the box for option i, so the options must match, in
            // length and order, the ones the bar was built from.
            final CheckBox box = refresh ? (CheckBox) reactionsLayout.getChildAt(i) : new CheckBox(itemView.getContext());
            box.setText(options.get(i).getName() + " " + options.get(i).getCount());
            box.setChecked(options.get(i).isSelected());
            if (!refresh) {
                // Style and click listener are set only on new boxes; refresh keeps them, and each
                // listener keeps the group and index it was created with.
                ColorUtils.styleText(box, appTheme.getBaseFont(), 0.7f);
                box.setButtonTintList(ColorStateList.valueOf(appTheme.getBaseFont().color));
                box.setOnClickListener(new ReactionClickListener(this, group, i));
                reactionsLayout.addView(box);
            }
        }
    }
}
