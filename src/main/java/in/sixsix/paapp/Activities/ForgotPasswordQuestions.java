/*
 * Saves one security question and its answer into the ForgotPassword table of
 * personalAssistant_db, then opens the login screen and closes this one. findviewbyid finds the
 * views and fills the spinner, and must run before onclicklistener, whose handler uses those
 * views. The user the row belongs to is the User row with the highest user_id.
 */
package in.sixsix.paapp.Activities;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import in.sixsix.paapp.R;

/**
 * Started right after registration: the new user picks a security question and types its answer.
 * The ForgotPassword row (user_id, question, answer, email) is what LoginActivity's forgot-password
 * dialog reads back. Registration passes nothing on, so the user is the User row inserted last.
 */
public class ForgotPasswordQuestions extends Activity {
    Spinner questionselection;
    EditText edt_answer;
    Button btn_savequestion;
    SQLiteDatabase pa_db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgotpasswordquestions);
        findviewbyid();
        onclicklistener();
    }

    public void findviewbyid() {
        questionselection = findViewById(R.id.questionselection);
        edt_answer = findViewById(R.id.edt_answer);
        btn_savequestion = findViewById(R.id.btn_savequestion);
        // Spinner choices come from a string array resource, shown with the platform's simple item
        // layouts.
        ArrayAdapter<CharSequence> questions = ArrayAdapter.createFromResource(this,
                R.array.security_questions, android.R.layout.simple_spinner_item);
        questions.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        questionselection.setAdapter(questions);
    }

    public void onclicklistener() {
        btn_savequestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or space-only answers are refused, and the stored answer is trimmed the
                // same way.
                if (edt_answer.getText().toString().trim().isEmpty()) {
                    edt_answer.setError(getResources().getString(R.string.question_answerempty));
                    return;
                }
                pa_db = openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                // The User row with the highest user_id is taken as the user to link, and its
                // email is copied into the new row.
                Cursor c = pa_db.rawQuery("SELECT user_id, email FROM User ORDER BY user_id DESC LIMIT 1", null);
                // With no User row nothing is inserted, yet the screen still moves on to login.
                if (c.moveToFirst()) {
                    ContentValues cv = new ContentValues();
                    cv.put("user_id", c.getInt(0));
                    // The question is stored as the selected item's displayed text, not its
                    // position in the list.
                    cv.put("question", questionselection.getSelectedItem().toString());
                    cv.put("answer", edt_answer.getText().toString().trim());
                    cv.put("email", c.getString(1));
                    pa_db.insert("ForgotPassword", null, cv);
                }
                c.close();
                pa_db.close();
                Intent intent = new Intent(ForgotPasswordQuestions.this, LoginActivity.class);
                // finish() only marks this activity to close, so the login screen still starts on
                // the next line and this one is not left on the back stack.
                finish();
                startActivity(intent);
            }
        });
    }
}
