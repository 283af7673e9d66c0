/*
 * Holds a labelled link and opens it with an ACTION_VIEW intent.
 */
package app.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java8.util.Optional;

/** An action that opens a link. */
public final class ItemAction {
    private final String label;
    private final String link;

    public ItemAction(String label, String link) {
        this.label = label;
        this.link = link;
    }

    public String getLabel() {
        return label;
    }

    /** Opens the link and gives the intent that it started. */
    public Optional<Intent> perform(Context context) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        context.startActivity(intent);
        // Always present: perform returns the intent once startActivity has returned.
        return Optional.of(intent);
    }
}
