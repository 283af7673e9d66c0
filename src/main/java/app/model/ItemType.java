package app.model;

public enum ItemType {
    PLAYLIST,
    VIDEO;

    /** Whether the item's type is this one's name, in lower case. */
    public boolean matches(MediaItem item) {
        return name().toLowerCase().equals(item.getType());
    }
}
