package e.i;

import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

public final class a {
    /** Uniform auto-size of a TextView's text between min and max by step, in the given unit. */
    public static void F(TextView view, int min, int max, int step, int unit) {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view, min, max, step, unit);
    }
}
