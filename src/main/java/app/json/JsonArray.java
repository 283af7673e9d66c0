/*
 * Renders its item list with a new Gson on every toString, so the text follows the current items.
 */
package app.json;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/** A JSON array whose toString is its JSON text. */
public class JsonArray {
    public final List<Object> items = new ArrayList<>();

    @Override
    public String toString() {
        return new Gson().toJson(items);
    }
}
