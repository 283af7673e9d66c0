/*
 * Robolectric tests of how row holders size themselves, show the overlay title and bind items.
 * Each test builds a holder through the holder helper, which puts a RecyclerView with the chosen
 * layout manager into ItemParams. The helper also adds a SectionMeta parsed from JSON and picks
 * the post or image layout. overlay binds an item and reads the title overlay back.
 * TestApp.useTheme swaps the theme only for holders created after the call.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.multicom.thearchive.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.MediaItem;
import app.settings.layout.AspectRatio;
import app.theme.SectionMeta;
import app.ui.rows.BaseItemHolder;
import app.ui.rows.FeedAdapter;
import app.ui.rows.SimpleItemHolder;

/** On Robolectric's default screen: 320 px wide at density 1. */
@RunWith(RobolectricTestRunner.class)
public class ItemHolderTest {
    /**
     * When post is true this gives a FeedAdapter with the post layout; otherwise it gives a
     * SimpleItemHolder with the image layout. The list is only given a layout manager and is not
     * laid out here.
     */
    static BaseItemHolder holder(String meta, RecyclerView.LayoutManager manager, boolean post) throws Exception {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(manager);
        BaseItemHolder.ItemParams params = new BaseItemHolder.ItemParams();
        params.container = list;
        params.layoutRes = post ? R.layout.item_post : R.layout.item_image;
        params.meta = new SectionMeta(new JSONObject(meta));
        return post ? new FeedAdapter(params) : new SimpleItemHolder(params);
    }

    /**
     * Shortcut for an image row in a vertical linear list.
     */
    static BaseItemHolder holder(String meta) throws Exception {
        return holder(meta, new LinearLayoutManager(RuntimeEnvironment.getApplication()), false);
    }

    static String overlay(BaseItemHolder holder, String item) throws Exception {
        holder.bind(0, MediaItem.from(new JSONObject(item)));
        // Returns null when the overlay is hidden, so assertNull means there is no overlay at all,
        // not empty text.
        return holder.titleOverlayView.getVisibility() == View.VISIBLE ? holder.titleOverlayView.getText().toString() : null;
    }

    @Test
    public void overlayShowsPlaylistAndEpisodeNamesOnlyInWideSectionsWithTheirSettings() throws Exception {
        String playlist = "{\"type\": \"playlist\", \"name\": \"List\"}";
        String episode = "{\"type\": \"video\", \"kinds\": [\"episode\"], \"name\": \"Ep\"}";
        BaseItemHolder wide = holder("{\"wide\": true}");
        // In a wide section, a playlist and an episode show their names without needing
        // overlay_text.
        assertEquals("List", overlay(wide, playlist));
        assertEquals("Ep", overlay(wide, episode));
        // A plain video shows nothing unless it carries overlay_text, which is then shown.
        assertNull(overlay(wide, "{\"type\": \"video\", \"name\": \"Film\"}"));
        assertEquals("Over", overlay(wide, "{\"type\": \"video\", \"name\": \"Film\", \"overlay_text\": \"Over\"}"));
        // Without "wide", even a playlist has no overlay.
        assertNull(overlay(holder("{}"), playlist));

        // Only holders created after this call see the empty theme, so settingsOff is built
        // afterwards. Under that theme, neither name appears.
        TestApp.useTheme("{}");
        BaseItemHolder settingsOff = holder("{\"wide\": true}");
        assertNull(overlay(settingsOff, playlist));
        assertNull(overlay(settingsOff, episode));
    }

    @Test
    public void applyItemSizeFitsGridColumnsOrTheRowSize() throws Exception {
        ViewGroup.LayoutParams size = new ViewGroup.LayoutParams(0, 0);
        holder("{\"layout\": \"grid\"}", new GridLayoutManager(RuntimeEnvironment.getApplication(), 2), false).applyItemSize(size);
        // 320 / 2 columns - 8 / 2 margin = 156; standard 160 x 120 scaled to it.
        assertEquals(156, size.width);
        // The height scales with the width: 120 * 156 / 160 = 117.
        assertEquals(117, size.height);

        // The same LayoutParams object is reused. A linear list gets the standard 160 x 120
        // unchanged.
        holder("{}").applyItemSize(size);
        assertEquals(160, size.width);
        assertEquals(120, size.height);

        // A post row keeps the standard width but wraps its height to its content.
        holder("{}", new LinearLayoutManager(RuntimeEnvironment.getApplication()), true).applyItemSize(size);
        assertEquals(160, size.width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, size.height);
    }

    @Test
    public void singleColumnOnlyForAVerticalListOfOneColumn() throws Exception {
        // False under the test app's theme but true under an empty one, so the result depends on
        // the theme as well as on the layout manager.
        assertFalse(holder("{}").isSingleColumn());
        TestApp.useTheme("{}");
        assertTrue(holder("{}").isSingleColumn());
        // A horizontal list, and even a grid of one column, never count as single column.
        assertFalse(holder("{}", new LinearLayoutManager(RuntimeEnvironment.getApplication(), RecyclerView.HORIZONTAL, false), false).isSingleColumn());
        assertFalse(holder("{}", new GridLayoutManager(RuntimeEnvironment.getApplication(), 1), false).isSingleColumn());

        BaseItemHolder single = holder("{}");
        // A single-column holder takes the widescreen ratio and fills its parent's width.
        single.updateLayout();
        assertEquals(AspectRatio.WIDESCREEN, single.aspectRatio);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, single.itemView.getLayoutParams().width);
    }

    @Test
    public void updateLayoutSizesTheRowAndImageBox() throws Exception {
        BaseItemHolder noInfo = holder("{}");
        // With no info, the row is the standard 160 wide and the image box 120 high, and
        // layoutApplied stays false.
        noInfo.updateLayout();
        assertEquals(160, noInfo.itemView.getLayoutParams().width);
        assertEquals(120, noInfo.itemLayout.getLayoutParams().height);
        assertFalse(noInfo.layoutApplied);

        BaseItemHolder withInfo = holder("{}");
        // An item with an info heading makes the row take the full 320 px width.
        withInfo.item = MediaItem.from(new JSONObject("{\"info\": {\"heading\": \"H\"}}"));
        withInfo.updateLayout();
        assertEquals(320, withInfo.itemView.getLayoutParams().width);
        assertEquals(120, withInfo.itemView.getLayoutParams().height);
        // 120 less a divider of 8 on top and bottom; the 160 x 90 box keeps its ratio.
        assertEquals(104, withInfo.itemLayout.getLayoutParams().height);
        // 104 * 160 / 90 = 184.9, which is cut down to a whole pixel.
        assertEquals(184, withInfo.itemLayout.getLayoutParams().width);
        assertEquals(8, ((ViewGroup.MarginLayoutParams) withInfo.itemLayout.getLayoutParams()).topMargin);
        assertEquals(2 + 16, withInfo.imageView.getPaddingTop());
        assertTrue(withInfo.layoutApplied);
    }

    @Test
    public void bindWithNullItemLeavesTheRowButDropsItsClick() throws Exception {
        BaseItemHolder holder = holder("{}");
        // Binding null keeps the holder's item null and removes any click listener.
        holder.bind(0, null);
        assertNull(holder.item);
        assertFalse(holder.itemView.hasOnClickListeners());

        overlay(holder, "{\"overlay_text\": \"Old\"}");
        // A later null bind leaves the previous overlay text in place but still drops the click.
        holder.bind(1, null);
        assertNull(holder.item);
        assertEquals("Old", holder.titleOverlayView.getText().toString());
        assertFalse(holder.itemView.hasOnClickListeners());
    }

    @Test
    public void recycledHolderShowsTheNextImageAndNoStaleText() throws Exception {
        BaseItemHolder holder = holder("{}");
        holder.bind(0, MediaItem.from(new JSONObject("{\"info\": {\"heading\": \"H\", \"details\": \"D\", \"action\": {\"label\": \"Go\"}}}")));
        // An item with info and no thumbnail leaves the image box at width 0.
        assertEquals(0, holder.itemLayout.getLayoutParams().width);

        // Rebinding the same holder with only a thumbnail brings back the 184 px box and hides
        // every info text that the first item had set.
        holder.bind(1, MediaItem.from(new JSONObject("{\"thumbnail_url\": \"img.png\"}")));
        assertEquals(184, holder.itemLayout.getLayoutParams().width);
        assertEquals(View.GONE, holder.headingText.getVisibility());
        assertEquals(View.GONE, holder.detailsText.getVisibility());
        assertEquals(View.GONE, holder.inlineActionText.getVisibility());
    }
}
