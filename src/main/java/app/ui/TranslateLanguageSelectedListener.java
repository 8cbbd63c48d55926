/*
 * Spinner selection handler for the translation language. It maps the selected position to a code
 * from the language values array and stores that code on the activity. It then saves the position,
 * not the code, to default shared preferences so the choice is kept.
 */
package app.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;

import com.appyet.activity.TranslateActivity;
import com.ubicar.track.R;

public class TranslateLanguageSelectedListener implements AdapterView.OnItemSelectedListener {
    public final TranslateActivity activity;

    public TranslateLanguageSelectedListener(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes this array directly, so the array needs at least as many entries as the
        // spinner shows. Otherwise ArrayIndexOutOfBoundsException is thrown.
        String[] languageValues = activity.getResources().getStringArray(R.array.translation_language_values);
        TranslateActivity.setLanguage(activity, languageValues[position]);

        // save to preferences
        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(TranslateActivity.getAppContext(activity).preferences.context);
        final SharedPreferences.Editor editor = pref.edit();
        // Saves the index as a string; position 3 is stored as "3". Reordering the values array
        // therefore changes which language a saved setting selects.
        editor.putString("SETTINGS_TRANSLATE_LANGUAGEV3", String.valueOf(position));
        editor.apply();
        editor.commit();

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
