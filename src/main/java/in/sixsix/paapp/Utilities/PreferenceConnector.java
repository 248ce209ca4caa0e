/*
 * Reads and writes string settings in the app-private "paapp_preferences" file, using the three
 * key constants for the user id, login state and language.
 */
package in.sixsix.paapp.Utilities;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceConnector {
    // Own file, so these keys never meet the boolean keys of "personalassistant".
    private static final String PREF_NAME = "paapp_preferences";

    public static final String userid = "userid";
    public static final String loggedin = "loggedin";
    public static final String lang = "lang";

    public static void writeString(Context context, String key, String value) {
        // commit() writes before it returns, so a readString right after sees the new value.
        getPreferences(context).edit().putString(key, value).commit();
    }

    public static String readString(Context context, String key, String defValue) {
        String value = getPreferences(context).getString(key, defValue);
        // A stored null or a null default comes back as "", so callers never get null.
        return value == null ? "" : value;
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
