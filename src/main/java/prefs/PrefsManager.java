package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences ("MyPrefs") and an editor for them.
 */
public class PrefsManager {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public PrefsManager(Context context) {
        preferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
}
