/*
 * Robolectric tests of three row helpers: the height animator listener, the filter that drops
 * "new", and the static string lookup.
 */
package app;

import static org.junit.Assert.assertEquals;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.multicom.thearchive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.rows.BaseItemHolder;
import app.ui.rows.HeightAnimatorListener;
import app.ui.rows.NotNewFilter;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    @Test
    public void heightAnimatorSetsTheViewHeight() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(10, 0));
        ValueAnimator animator = ValueAnimator.ofInt(0, 42);
        animator.addUpdateListener(new HeightAnimatorListener(view));
        animator.start();
        // end() jumps to the final value and fires the update listener, so the height is already
        // 42 without waiting for frames.
        animator.end();
        assertEquals(42, view.getLayoutParams().height);
    }

    @Test
    public void notNewFilterRejectsOnlyNew() {
        assertEquals(false, NotNewFilter.instance.apply("new"));
        assertEquals(true, NotNewFilter.instance.apply("old"));
        // A null value passes the filter like any other value that is not "new".
        assertEquals(true, NotNewFilter.instance.apply(null));
    }

    @Test
    public void getStringReadsTheAppsStrings() {
        // Reads the app's resources through the holder's static helper, which relies on the
        // Application that Robolectric creates.
        assertEquals("Sign in to react to posts", BaseItemHolder.getString(R.string.react_login));
    }
}
