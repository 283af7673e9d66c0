/*
 * A single stateless function that turns a dp value into pixels through ColorUtils.dpToPx, for use
 * wherever a Function is expected.
 */
package app.theme;

import app.util.ColorUtils;
import java8.util.function.Function;

/** Maps a spacing in dp to pixels. */
public enum SpacingMapper implements Function<Integer, Integer> {
    INSTANCE;

    @Override
    public Integer apply(Integer dp) {
        return ColorUtils.dpToPx(dp);
    }
}
