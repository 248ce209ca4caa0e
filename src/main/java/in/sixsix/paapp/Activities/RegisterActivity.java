/*
 * Runs the sign-up screen: it fills the form, lets the user pick a display language and a birth
 * date, checks the fields in a fixed order and then saves a new row to the local SQLite User table
 * before moving on to ForgotPasswordQuestions. onCreate binds the views first, then sets up the
 * language spinner from the saved language code, then attaches the listeners, because both later
 * steps use the view fields. Choosing another language saves its code and restarts the screen. The
 * per-language Boolean flags stop the restarted screen from restarting again when the spinner
 * reports its first selection.
 */
package in.sixsix.paapp.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import in.sixsix.paapp.R;
import in.sixsix.paapp.Utilities.CalendarView;
import in.sixsix.paapp.Utilities.DB;
import in.sixsix.paapp.Utilities.PreferenceConnector;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

public class RegisterActivity extends Activity {

    EditText edt_username, edt_contact, edt_email,edt_password,edt_repassword;
    Button btn_Signup;
    TextView txt_alreadylogin,txt_dob,terms;
    int mYear,mMonth, mDay;
    Spinner languageselection;
    CheckBox checkterms;
    /**
     * d holds the day of month and m the month taken from the last date tapped in the calendar
     * dialog; m is passed to DB.userdetails, and stays null if no date was ever tapped.
     */
    String d,m;
    DB PA = new DB();
    SQLiteDatabase pa_db;
    /**
     * Array positions match the spinner positions used in oncreate and in the selection listener:
     * 1 is English through 6 Telugu, and position 0 is a placeholder that never changes the
     * locale.
     */
    String[] language ={"Select Language","English","தமிழ்","हिन्दी","മലയാളം","ಕನ್ನಡ","తెలుగు"};
    /**
     * Each flag is true until oncreate finds that language already saved; a false flag makes the
     * listener ignore that position, so the selection the spinner reports on start does not call
     * changelocale and restart the screen endlessly.
     */
    Boolean en=true,hi=true,ta=true,te=true,ml=true,kn=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
         // Must run before oncreate and onclicklistener, which dereference the view fields.
         findviewbyid();
        oncreate();
        onclicklistener();
    }
    public void findviewbyid() {
        edt_username =  findViewById(R.id.edt_username);
        edt_contact =  findViewById(R.id.edt_contact);
        edt_email =  findViewById(R.id.edt_email);
        edt_password =  findViewById(R.id.edt_password);
        edt_repassword =  findViewById(R.id.edt_repassword);
        btn_Signup =  findViewById(R.id.btn_Signup);
        txt_alreadylogin =  findViewById(R.id.txt_alreadylogin);
        txt_dob =  findViewById(R.id.txt_dob);
        languageselection =  findViewById(R.id.languageselection);
        checkterms =  findViewById(R.id.checkterms);
        terms =  findViewById(R.id.terms);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back always returns to LoginActivity, finishing this screen rather than relying on the
        // back stack.
        Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
        finish();
        startActivity(intent);
    }
    public void oncreate()
    {
        // Anonymous adapter that colours the closed spinner text and the dropdown rows with
        // colorPrimary, sizes the closed text to 16 and centres the rows.
        ArrayAdapter<String> lang = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                language) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(16);
                ((TextView) v).setTextColor(RegisterActivity.this.getResources().getColorStateList(R.color.colorPrimary));

                return v;
            }
            public View getDropDownView(int position, View convertView, ViewGroup parent) {

                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTextColor(RegisterActivity.this.getResources().getColorStateList(R.color.colorPrimary));
                ((TextView) v).setGravity(Gravity.CENTER);

                return v;
            }
        };
        lang.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        languageselection.setAdapter(lang);
        // Reads the saved language code, defaulting to empty, and preselects its spinner row; the
        // matching flag is set to false so that preselection is not treated as a new choice.
        String lang_current = PreferenceConnector.readString(this,PreferenceConnector.lang,"");
        if(lang_current.equalsIgnoreCase("en"))
        {
            en=false;
            languageselection.setSelection(1);
        }
        else if(lang_current.equalsIgnoreCase("ta"))
        {
            ta = false;
            languageselection.setSelection(2);
        } else if(lang_current.equalsIgnoreCase("hi"))
        {
            hi = false;
            languageselection.setSelection(3);
        }
        else  if(lang_current.equalsIgnoreCase("ml"))
        {
            ml = false;
            languageselection.setSelection(4);
        }else  if(lang_current.equalsIgnoreCase("kn"))
        {
            kn = false;
            languageselection.setSelection(5); }
        else  if(lang_current.equalsIgnoreCase("te"))
        {
            te = false;
            languageselection.setSelection(6); }
        else if(lang_current.equalsIgnoreCase("")){
            languageselection.setSelection(0);
        }
        else
        {
            languageselection.setSelection(0);
        }
    }

    public void onclicklistener()
    {
        txt_alreadylogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                finish();
                startActivity(intent);
            }
        });
        terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(RegisterActivity.this, TermsandCondition.class);
                startActivity(intent);
            }
        });
       // Pressing Enter in the email field moves focus to the birth date and opens the calendar
       // dialog through callOnClick, so the keyboard flow skips straight to date entry.
       edt_email.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    Log.e("Key","Down");
                    edt_email.clearFocus();
                    txt_dob.requestFocus();
                    txt_dob.callOnClick();
                    return true;
                }
                return false;
            }
        });
      txt_dob.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              Calendar c = Calendar.getInstance();
              mYear = c.get(Calendar.YEAR);
              mMonth = c.get(Calendar.MONTH);
              mDay = c.get(Calendar.DAY_OF_MONTH);
              // d is cleared before each pick; dialogcalendar sets d and m again only when a day
              // is tapped.
              d = "";
              dialogcalendar();
          }
      });
       btn_Signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run as one chain, so only the first failing field gets an error per tap;
                // both tests here are true only for empty text.
                if (edt_username.getText().toString().equalsIgnoreCase("") && edt_username.getText().toString().isEmpty()) {
                    edt_username.setError(getResources().getString(R.string.nameempty));
                }
                else {
                     // The email is looked up before its format is checked, so an empty or
                     // malformed email is also queried here.
                     pa_db =openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                     Cursor c = pa_db.rawQuery("SELECT  * FROM User where email = ?", new String[]{edt_email.getText().toString()});
                     if (c.getCount()==0) {
                         c.close();
                         pa_db.close();
                         if (edt_contact.getText().toString().equalsIgnoreCase("") && edt_contact.getText().toString().isEmpty()) {
                             edt_contact.setError(getResources().getString(R.string.phoneempty));
                         } else if (edt_email.getText().toString().equalsIgnoreCase("") && edt_email.getText().toString().isEmpty()) {
                             edt_email.setError(getResources().getString(R.string.meilempty));
                         }
                         else if (!edt_email.getText().toString().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+")) {
                             edt_email.setError(getResources().getString(R.string.invalidemail));
                         }
                         else if (edt_password.getText().toString().equalsIgnoreCase("") && edt_password.getText().toString().isEmpty()) {
                             edt_password.setError(getResources().getString(R.string.passempty));
                         } else if (edt_password.getText().toString().equals(edt_repassword.getText().toString())) {
                             if (checkterms.isChecked()) {
                                 insertuserdetails();
                             } else {
                                 // An empty message still shows the error icon on the terms text
                                 // when the box is unticked.
                                 terms.setError("");
                             }
                         } else {
                             Toast.makeText(RegisterActivity.this, getResources().getString(R.string.passmismatch), Toast.LENGTH_SHORT).show();
                         }
                     }else {
                         // An email already in User shows the nameexits message and marks the
                         // username field, not the email field.
                         Toast.makeText(RegisterActivity.this, getResources().getString(R.string.nameexits), Toast.LENGTH_SHORT).show();
                         edt_username.setError(getResources().getString(R.string.nameexits));
                     }
                }
            }

        });
        languageselection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                     @Override
                     public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                         // Only a position whose flag is still true triggers a change; position 0
                         // matches no branch and does nothing.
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

    public void insertuserdetails()
    {
        // The database is opened again here because the email check closed it before calling this
        // method.
        pa_db =openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
        // The username is looked up trimmed, the same way it is stored, so trailing spaces do
        // not let a name that is already taken pass this check.
        Cursor c = pa_db.rawQuery("SELECT  * FROM User where Username = ?", new String[]{edt_username.getText().toString().trim()});
        if (c.getCount() == 0) {
            // Only the username is trimmed before saving; contact, email and password are stored
            // as typed, and the birth date is stored as the dd-MM-yyyy text shown in txt_dob.
            DB.userdetails(pa_db, edt_username.getText().toString().trim(),
                    edt_contact.getText().toString(), edt_email.getText().toString(),
                    edt_password.getText().toString(),"",txt_dob.getText().toString(),m);
            // finish runs before the next screen starts, so back from ForgotPasswordQuestions does
            // not return to this form.
            final Intent intent = new Intent(RegisterActivity.this, ForgotPasswordQuestions.class);
            finish();
            startActivity(intent);
        }else {
            Toast.makeText(RegisterActivity.this, getResources().getString(R.string.nameexits), Toast.LENGTH_SHORT).show();
        }
    }

    public void dialogcalendar() {
        final Dialog calendardialog = new Dialog(RegisterActivity.this);
        calendardialog.setContentView(R.layout.dialog_calendar);
        calendardialog.show();
        final CalendarView calendar_view = calendardialog.findViewById(R.id.calendar_view_todo);
        TextView cancelView = calendardialog.findViewById(R.id.cancelcalendar);
        // A new event set is made for each dialog, so long-pressed dates are marked only until
        // that dialog closes.
        final HashSet<Date> events = new HashSet<Date>();
        calendar_view.setEventHandler(new CalendarView.EventHandler() {
            @Override
            public void onDayLongPress(Date date) {
                // A long press marks the date on the calendar and redraws it, but does not pick it
                // as the birth date.
                events.add(date);
                calendar_view.updateCalendar(events);
                SimpleDateFormat.getDateInstance();
                Log.e("error4", "" + date);
            }

            @Override
            public void setEvents() {
                calendar_view.updateCalendar(events);
            }

            @Override
            public void onclik(Date date) {
                // Formats the tapped date in the default locale, for example 7 January 2000
                // becomes "07-01-2000".
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                SimpleDateFormat.getDateInstance();
                // Date.getDate gives the day 1 to 31 and Date.getMonth gives the month from 0, so
                // 7 March yields d "7" and m "2".
                d = String.valueOf(date.getDate());
                m = String.valueOf(date.getMonth());
                txt_dob.setText(format.format(date));
                calendardialog.dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling leaves txt_dob and the stored day and month as they were.
                calendardialog.cancel();
            }
        });

    }

    /**
     * Changes the app Resources locale, saves the code so the restarted screen's oncreate can
     * preselect it and set its flag, then restarts so the layout inflates with strings in the new
     * language.
     */
    public void changelocale(String language)
    {
        Locale locale = new Locale(language);
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration,metrics);
        PreferenceConnector.writeString(RegisterActivity.this,PreferenceConnector.lang,language);
        restartActivity();
    }
    private void restartActivity()
    {
        // Reuses this screen's own intent, so it relaunches with the same extras it was started
        // with.
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }
}
