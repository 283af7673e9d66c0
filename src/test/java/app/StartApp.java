/*
 * Runs the app by hand under Robolectric. run reads the port from the configured API base URL and
 * starts stubs/ApiServer.java in a child JVM on that port. It waits until the port accepts
 * connections, then prints every row, signs in, taps the first reaction of row 3 and prints that
 * row again. The child process is destroyed in finally, even when a step fails.
 */
package app;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.codes.app.App;

import java.net.Socket;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.account.LoginUtils;
import app.ui.list.SectionActivity;
import app.ui.rows.BaseItemHolder;
import app.ui.rows.FeedAdapter;

/**
 * The app's host here (README's start command, not part of the tests): starts the API server
 * stand-in of stubs/ on the settings file's port, shows the launcher Activity under Robolectric,
 * prints what each row shows, reacts to the first post as a signed-in try user, then stops.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void run() throws Exception {
        // Sends Android log output to standard output so that it shows in the console.
        ShadowLog.stream = System.out;
        int port = new URL(App.instance.services.api.baseUrl).getPort();
        // The java launcher runs the source file directly, and inheritIO shares this process's
        // console with the server.
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/ApiServer.java",
                String.valueOf(port)).inheritIO().start();
        try {
            // Retries every 200 ms and rethrows the connect error after the 102nd failure, about
            // 20 seconds in.
            for (int tries = 0; ; tries++) {
                try (Socket ignored = new Socket("127.0.0.1", port)) {
                    break;
                } catch (java.io.IOException e) {
                    if (tries > 100) throw e;
                    Thread.sleep(200);
                }
            }
            SectionActivity activity = TestApp.start();
            for (int i = 0; i < activity.list.getAdapter().getItemCount(); i++) {
                print(i, TestApp.row(activity, i));
            }
            App.instance.getSharedPreferences(LoginUtils.PREFERENCES, 0).edit().putString(LoginUtils.USER_TOKEN, "try-user").commit();
            // Sets a fixed user token before taking row 3's reaction box, so the tap is made as a
            // signed-in user.
            FeedAdapter post = (FeedAdapter) TestApp.row(activity, 3);
            System.out.println("Signed in as try-user, tapping " + ((CheckBox) post.reactionsLayout.getChildAt(0)).getText());
            post.reactionsLayout.getChildAt(0).performClick();
            // Runs the main looper for a fixed 1.5 s instead of waiting on a condition, so the
            // reply can be applied before the second print.
            long answered = System.currentTimeMillis() + 1500;
            TestApp.until(() -> System.currentTimeMillis() > answered);
            print(3, post);
        } finally {
            server.destroy();
        }
    }

    static void print(int position, BaseItemHolder row) {
        StringBuilder line = new StringBuilder("Row " + (position + 1) + ":");
        for (TextView view : new TextView[] {row.titleOverlayView, row.headingText, row.detailsText, row.inlineActionText}) {
            // Hidden or missing views print as empty brackets, which keeps four columns on every
            // line.
            line.append(" [").append(view != null && view.getVisibility() == View.VISIBLE ? view.getText() : "").append(']');
        }
        if (row instanceof FeedAdapter) {
            for (int i = 0; i < ((FeedAdapter) row).reactionsLayout.getChildCount(); i++) {
                CheckBox box = (CheckBox) ((FeedAdapter) row).reactionsLayout.getChildAt(i);
                // "(x)" marks a checked reaction and "( )" an unchecked one.
                line.append(' ').append(box.isChecked() ? "(x) " : "( ) ").append(box.getText());
            }
        }
        System.out.println(line);
    }
}
