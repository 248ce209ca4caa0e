package in.sixsix.paapp.Activities;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import in.sixsix.paapp.R;
import in.sixsix.paapp.Utilities.PreferenceConnector;

import java.util.Locale;

/**
 * Lets the signed-in user pick one of the six app languages. The pick is stored and applied as
 * LoginActivity does; screens already open keep their strings until they are recreated.
 */
public class LanguageSelection extends Activity {
    /**
     * Parallel to codes: buttons[i] selects codes[i], so both arrays must keep the same order and
     * length.
     */
    int[] buttons = new int[]{R.id.lang_en, R.id.lang_ta, R.id.lang_hi, R.id.lang_ml, R.id.lang_kn, R.id.lang_te};
    String[] codes = new String[]{"en", "ta", "hi", "ml", "kn", "te"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.language_selection);
        for (int i = 0; i < buttons.length; i++) {
            // A final copy per pass, so each listener keeps its own code.
            final String code = codes[i];
            findViewById(buttons[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changelocale(code);
                }
            });
        }
    }

    //change language
    public void changelocale(String lang) {
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        // Only this app's resources change, and only until they are reloaded.
        res.updateConfiguration(conf, dm);
        // Stored so the choice outlasts this screen.
        PreferenceConnector.writeString(LanguageSelection.this, PreferenceConnector.lang, lang);
        finish();
    }
}
