/*
 * Reads the user token from the private "account" preferences of the App instance; a user counts
 * as signed in only while that token is present and not empty.
 */
package app.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.codes.app.App;

/** The user session that the sign-in service saves (that service is not part of this app). */
public final class LoginUtils {
    public static final String PREFERENCES = "account";
    public static final String USER_TOKEN = "user_token";

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(getUserToken());
    }

    public static String getUserToken() {
        SharedPreferences preferences = App.instance.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // Gives null when no token has been saved.
        return preferences.getString(USER_TOKEN, null);
    }
}
