/*
 * Robolectric test that starts the launcher Activity against TestApp's server with section.json.
 * It checks the first row's texts and that the row's image is requested from the server. It also
 * checks that tapping the row and tapping its inline action each start a view Intent for a
 * different address.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.list.SectionActivity;
import app.ui.rows.BaseItemHolder;
import app.ui.rows.SimpleItemHolder;

@RunWith(RobolectricTestRunner.class)
public class SectionActivityTest {
    @Test
    public void startScreenBindsRowsAndOpensItemsAndActions() throws Exception {
        try (TestApp app = new TestApp(Map.of("/section", TestApp.section()))) {
            SectionActivity activity = TestApp.start();
            BaseItemHolder row = TestApp.row(activity, 0);

            assertTrue(row instanceof SimpleItemHolder);
            assertEquals("Episode 1", row.titleOverlayView.getText().toString());
            assertEquals("The Vault", row.headingText.getText().toString());
            assertEquals("Season 1", row.detailsText.getText().toString());
            assertEquals("Watch", row.inlineActionText.getText().toString());
            assertEquals(View.VISIBLE, row.inlineActionText.getVisibility());
            // The image is fetched through the local server, so the test waits for that request
            // instead of checking at once.
            TestApp.until(() -> app.requests.stream().anyMatch(r -> r.startsWith("/img/wide.png")));

            row.itemView.performClick();
            // getNextStartedActivity takes the Intent off Robolectric's queue, so the later call
            // sees only the action's Intent.
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("https://media.test/watch/1", opened.getDataString());

            row.inlineActionText.performClick();
            // The inline action is marked selected when tapped.
            assertTrue(row.inlineActionText.isSelected());
            assertEquals("https://media.test/play/1", shadowOf(activity).getNextStartedActivity().getDataString());
        }
    }
}
