/*
 * Lets the user pick a target language and translate the page in the URL extra. A vertical layout
 * holds a spinner above a translate button; the spinner is filled from the language-name array and
 * preselected from a saved index. Both listeners receive this activity, and the static accessors
 * expose its url, language and app context.
 */
package com.appyet.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.appyet.context.ApplicationContext;
import com.ubicar.track.R;
import app.ui.BaseActivity;
import app.ui.TranslateClickListener;
import app.ui.TranslateLanguageSelectedListener;

/**
 * Translates the page in the extra URL into the language chosen in the spinner.
 */
public class TranslateActivity extends BaseActivity {
    public String url;
    /**
     * Set only through setLanguage, and null until then.
     */
    public String language;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("URL");

        Spinner spinner = new Spinner(this);
        spinner.setAdapter(ArrayAdapter.createFromResource(this, R.array.translation_language_names, android.R.layout.simple_spinner_dropdown_item));
        // Reads the app-wide default preferences through the PreferencesManager's context. The
        // index is stored as a string, "0" when unset, and a non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        spinner.setSelection(Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(appContext.preferences.context).getString("SETTINGS_TRANSLATE_LANGUAGEV3", "0")));
        spinner.setOnItemSelectedListener(new TranslateLanguageSelectedListener(this));

        Button button = new Button(this);
        button.setText(R.string.translate);
        button.setOnClickListener(new TranslateClickListener(this));

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(spinner);
        layout.addView(button);
        setContentView(layout);
    }

    public static String getLanguage(TranslateActivity activity) {
        return activity.language;
    }

    public static void setLanguage(TranslateActivity activity, String language) {
        activity.language = language;
    }

    public static String getUrl(TranslateActivity activity) {
        return activity.url;
    }

    public static ApplicationContext getAppContext(TranslateActivity activity) {
        return activity.appContext;
    }
}
