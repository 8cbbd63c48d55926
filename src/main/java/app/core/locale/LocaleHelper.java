package app.core.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Applies the language saved in the settings to a context; without one the context is kept.
 */
public class LocaleHelper {
    public static final String SETTINGS_LANGUAGE = "SETTINGS_LANGUAGE";

    /**
     * Gives back the same context when no language is saved; otherwise a new context whose
     * configuration carries the saved locale.
     */
    public static Context wrap(Context context) {
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString(SETTINGS_LANGUAGE, null);
        if (language == null) {
            return context;
        }
        // A copy, so the context's own configuration stays unchanged and only the returned context
        // gets the locale.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(new Locale(language));
        return context.createConfigurationContext(config);
    }
}
