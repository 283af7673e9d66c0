/*
 * Holds a fixed pixel width and height, both final and set only by the constructor.
 */
package app.util;

/** A width and height in pixels. */
public final class ItemSize {
    public final int width;
    public final int height;

    public ItemSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
