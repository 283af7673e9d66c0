/*
 * Robolectric tests of reaction taps on a post row, run against TestApp's local server. ANSWER is
 * the server's reply for post-1. logIn stores a user token in the login preferences, and box reads
 * one reaction CheckBox from the row. One test checks the immediate local update, the later server
 * counts and the exact request sent. The other checks that a logged-out tap, or one without
 * permission, shows a toast and sends nothing.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.codes.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.account.LoginUtils;
import app.ui.list.SectionActivity;
import app.ui.rows.FeedAdapter;

@RunWith(RobolectricTestRunner.class)
public class ReactionsTest {
    static final String ANSWER = "{\"id\":\"post-1\",\"options\":[{\"id\":\"like\",\"count\":9,\"selected\":true},"
            + "{\"id\":\"love\",\"count\":1,\"selected\":false}]}";

    static void logIn() {
        App.instance.getSharedPreferences(LoginUtils.PREFERENCES, 0).edit().putString(LoginUtils.USER_TOKEN, "tok-1").commit();
    }

    static CheckBox box(FeedAdapter post, int index) {
        return (CheckBox) post.reactionsLayout.getChildAt(index);
    }

    @Test
    public void tapSendsOneSelectionAndTakesTheAnswer() throws Exception {
        logIn();
        // The section path answers with section.json and the update path with ANSWER. Row 1 is the
        // post.
        try (TestApp app = new TestApp(Map.of("/section", TestApp.section(), "/reactions/update", ANSWER))) {
            FeedAdapter post = (FeedAdapter) TestApp.row(TestApp.start(), 1);
            assertEquals("Like 5", box(post, 0).getText().toString());
            assertTrue(box(post, 1).isChecked());

            // The tap updates the row at once: Like goes from 5 to 6, and Love, which was
            // selected, is cleared and shows count 1.
            box(post, 0).performClick();
            assertEquals("Like 6", box(post, 0).getText().toString());
            assertEquals("Love 1", box(post, 1).getText().toString());
            assertFalse(box(post, 1).isChecked());

            // The count then becomes 9 once the server's answer has been applied on the main
            // looper.
            TestApp.until(() -> box(post, 0).getText().toString().equals("Like 9"));
            String request = app.requests.stream().filter(r -> r.startsWith("/reactions/update")).findFirst().get();
            // The request holds the post id, every option with its enabled state and the stored
            // token, all URL-encoded in one form body.
            assertEquals("/reactions/update id=post-1&reactions=%5B%7B%22id%22%3A%22like%22%2C%22enabled%22%3A%221%22%7D%2C"
                    + "%7B%22id%22%3A%22love%22%2C%22enabled%22%3A%220%22%7D%5D&token=tok-1", request);
        }
    }

    @Test
    public void refusalsWhenLoggedOutOrWithoutPermission() throws Exception {
        // With "SPA" replaced by "SPB" in the section, a signed-in tap below still gets the
        // no-permission toast.
        try (TestApp app = new TestApp(Map.of("/section", TestApp.section().replace("\"SPA\"", "\"SPB\"")))) {
            SectionActivity activity = TestApp.start();
            FeedAdapter post = (FeedAdapter) TestApp.row(activity, 1);

            box(post, 0).performClick();
            assertFalse(box(post, 0).isChecked());
            assertEquals(activity.getString(com.multicom.thearchive.R.string.react_login), ShadowToast.getTextOfLatestToast());

            logIn();
            box(post, 0).performClick();
            assertEquals(activity.getString(com.multicom.thearchive.R.string.react_no_permission), ShadowToast.getTextOfLatestToast());
            assertFalse(box(post, 0).isChecked());
            assertEquals("Like 5", box(post, 0).getText().toString());
            // Gives any stray request time to reach the server before checking that none was made.
            Thread.sleep(200);
            assertTrue(app.requests.stream().noneMatch(r -> r.startsWith("/reactions")));
        }
    }
}
