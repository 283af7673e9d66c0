/*
 * Holds the API server's base URL, the routes named in settings JSON, and a client that sends
 * requests on one background thread. A caller looks up a route by name and makes a RequestBuilder
 * for it. It lets prepare add the session token, then hands the request to execute. The callback
 * then receives either the parsed JSON answer or the error.
 */
package app.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.account.LoginUtils;
import app.api.request.RequestBuilder;
import app.api.request.ResponseCallback;
import app.theme.ApiRoute;

/** The API server, at the base URL and routes of the settings file's "api" part. */
public final class ApiService {
    /** Routes by name. */
    public static final class Routes {
        private final Map<String, ApiRoute> routes = new HashMap<>();

        Routes(JSONObject json) throws JSONException {
            for (Iterator<String> names = json.keys(); names.hasNext(); ) {
                String name = names.next();
                JSONObject route = json.getJSONObject(name);
                // Each route must have a "path"; a missing "method" becomes GET. An entry that is
                // not an object, or has no path, makes the constructor throw JSONException.
                routes.put(name, new ApiRoute(route.getString("path"), route.optString("method", "GET")));
            }
        }

        public ApiRoute find(String name) {
            // Null for an unknown name.
            return routes.get(name);
        }
    }

    /** Sends requests over HTTP off the main thread; the answers are JSON objects. */
    public final class Client {
        /**
         * A single worker thread, so requests run one at a time in the order they were submitted.
         */
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        public RequestBuilder newRequest(ApiRoute route) {
            return new RequestBuilder(route);
        }

        public void execute(RequestBuilder request, ResponseCallback<JSONObject> callback) {
            executor.execute(() -> {
                try {
                    // Both the answer and an IO or JSON error go to the callback, which moves them
                    // to the main thread; other runtime exceptions are not caught here.
                    callback.respond(send(request));
                } catch (IOException | JSONException e) {
                    callback.fail(e);
                }
            });
        }

        private JSONObject send(RequestBuilder request) throws IOException, JSONException {
            final StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> param : request.params.entrySet()) {
                // Joins params in insertion order as key=value pairs separated by &, with each
                // side URL-encoded; e.g. {q: "a b", page: "2"} gives q=a+b&page=2.
                form.append(form.length() > 0 ? "&" : "")
                        .append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            final boolean post = "POST".equals(request.route.method);
            // POST sends the form as the body, so its URL gets no query; other methods append "?"
            // and the form only when there is at least one param.
            final String query = post || form.length() == 0 ? "" : "?" + form;
            final HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + request.route.path + query).openConnection();
            connection.setRequestMethod(request.route.method);
            if (post) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            // Any status of 400 or more becomes an IOException naming the code and path, so the
            // callback sees a failure instead of an error body.
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + request.route.path);
            }
            try (InputStream in = connection.getInputStream()) {
                // The \\A delimiter makes next() return the whole stream as one string, which must
                // parse as a JSON object.
                return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            }
        }
    }

    /** The server's address; the settings file points it at this machine. */
    public String baseUrl;
    public final Routes routes;
    public final Client client = new Client();

    public ApiService(JSONObject settings) throws JSONException {
        baseUrl = settings.getString("base_url");
        routes = new Routes(settings.getJSONObject("routes"));
    }

    /** Adds the signed-in user's token to a request for the route of that name. */
    public void prepare(String name, RequestBuilder request) {
        // A saved token is put under the "token" param, replacing any earlier value there;
        // requests made while signed out are left as they are.
        if (LoginUtils.isLoggedIn()) {
            request.params.put("token", LoginUtils.getUserToken());
        }
    }
}
