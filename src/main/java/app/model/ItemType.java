/*
 * Names item kinds and tests an item's raw type string against them; VIDEO matches "video".
 */
package app.model;

import java.util.Locale;

public enum ItemType {
    PLAYLIST,
    VIDEO;

    /** Whether the item's type is this one's name, in lower case. */
    public boolean matches(MediaItem item) {
        return name().toLowerCase(Locale.ROOT).equals(item.getType());
    }
}
