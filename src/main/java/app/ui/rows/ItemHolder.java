/*
 * Adds theme-driven setup to the base row holder: one-line overlay titles, divider and heading
 * colours, and the corners, border and fill of the image box. Subclasses call initViews and
 * initStyle after finding their own views, and each step skips views the layout lacks.
 */
package app.ui.rows;

import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.codes.ui.view.custom.RoundRectLayout;

import app.util.ColorUtils;

/** A row holder that sets up and styles its views from the base's theme fields. */
public abstract class ItemHolder extends BaseItemHolder {

    public ItemHolder(@NonNull ItemParams params) {
        super(params);
    }

    /** The overlay title is one line, cut with an ellipsis. */
    public void initViews() {
        if (titleOverlayView != null) {
            titleOverlayView.setMaxLines(1);
            titleOverlayView.setEllipsize(TextUtils.TruncateAt.END);
            titleOverlayView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        }
    }

    /** The divider in the row's text colour at 20%, the heading in the assets text colour. */
    public void initStyle() {
        if (dividerView != null) {
            dividerView.setBackgroundColor(ColorUtils.withAlpha(lightTextColor, 0.2f));
        }
        // A zero accent colour leaves the heading colour from the layout unchanged.
        if (headingText != null && accentColor != 0) {
            headingText.setTextColor(accentColor);
        }
    }

    /** The image box's corners, border, and a faint fill while its image loads. */
    public void styleItemLayout(@Nullable RoundRectLayout layout) {
        // A null layout means the row has no image box, so nothing is styled.
        if (layout == null) {
            return;
        }
        // Corners are square unless the theme turns rounding on.
        layout.setCornerRadius(roundCorners ? cornerRadius : 0);
        if (borderEnabled) {
            layout.setBorder(borderColor, borderThickness);
        }
        layout.setBackgroundColor(ColorUtils.withAlpha(lightTextColor, 0.1f));
    }
}
