/*
 * Marks a theme field with its JSON key; runtime retention lets ThemeBase's Gson naming read it by
 * reflection.
 */
package app.theme;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The JSON key of a theme field. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ThemeKey {
    String value();
}
