/*
 * Robolectric tests of registration, the security question, login, password recovery and the
 * language spinner on the login screen, run against "personalAssistant_db" with tables from
 * DB.create_table. The helpers type into fields, click and then run the main looper, read field
 * errors and toasts, take the next started activity, and count rows by SQL. The register test
 * walks the checks in order, each fix exposing the next one, then reads back the stored User and
 * ForgotPassword rows. The login tests check the SalaryBalance rows and the preference values
 * written on success.
 */
package in.sixsix.paapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import in.sixsix.paapp.Activities.ForgotPasswordQuestions;
import in.sixsix.paapp.Activities.LoginActivity;
import in.sixsix.paapp.Activities.RegisterActivity;
import in.sixsix.paapp.Activities.TermsandCondition;
import in.sixsix.paapp.Utilities.DB;
import in.sixsix.paapp.Utilities.PreferenceConnector;

@RunWith(RobolectricTestRunner.class)
public class LoginRegisterTest {
    private Application app;
    private SQLiteDatabase db;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Mode 0 is MODE_PRIVATE.
        db = app.openOrCreateDatabase("personalAssistant_db", 0, null);
        DB.create_table(db, app);
    }

    @After
    public void tearDown() {
        // Cleared after every test, so the property set by the Tamil test does not change spinner
        // behaviour in the others.
        System.clearProperty("robolectric.useRealSpinnerSelection");
        db.close();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(View v) {
        v.performClick();
        // Idles after each click, so dialogs, toasts and activity starts posted by the click have
        // happened before the asserts.
        idle();
    }

    private static String error(TextView v) {
        // Null when no error is shown; otherwise the CharSequence is turned into a String for
        // comparison.
        return v.getError() == null ? null : v.getError().toString();
    }

    private String next(Activity a) {
        // Takes the next recorded start from this activity's shadow, or null when there is none,
        // so each call uses up one intent.
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    private int count(String sql, String... args) {
        Cursor c = db.rawQuery(sql, args);
        // The count is the number of rows the query returns; the cursor is closed before
        // returning.
        int n = c.getCount();
        c.close();
        return n;
    }

    private static View findText(View v, String text) {
        // contentEquals compares the shown text exactly; this is how the calendar's "15" cell is
        // found.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private Activity login(String email, String password) {
        // Builds a new login screen for each call, so earlier attempts leave no text in the
        // fields.
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        type(a, R.id.username, email);
        type(a, R.id.password, password);
        click(a.findViewById(R.id.login));
        return a;
    }

    @Test
    public void registerStoresUserThenSecurityQuestionThenGoesToLogin() {
        DB.userdetails(db, "Taken", "111", "taken@mail.com", "pw", "", "01-01-1990", "0");
        Activity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        idle();
        click(reg.findViewById(R.id.terms));
        assertEquals(TermsandCondition.class.getName(), next(reg));
        // The terms screen must open without failing.
        Robolectric.buildActivity(TermsandCondition.class).setup();

        // With an empty form, the name error comes first.
        click(reg.findViewById(R.id.btn_Signup));
        assertEquals(reg.getString(R.string.nameempty), error(reg.findViewById(R.id.edt_username)));
        type(reg, R.id.edt_username, "Asha");
        type(reg, R.id.edt_contact, "9876543210");
        type(reg, R.id.edt_email, "asha.mail");
        click(reg.findViewById(R.id.btn_Signup));
        // "asha.mail" has no "@", so it fails the email check.
        assertEquals(reg.getString(R.string.invalidemail), error(reg.findViewById(R.id.edt_email)));
        type(reg, R.id.edt_email, "taken@mail.com");
        click(reg.findViewById(R.id.btn_Signup));
        // An email already stored is refused with the nameexits toast.
        assertEquals(reg.getString(R.string.nameexits), ShadowToast.getTextOfLatestToast());
        type(reg, R.id.edt_email, "asha@mail.example.co.in");
        type(reg, R.id.edt_password, "secret");
        type(reg, R.id.edt_repassword, "other");
        click(reg.findViewById(R.id.btn_Signup));
        // Passwords that differ give the mismatch toast.
        assertEquals(reg.getString(R.string.passmismatch), ShadowToast.getTextOfLatestToast());
        type(reg, R.id.edt_repassword, "secret");
        click(reg.findViewById(R.id.btn_Signup));
        // With everything else valid, the unchecked terms box puts an error on the terms view.
        assertTrue(error(reg.findViewById(R.id.terms)) != null);
        ((CheckBox) reg.findViewById(R.id.checkterms)).setChecked(true);

        // date of birth: the 15th of the month the calendar opens on
        click(reg.findViewById(R.id.txt_dob));
        // Tapping the birth-date field opens the calendar as the latest dialog.
        Dialog calendar = ShadowDialog.getLatestDialog();
        click(findText(calendar.findViewById(R.id.calendar_view_todo), "15"));
        // Picking a day closes the dialog and fills the field in dd-MM-yyyy form.
        assertFalse(calendar.isShowing());
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 15);
        // Only the day is changed in c; the format drops the time.
        String dob = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(c.getTime());
        assertEquals(dob, ((TextView) reg.findViewById(R.id.txt_dob)).getText().toString());

        // a name already taken (with a free email) is refused, also with a space after it
        type(reg, R.id.edt_username, "Taken ");
        // "Taken " with a trailing space must still match the stored "Taken", so the name check
        // ignores that space.
        click(reg.findViewById(R.id.btn_Signup));
        assertEquals(reg.getString(R.string.nameexits), ShadowToast.getTextOfLatestToast());
        // A refused sign-up starts no activity.
        assertNull(next(reg));

        type(reg, R.id.edt_username, "Asha");
        click(reg.findViewById(R.id.btn_Signup));
        // Success opens the security-question screen and closes this one.
        assertEquals(ForgotPasswordQuestions.class.getName(), next(reg));
        assertTrue(reg.isFinishing());
        Cursor u = db.rawQuery("SELECT user_id, contact, password, dob, dobm FROM User where email = ?",
                new String[]{"asha@mail.example.co.in"});
        assertTrue(u.moveToFirst());
        int userId = u.getInt(0);
        assertEquals("9876543210", u.getString(1));
        assertEquals("secret", u.getString(2));
        assertEquals(dob, u.getString(3));
        // dobm holds the first five characters of the birth date: the day and month with the dash
        // between them.
        assertEquals(dob.substring(0, 5), u.getString(4));
        u.close();

        Activity q = Robolectric.buildActivity(ForgotPasswordQuestions.class).setup().get();
        Spinner questions = q.findViewById(R.id.questionselection);
        // The stored question text must equal the spinner item at position 2.
        questions.setSelection(2);
        type(q, R.id.edt_answer, "Tiger");
        click(q.findViewById(R.id.btn_savequestion));
        Cursor f = db.rawQuery("SELECT * FROM ForgotPassword where email = ?", new String[]{"asha@mail.example.co.in"});
        assertTrue(f.moveToFirst());
        // With SELECT *, columns 1, 2 and 3 must hold the user id, question and answer.
        assertEquals(userId, f.getInt(1));
        assertEquals(questions.getItemAtPosition(2).toString(), f.getString(2));
        assertEquals("Tiger", f.getString(3));
        f.close();
        // Saving goes on to login and closes the question screen.
        assertEquals(LoginActivity.class.getName(), next(q));
        assertTrue(q.isFinishing());
    }

    @Test
    public void alreadyHaveAnAccountOpensLogin() {
        Activity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(reg.findViewById(R.id.txt_alreadylogin));
        assertEquals(LoginActivity.class.getName(), next(reg));
        assertTrue(reg.isFinishing());
    }

    @Test
    public void loginChecksEmailAndPasswordAndAddsOneBalanceRow() {
        // Seeds Ravi with password "pass1".
        DB.userdetails(db, "Ravi", "222", "ravi@mail.com", "pass1", "", "02-03-1991", "2");
        Activity a = login("", "pass1");
        // An empty email puts the nameempty error on the username field.
        assertEquals(a.getString(R.string.nameempty), error(a.findViewById(R.id.username)));
        login("nobody@mail.com", "pass1");
        // An unknown email gives the noname toast.
        assertEquals(a.getString(R.string.noname), ShadowToast.getTextOfLatestToast());
        a = login("ravi@mail.com", "wrong");
        assertEquals(a.getString(R.string.passwrong), ShadowToast.getTextOfLatestToast());
        assertNull(next(a));
        // "PASS1" is refused too, so the password comparison is case-sensitive.
        a = login("ravi@mail.com", "PASS1");
        assertEquals(a.getString(R.string.passwrong), ShadowToast.getTextOfLatestToast());
        assertNull(next(a));
        // Failed logins add no SalaryBalance row.
        assertEquals(0, count("SELECT * FROM SalaryBalance"));

        a = login("ravi@mail.com", "pass1");
        // Checked by class name, as a string.
        assertEquals("in.sixsix.paapp.navigation_activity", next(a));
        // A successful login stores "signin" and the user's id; the id must match Ravi's row.
        assertEquals("signin", PreferenceConnector.readString(app, PreferenceConnector.loggedin, ""));
        String userid = PreferenceConnector.readString(app, PreferenceConnector.userid, "");
        assertEquals(1, count("SELECT * FROM User where user_id = ? and email = ?", userid, "ravi@mail.com"));
        assertEquals(1, count("SELECT * FROM SalaryBalance where user_id = ?", userid));
        login("ravi@mail.com", "pass1");
        // A second login adds no second row, leaving one balance row for the user.
        assertEquals(1, count("SELECT * FROM SalaryBalance"));
    }

    @Test
    public void forgotPasswordAsksTheStoredQuestionAndResetsPassword() {
        // Seeds a user with password "old" and inserts a security question row for that email by
        // hand.
        DB.userdetails(db, "Mala", "333", "mala@mail.com", "old", "", "04-05-1992", "4");
        Cursor u = db.rawQuery("SELECT user_id FROM User where email = ?", new String[]{"mala@mail.com"});
        u.moveToFirst();
        ContentValues cv = new ContentValues();
        cv.put("user_id", u.getInt(0));
        cv.put("question", "First pet?");
        cv.put("answer", "Tiger");
        cv.put("email", "mala@mail.com");
        db.insert("ForgotPassword", null, cv);
        u.close();

        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(a.findViewById(R.id.forgotpassword));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.forgotmail)).setText("nobody@mail.com");
        click(d.findViewById(R.id.submail));
        // An unknown email gives the noname toast.
        assertEquals(a.getString(R.string.noname), ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.forgotmail)).setText("mala@mail.com");
        click(d.findViewById(R.id.submail));
        // A known email shows its stored question and hides the email step.
        assertEquals("First pet?", ((TextView) d.findViewById(R.id.forgotques)).getText().toString());
        assertEquals(View.VISIBLE, d.findViewById(R.id.lnrques).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.lnrmail).getVisibility());

        ((EditText) d.findViewById(R.id.forgotans)).setText("Lion");
        click(d.findViewById(R.id.subans));
        // A wrong answer sets an error and keeps the password step hidden.
        assertEquals("Wrong Answer", error(d.findViewById(R.id.forgotans)));
        assertEquals(View.GONE, d.findViewById(R.id.lnrpass).getVisibility());
        ((EditText) d.findViewById(R.id.forgotans)).setText("tiger");
        // "tiger" is accepted against the stored "Tiger", so the answer is compared ignoring case.
        click(d.findViewById(R.id.subans));
        assertEquals(View.VISIBLE, d.findViewById(R.id.lnrpass).getVisibility());

        ((EditText) d.findViewById(R.id.forgotnpass)).setText("new1");
        ((EditText) d.findViewById(R.id.forgotcpass)).setText("new2");
        click(d.findViewById(R.id.subnewpass));
        // Differing new passwords set an error on the confirm field.
        assertEquals("Password does not match", error(d.findViewById(R.id.forgotcpass)));
        ((EditText) d.findViewById(R.id.forgotcpass)).setText("new1");
        click(d.findViewById(R.id.subnewpass));
        // A matching pair closes the dialog.
        assertFalse(d.isShowing());

        // After the reset, the old password starts nothing and the new one logs in.
        assertNull(next(login("mala@mail.com", "old")));
        assertEquals("in.sixsix.paapp.navigation_activity", next(login("mala@mail.com", "new1")));
    }

    @Test
    public void pickingTamilStoresLangAndRestartsOnce() {
        // Robolectric's spinner otherwise calls the listener on every setSelection, even to the
        // same item; a device calls it once the selection changes, as this property makes it do.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        assertFalse(a.isFinishing());
        ((Spinner) a.findViewById(R.id.languageselection)).setSelection(2);
        idle();
        // Position 2 stores "ta", then closes the screen and starts it again.
        assertEquals("ta", PreferenceConnector.readString(app, PreferenceConnector.lang, ""));
        assertTrue(a.isFinishing());
        assertEquals(LoginActivity.class.getName(), next(a));

        // the restarted screen shows Tamil selected and does not restart again
        a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        // The restarted screen reads the stored language back and preselects position 2 without
        // restarting again.
        assertEquals(2, ((Spinner) a.findViewById(R.id.languageselection)).getSelectedItemPosition());
        assertFalse(a.isFinishing());
    }
}
