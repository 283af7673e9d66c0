/*
 * Keeps one shared Gson that names each field by its ThemeKey annotation, or by the Java field
 * name when there is none. It uses this Gson to parse theme JSON into ThemeStyle.
 */
package app.theme;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/** Reads and writes theme JSON, each field under the name that its @ThemeKey gives. */
public abstract class ThemeBase {
    public static final Gson GSON = new GsonBuilder()
            .setFieldNamingStrategy(field -> {
                ThemeKey key = field.getAnnotation(ThemeKey.class);
                return key != null ? key.value() : field.getName();
            })
            .create();

    public static ThemeStyle fromJson(String json) {
        return GSON.fromJson(json, ThemeStyle.class);
    }
}
