/*
 * Reads the raw settings resource once at start and keeps the theme and content source parsed from
 * it in static fields. It returns the whole JSON so other settings can be read from it. Until load
 * succeeds, both getters give empty Optionals.
 */
package app.settings;

import android.content.Context;

import com.multicom.thearchive.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import app.theme.ContentSource;
import app.theme.ThemeBase;
import app.theme.ThemeStyle;
import java8.util.Optional;

/** The settings that the app loads at start from its settings file, res/raw/settings.json. */
public final class SettingsStore {
    private static ThemeStyle themeStyle;
    private static ContentSource contentSource;

    /** Loads the theme and the content source, and gives the whole settings file. */
    public static JSONObject load(Context context) {
        try (InputStream in = context.getResources().openRawResource(R.raw.settings)) {
            JSONObject settings = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            // The theme object is turned back into text so that Gson, with ThemeBase's key
            // mapping, can bind it to ThemeStyle.
            themeStyle = ThemeBase.fromJson(settings.getJSONObject("theme").toString());
            contentSource = new ContentSource(settings.getJSONObject("content_source"));
            return settings;
        } catch (IOException | JSONException e) {
            // Any read or parse failure, including a missing theme or content_source object, stops
            // start-up with an unchecked exception.
            throw new IllegalStateException("Unreadable settings file", e);
        }
    }

    public static Optional<ThemeStyle> themeStyle() {
        return Optional.ofNullable(themeStyle);
    }

    public static Optional<ContentSource> contentSource() {
        return Optional.ofNullable(contentSource);
    }
}
