/*
 * Login screen backed by the local SQLite database: it checks the entered email and password
 * against the User table, stores the user id and a signed-in flag in preferences, calls
 * DB.salaybalance and opens navigation_activity. A spinner lets the user switch the UI language.
 * The choice is written to preferences and the activity restarts, and on that restart oncreate
 * reads the saved code back to preselect the spinner. A dialog handles a password reset in three
 * steps: find the security question by email, check the answer, then write the new password to
 * User.
 */
package in.sixsix.paapp.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;

import in.sixsix.paapp.R;
import in.sixsix.paapp.Utilities.DB;
import in.sixsix.paapp.Utilities.PreferenceConnector;
import in.sixsix.paapp.navigation_activity;

import java.util.Locale;

public class LoginActivity extends Activity {
    EditText username, password;
    Button login;
    TextView register, forgotpassword;
    SQLiteDatabase pa_db;
    Spinner languageselection;

    /**
     * Spinner entries. Index 0 is a prompt and indices 1 to 6 line up with the locale codes en,
     * ta, hi, ml, kn and te, both in oncreate and in the selection listener, so reordering this
     * array means changing both mappings.
     */
    String[] language = new String[]{
            "Select Language",
            "English",
            "தமிழ்",
            "हिन्दी",
            "മലയാളം",
            "ಕನ್ನಡ",
            "తెలుగు"
    };
    //booleans for check change language
    Boolean en = true, hi = true, ta = true, te = true, ml = true, kn = true;

    /**
     * findviewbyid must run first because the other two methods use the fields it fills.
     * onclicklistener registers the spinner listener before oncreate sets the saved selection, so
     * the listener also receives the restored selection; the language flags cleared in oncreate
     * stop that event from calling changelocale for the language already in use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        findviewbyid();
        onclicklistener();
        oncreate();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void findviewbyid() {
        login = findViewById(R.id.login);
        register = findViewById(R.id.register);
        username = findViewById(R.id.username);
        password = findViewById(R.id.password);
        languageselection = findViewById(R.id.languageselection);
        forgotpassword = findViewById(R.id.forgotpassword);
    }

    public void oncreate() {
        // Both the closed spinner and the dropdown rows use the platform's TextView layouts, so
        // the casts hold. Each is tinted with colorPrimary; the closed view gets 16sp text and
        // dropdown rows are centred.
        ArrayAdapter languageAdapter = new ArrayAdapter(this,
                android.R.layout.simple_spinner_item, language) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                ((TextView) v).setTextColor(getResources().getColorStateList(R.color.colorPrimary));
                return v;
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTextColor(getResources().getColorStateList(R.color.colorPrimary));
                ((TextView) v).setGravity(Gravity.CENTER);
                return v;
            }

        };
        languageAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        languageselection.setAdapter(languageAdapter);
        // Saved locale code, or empty if no language has been chosen yet.
        String lang = PreferenceConnector.readString(LoginActivity.this, PreferenceConnector.lang, "");
        // Clearing the flag for the saved language keeps the selection listener from restarting
        // the activity for it. For example, with "ta" saved, ta becomes false and setSelection(2)
        // does not call changelocale; without this, every restart would trigger another one.
        if (lang.equalsIgnoreCase("en")) {
            en = false;
            languageselection.setSelection(1);
        } else if (lang.equalsIgnoreCase("ta")) {
            ta = false;
            languageselection.setSelection(2);
        } else if (lang.equalsIgnoreCase("hi")) {
            hi = false;
            languageselection.setSelection(3);
        }  else if (lang.equalsIgnoreCase("ml")) {
            ml = false;
            languageselection.setSelection(4);
        }  else if (lang.equalsIgnoreCase("kn")) {
            kn = false;
            languageselection.setSelection(5);
        }  else if (lang.equalsIgnoreCase("te")) {
            te = false;
            languageselection.setSelection(6);
        }  else if (lang.equalsIgnoreCase("")) {
            languageselection.setSelection(0);
        } else {
            languageselection.setSelection(0);
        }
    }

    public void onclicklistener() {
        forgotpassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                forgor();
            }
        });
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty username is rejected; whitespace-only text still goes to the
                // query.
                if (!username.getText().toString().equalsIgnoreCase("") && !username.getText().toString().isEmpty()) {
                    pa_db = openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    // Looks the account up by exact email, passed as a bound argument.
                    Cursor recentTrans = pa_db.rawQuery("SELECT  * FROM User where email = ? ", new String[]{username.getText().toString()});
                    if (recentTrans.getCount() > 0) {
                        if (recentTrans.moveToFirst()) {
                            do {
                                // Columns are read by position from SELECT *, so index 0 must be
                                // the user id and index 4 the stored password; a change to the
                                // User table's column order breaks this.
                                String password_ = recentTrans.getString(4);
                                String userid = recentTrans.getString(0);
                                // The id is written before the password check, so a failed attempt
                                // still leaves this email's user id in preferences.
                                PreferenceConnector.writeString(LoginActivity.this, PreferenceConnector.userid, userid);
                                // Case-sensitive comparison. If several rows share the email, each
                                // one is checked in turn, and every mismatch shows its own toast.
                                if (password_.equals(password.getText().toString())) {
                                    pa_db = openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                                    // A fresh handle is opened and passed to DB.salaybalance with
                                    // the user id, "0" and an empty string.
                                    DB.salaybalance(pa_db, userid, "0","");
                                    // Records the signed-in state before leaving for the main
                                    // screen.
                                    PreferenceConnector.writeString(LoginActivity.this, PreferenceConnector.loggedin, "signin");
                                    Intent homepage = new Intent(LoginActivity.this, navigation_activity.class);
                                    startActivity(homepage);
                                    // finish drops the login screen from the back stack, so
                                    // pressing back on the main screen does not return here.
                                    finish();
                                } else {
                                    Toast.makeText(LoginActivity.this, getResources().getString(R.string.passwrong), Toast.LENGTH_SHORT).show();
                                }
                            } while (recentTrans.moveToNext());
                        }
                        recentTrans.close();
                        pa_db.close();
                    } else {
                        // No User row has this email.
                        Toast.makeText(LoginActivity.this, getResources().getString(R.string.noname), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    username.setError(getResources().getString(R.string.nameempty));
                }
            }
        });
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish is called before startActivity; the launch still happens because finish
                // only marks this activity to close.
                Intent register = new Intent(LoginActivity.this, RegisterActivity.class);
                finish();
                startActivity(register);
            }
        });
        languageselection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Acts only while the chosen language's flag is still true. Positions map as in
                // the language array, and position 0, the prompt, does nothing.
                if (position == 2 && ta) {
                    changelocale("ta");
                    languageselection.setSelection(2);
                } else if (position == 1 && en) {
                    changelocale("en");
                    languageselection.setSelection(1);
                } else if (position == 3 && hi) {
                    changelocale("hi");
                    languageselection.setSelection(3);
                } else if (position == 4 && ml) {
                    changelocale("ml");
                    languageselection.setSelection(4);
                } else if (position == 5 && kn) {
                    changelocale("kn");
                    languageselection.setSelection(5);
                } else if (position == 6 && te) {
                    changelocale("te");
                    languageselection.setSelection(6);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    //change language
    public void changelocale(String lang) {
        // Updates the app resources to the new locale in place, saves the code under the lang key,
        // then restarts so every view is re-inflated in that language. The saved code is what
        // oncreate uses to preselect the spinner and clear the matching flag.
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
        PreferenceConnector.writeString(LoginActivity.this, PreferenceConnector.lang, lang);
        restartActivity();
    }

    /**
     * Relaunches this activity with its original intent after finishing the current instance.
     */
    private void restartActivity() {
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    /**
     * Builds the reset dialog. Its three sections, lnrmail, lnrques and lnrpass, are shown one
     * after another as each step succeeds.
     */
    public void forgor() {
        Dialog forgot = new Dialog(LoginActivity.this);
        forgot.setContentView(R.layout.dialogforgotpassword);

        LinearLayout lnrpass = forgot.findViewById(R.id.lnrpass);
        LinearLayout lnrques = forgot.findViewById(R.id.lnrques);
        LinearLayout lnrmail = forgot.findViewById(R.id.lnrmail);
        TextInputEditText forgotmail = forgot.findViewById(R.id.forgotmail);
        TextInputEditText forgotnpass = forgot.findViewById(R.id.forgotnpass);
        TextInputEditText forgotcpass = forgot.findViewById(R.id.forgotcpass);
        EditText forgotans = forgot.findViewById(R.id.forgotans);
        Button subans = forgot.findViewById(R.id.subans);
        Button subnewpass = forgot.findViewById(R.id.subnewpass);
        Button submail = forgot.findViewById(R.id.submail);
        TextView forgotques = forgot.findViewById(R.id.forgotques);
        // One-element arrays let the anonymous listeners share state: the email step writes the
        // answer and the user id, and the later steps read them. Captured locals must be
        // effectively final, so plain variables would not work here.
        final String[] ans = new String[1];
        final Integer[] id = new Integer[1];
        submail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pa_db = openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                // Columns are read by position: 1 is the id later used to update User, 2 the
                // question and 3 the answer. If several rows match the email, the last one read
                // wins.
                Cursor recentTrans = pa_db.rawQuery("SELECT  * FROM ForgotPassword where email = ? ", new String[]{forgotmail.getText().toString()});
                if (recentTrans.getCount() > 0) {
                    if (recentTrans.moveToFirst()) {
                        do {
                            String ques = recentTrans.getString(2);
                            ans[0] = recentTrans.getString(3);
                            id[0] = recentTrans.getInt(1);
                            // Replaces the email step with the question step.
                            forgotques.setText(ques);
                            lnrques.setVisibility(View.VISIBLE);
                            lnrmail.setVisibility(View.GONE);
                        } while (recentTrans.moveToNext());
                    }
                    recentTrans.close();
                    pa_db.close();
                } else {
                    Toast.makeText(LoginActivity.this, getResources().getString(R.string.noname), Toast.LENGTH_SHORT).show();
                }
            }
        });
        subans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Case-insensitive match against the stored answer. Before submail has found a
                // row, ans[0] is null and equalsIgnoreCase returns false, so this step cannot be
                // passed early.
                if (forgotans.getText().toString().equalsIgnoreCase(ans[0])) {
                    lnrques.setVisibility(View.GONE);
                    lnrpass.setVisibility(View.VISIBLE);
                } else {
                    forgotans.setError("Wrong Answer");
                }
            }
        });
        subnewpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new and confirm fields are compared ignoring case, so "Abc" and "abc" are
                // accepted as a match, and the text of the new-password field is what gets saved.
                if (forgotnpass.getText().toString().equalsIgnoreCase(forgotcpass.getText().toString())) {
                    Log.e("id", "" + String.valueOf(id[0]));
                    pa_db = openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues cv = new ContentValues();
                    cv.put("password", forgotnpass.getText().toString());
                    // Writes the password column of the User row whose user_id equals the id found
                    // in the email step.
                    DB.update(pa_db, "User", cv, id[0], "user_id");
                    // Closing the dialog ends the flow; the user then logs in with the new
                    // password.
                    forgot.dismiss();
                } else {
                    forgotcpass.setError("Password does not match");
                }
            }
        });
        forgot.show();
    }
}
