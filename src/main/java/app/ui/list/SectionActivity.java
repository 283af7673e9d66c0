/*
 * Shows one section as the start screen. onCreate sets up an empty linear list and requests the
 * "section" route with the session token added. The answer arrives on the main thread through
 * ResponseCallback. onResponse parses meta and items, switches to a grid when meta asks for one,
 * and installs a SectionAdapter. A click opens the item's link.
 */
package app.ui.list;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.codes.app.App;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import app.api.request.RequestBuilder;
import app.api.request.ResponseCallback;
import app.model.ItemAction;
import app.model.MediaItem;
import app.theme.SectionMeta;

import timber.log.Timber;

/** The start screen: the section that the API server's section route gives. */
public class SectionActivity extends Activity implements ItemActions.ItemActionListener, ResponseCallback.Listener<JSONObject> {
    public RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new RecyclerView(this);
        // A layout manager is set before the content so the empty list can be laid out while the
        // request runs.
        list.setLayoutManager(new LinearLayoutManager(this));
        setContentView(list);

        final ApiService api = App.instance.services.api;
        final RequestBuilder request = api.client.newRequest(api.routes.find("section"));
        api.prepare("section", request);
        // The activity itself is the listener, so results arrive through onResponse or onFailure
        // on the main thread.
        api.client.execute(request, new ResponseCallback<>(this));
    }

    @Override
    public void onResponse(JSONObject section) {
        try {
            final SectionMeta meta = new SectionMeta(section.getJSONObject("meta"));
            final JSONArray itemsJson = section.getJSONArray("items");
            final List<MediaItem> items = new ArrayList<>();
            for (int i = 0; i < itemsJson.length(); i++) {
                items.add(MediaItem.from(itemsJson.getJSONObject(i)));
            }
            // Grid columns come from the section's aspect ratio, with at least 1, since getColumns
            // is 0 while no theme is loaded.
            list.setLayoutManager("grid".equals(meta.getLayout())
                    ? new GridLayoutManager(this, Math.max(1, meta.getAspectRatio().getColumns()))
                    : new LinearLayoutManager(this));
            list.setAdapter(new SectionAdapter(list, meta, items, this));
        } catch (JSONException e) {
            // A malformed section takes the same path as a network failure.
            onFailure(e);
        }
    }

    /** With no section the screen stays empty. */
    @Override
    public void onFailure(Exception error) {
        Timber.d("Section not loaded: %s", error);
    }

    @Override
    public void onItemClicked(View view, MediaItem item) {
        // Builds an action from the item's name and link on each click and starts it with this
        // activity as the context.
        new ItemAction(item.getName(), item.getLink()).perform(this);
    }
}
