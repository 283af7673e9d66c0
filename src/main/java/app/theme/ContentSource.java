/*
 * Reads one boolean, feature_flag, from the content_source settings; a missing value gives false.
 */
package app.theme;

import org.json.JSONObject;

/** The settings of the content source that the app shows. */
public final class ContentSource {
    private final boolean featureFlag;

    public ContentSource(JSONObject json) {
        featureFlag = json.optBoolean("feature_flag");
    }

    public Boolean getFeatureFlag() {
        return featureFlag;
    }
}
