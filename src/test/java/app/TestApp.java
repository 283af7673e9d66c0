/*
 * Test harness around a JDK HttpServer on a free local port. The constructor records every
 * request, answers each path from the given map and points the app's API base URL at itself, so it
 * must run before the Activity starts. The static helpers start the Activity and lay out its list,
 * fetch a row's holder, pump the main looper until a condition holds, and swap the theme. close
 * stops the server, which suits try-with-resources.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.codes.app.App;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import app.settings.SettingsStore;
import app.theme.ThemeBase;
import app.ui.list.SectionActivity;
import app.ui.rows.BaseItemHolder;

/** The tests' own API server on this machine, with the app's server setting pointed at it. */
public final class TestApp implements AutoCloseable {
    public final HttpServer server;
    /** Each request as "PATH QUERY-OR-BODY". */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public TestApp(Map<String, String> answers) throws Exception {
        // Port 0 lets the system pick a free port, which url() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath();
            // A request with no body records its query string instead, so GET requests and form
            // POSTs are logged alike.
            requests.add(path + " " + (body.isEmpty() ? exchange.getRequestURI().getQuery() : body));
            // Each "URL" in a canned answer becomes this server's address, so the addresses
            // written with it reach this server.
            byte[] answer = answers.getOrDefault(path, "").replace("URL", url()).getBytes(StandardCharsets.UTF_8);
            // Unknown paths get 404 with length -1, which means no body, so writing the empty
            // array sends nothing.
            exchange.sendResponseHeaders(answer.length > 0 ? 200 : 404, answer.length > 0 ? answer.length : -1);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        // Changes the live ApiService, so every request made after this line goes to this server.
        App.instance.services.api.baseUrl = url();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The test section (section.json), its URL standing for the server's. */
    public static String section() throws Exception {
        return new String(TestApp.class.getResourceAsStream("/section.json").readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The launcher Activity once it shows the section, laid out on a 320 x 2000 px screen. */
    public static SectionActivity start() {
        SectionActivity activity = Robolectric.buildActivity(SectionActivity.class).setup().get();
        // The adapter is set only after the section has loaded, which needs the looper to be
        // pumped.
        until(() -> activity.list.getAdapter() != null);
        // The list is measured and laid out by hand so that row holders exist for
        // findViewHolderForAdapterPosition.
        activity.list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        activity.list.layout(0, 0, 320, 2000);
        return activity;
    }

    public static BaseItemHolder row(SectionActivity activity, int position) {
        // Returns null when that position has not been laid out.
        return (BaseItemHolder) activity.list.findViewHolderForAdapterPosition(position);
    }

    /** Runs the main looper until the condition holds, for 5 s at the most. */
    public static void until(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs the main thread's pending tasks between checks.
            shadowOf(Looper.getMainLooper()).idle();
            // Yields so that background threads, such as the server's handler, get time to run.
            Thread.yield();
        }
    }

    /** Makes the theme of that JSON the app's, for what is created after. */
    public static void useTheme(String json) throws Exception {
        // Writes the private static field by reflection. Providers and holders created earlier
        // keep the old theme.
        Field theme = SettingsStore.class.getDeclaredField("themeStyle");
        theme.setAccessible(true);
        theme.set(null, ThemeBase.fromJson(json));
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
