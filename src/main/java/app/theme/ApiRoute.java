/*
 * An immutable pair of a route's path, which is appended to the base URL, and its HTTP method
 * name.
 */
package app.theme;

/** A route of the API server: its path and HTTP method. */
public final class ApiRoute {
    public final String path;
    public final String method;

    public ApiRoute(String path, String method) {
        this.path = path;
        this.method = method;
    }
}
