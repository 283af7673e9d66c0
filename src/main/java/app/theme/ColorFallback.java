/*
 * Reads the theme's text colour anew on each get, so later theme changes show; a null colour gives
 * an empty Optional.
 */
package app.theme;

import java8.util.Optional;
import java8.util.function.Supplier;

/** The theme's text colour, for a colour key that is unset. */
public final class ColorFallback implements Supplier<Optional<Integer>> {
    private final ThemeStyle theme;

    public ColorFallback(ThemeStyle theme) {
        this.theme = theme;
    }

    @Override
    public Optional<Integer> get() {
        return Optional.ofNullable(theme.getTextColor());
    }
}
