/*
 * Pairs a route with its parameters; the client reads both fields directly.
 */
package app.api.request;

import java.util.LinkedHashMap;
import java.util.Map;

import app.theme.ApiRoute;

/** A request to a route, with the parameters that it sends. */
public final class RequestBuilder {
    public final ApiRoute route;
    /**
     * Insertion order sets the order of the params in the sent form.
     */
    public final Map<String, String> params = new LinkedHashMap<>();

    public RequestBuilder(ApiRoute route) {
        this.route = route;
    }
}
