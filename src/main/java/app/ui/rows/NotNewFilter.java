/*
 * Returns true for any string except "new", null included; input that is not a String fails the
 * cast.
 */
package app.ui.rows;

import java8.util.function.Function;

public final class NotNewFilter implements Function {
    public static final NotNewFilter instance = new NotNewFilter();

    @Override
    public final Object apply(Object t) {
        return !"new".equals((String) t);
    }
}
