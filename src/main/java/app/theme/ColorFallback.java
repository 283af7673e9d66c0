package app.theme;

import java.util.function.Supplier;

import i.a.t;

/** The theme's text colour, for a colour key that is unset. */
public final class ColorFallback implements Supplier<t<Integer>> {
    private final ThemeStyle theme;

    public ColorFallback(ThemeStyle theme) {
        this.theme = theme;
    }

    @Override
    public t<Integer> get() {
        return t.h(theme.getTextColor());
    }
}
