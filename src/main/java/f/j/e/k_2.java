package f.j.e;

import app.theme.ThemeBase;

/** Writes an object as JSON, each field under its @ThemeKey name where it has one. */
public final class k_2 {
    public String i(Object value) {
        return ThemeBase.GSON.toJson(value);
    }
}
