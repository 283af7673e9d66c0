/*
 * A map that Gson renders on each toString, with keys in insertion order.
 */
package app.json;

import com.google.gson.Gson;

import java.util.LinkedHashMap;

/** A JSON object whose toString is its JSON text. */
public class JsonObject extends LinkedHashMap<String, Object> {
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
