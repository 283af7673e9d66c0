/*
 * Holds the callback interface that rows use to report a clicked item together with its view.
 */
package app.ui.list;

import android.view.View;

import app.model.MediaItem;

public final class ItemActions {
    public interface ItemActionListener {
        void onItemClicked(View view, MediaItem item);
    }
}
