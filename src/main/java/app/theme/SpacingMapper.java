package app.theme;

import app.util.ColorUtils;
import i.a.j0.g_2;

/** Maps a spacing in dp to pixels. */
public enum SpacingMapper implements g_2<Integer, Integer> {
    INSTANCE;

    @Override
    public Integer apply(Integer dp) {
        return ColorUtils.dpToPx(dp);
    }
}
