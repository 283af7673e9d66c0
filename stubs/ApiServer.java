/*
 * Stand-in for the app's API server, for trying the app on this machine: a small replacement, not
 * the real service. It serves the section of section.json (beside this file), each post's reaction
 * counts and the asking user's selection computed from the reactions it has stored, stores
 * update_reactions per item and user token (in memory), and serves the placeholder thumbnails of
 * images/.
 *
 * Run from the project folder: java stubs/ApiServer.java PORT [DATA_FOLDER]
 *
 * In section.json, {{base}} stands for this server's address, {{count ITEM OPTION N}} for N plus
 * the number of users whose stored reactions to ITEM hold OPTION, and {{selected ITEM OPTION}} for
 * whether the asking user's do.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {
    private static final Pattern COUNT = Pattern.compile("\\{\\{count (\\S+) (\\S+) (\\d+)}}");
    private static final Pattern SELECTED = Pattern.compile("\\{\\{selected (\\S+) (\\S+)}}");
    private static final Pattern REACTION = Pattern.compile("\"id\":\"([^\"]*)\",\"enabled\":\"([01])\"");

    /** Item id to user token to the option ids that the user picked. */
    private final Map<String, Map<String, Set<String>>> reactions = new ConcurrentHashMap<>();
    private final Map<String, Integer> baseCounts = new HashMap<>();
    private final String section;
    private final Path images;

    ApiServer(Path data) throws IOException {
        section = Files.readString(data.resolve("section.json"));
        images = data.resolve("images");
        for (Matcher m = COUNT.matcher(section); m.find(); ) {
            baseCounts.put(m.group(1) + " " + m.group(2), Integer.parseInt(m.group(3)));
        }
    }

    public static void main(String[] args) throws IOException {
        final ApiServer api = new ApiServer(Path.of(args.length > 1 ? args[1] : "stubs"));
        final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/section", exchange -> api.section(exchange));
        server.createContext("/reactions/update", exchange -> api.updateReactions(exchange));
        server.createContext("/images/", exchange -> api.image(exchange));
        server.start();
        System.out.println("API server stand-in on http://127.0.0.1:" + args[0]);
    }

    private int count(String item, String option) {
        int count = baseCounts.getOrDefault(item + " " + option, 0);
        for (Set<String> picked : reactions.getOrDefault(item, Map.of()).values()) {
            count += picked.contains(option) ? 1 : 0;
        }
        return count;
    }

    private boolean selected(String item, String option, String token) {
        return token != null && reactions.getOrDefault(item, Map.of()).getOrDefault(token, Set.of()).contains(option);
    }

    private void section(HttpExchange exchange) throws IOException {
        final String token = params(exchange.getRequestURI().getRawQuery()).get("token");
        String body = section.replace("{{base}}", "http://" + exchange.getRequestHeaders().getFirst("Host"));
        body = COUNT.matcher(body).replaceAll(m -> String.valueOf(count(m.group(1), m.group(2))));
        body = SELECTED.matcher(body).replaceAll(m -> String.valueOf(selected(m.group(1), m.group(2), token)));
        send(exchange, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    /** Takes id, reactions ([{"id":…,"enabled":"1" or "0"},…]) and token; answers the counts. */
    private void updateReactions(HttpExchange exchange) throws IOException {
        final Map<String, String> params = params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        final String item = params.get("id");
        final String token = params.get("token");
        if (item == null || token == null || params.get("reactions") == null) {
            send(exchange, 400, "text/plain", "id, reactions and token are needed".getBytes(StandardCharsets.UTF_8));
            return;
        }
        final Set<String> options = new LinkedHashSet<>();
        final Set<String> picked = new LinkedHashSet<>();
        for (Matcher m = REACTION.matcher(params.get("reactions")); m.find(); ) {
            options.add(m.group(1));
            if (m.group(2).equals("1")) {
                picked.add(m.group(1));
            }
        }
        reactions.computeIfAbsent(item, key -> new ConcurrentHashMap<>()).put(token, picked);
        final StringBuilder answer = new StringBuilder("{\"id\":\"" + item + "\",\"options\":[");
        for (String option : options) {
            answer.append(answer.charAt(answer.length() - 1) == '[' ? "" : ",")
                    .append("{\"id\":\"").append(option).append("\",\"count\":").append(count(item, option))
                    .append(",\"selected\":").append(picked.contains(option)).append('}');
        }
        send(exchange, 200, "application/json", answer.append("]}").toString().getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange exchange) throws IOException {
        final Path file = images.resolve(Path.of(exchange.getRequestURI().getPath()).getFileName().toString());
        if (Files.isRegularFile(file)) {
            send(exchange, 200, "image/png", Files.readAllBytes(file));
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private static Map<String, String> params(String form) {
        final Map<String, String> params = new HashMap<>();
        for (String pair : form == null || form.isEmpty() ? new String[0] : form.split("&")) {
            final int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
