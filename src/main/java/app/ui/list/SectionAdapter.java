/*
 * Feeds a section's items to a RecyclerView. Items that have reactions get a post row, and all
 * others a simple image row. Each new holder gets the section meta and a layout and style that
 * match its view type, plus the activity's click listener. Binding passes the position and the
 * item.
 */
package app.ui.list;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.multicom.thearchive.R;

import java.util.List;

import app.model.MediaItem;
import app.theme.SectionMeta;
import app.ui.rows.BaseItemHolder;
import app.ui.rows.FeedAdapter;
import app.ui.rows.SimpleItemHolder;

/** The rows of a section: a post row for each post, a simple row for each other item. */
public final class SectionAdapter extends RecyclerView.Adapter<BaseItemHolder> {
    private static final int ITEM = 0;
    private static final int POST = 1;

    private final RecyclerView container;
    private final SectionMeta meta;
    /**
     * Read by position in every callback; the list is stored as given, so a change to it needs a
     * matching notify call.
     */
    public final List<MediaItem> items;
    private final ItemActions.ItemActionListener listener;

    public SectionAdapter(RecyclerView container, SectionMeta meta, List<MediaItem> items, ItemActions.ItemActionListener listener) {
        this.container = container;
        this.meta = meta;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on whether a reactions object was parsed, not on the item's type
        // string.
        return items.get(position).getReactions() != null ? POST : ITEM;
    }

    @NonNull
    @Override
    public BaseItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final BaseItemHolder.ItemParams params = new BaseItemHolder.ItemParams();
        params.container = container;
        params.layoutRes = viewType == POST ? R.layout.item_post : R.layout.item_image;
        params.meta = meta;
        params.style = viewType == POST ? BaseItemHolder.ItemStyle.POST : BaseItemHolder.ItemStyle.SIMPLE;
        params.wide = meta.isWide();
        params.loadImages = true;
        // Layout, style and holder class are all chosen from the same viewType, so they stay in
        // step.
        final BaseItemHolder holder = viewType == POST ? new FeedAdapter(params) : new SimpleItemHolder(params);
        holder.clickListener = listener;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseItemHolder holder, int position) {
        holder.bind(position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
