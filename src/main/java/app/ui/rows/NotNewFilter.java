package app.ui.rows;

import i.a.j0.g_2;

/**
 * Returns true for any value other than "new", including null. A non-String value makes the cast
 * throw.
 */
public final class NotNewFilter implements g_2 {
    public static final NotNewFilter instance = new NotNewFilter();

    @Override
    public final Object apply(Object t) {
        return !"new".equals((String) t);
    }
}
