/*
 * Shows the app's main menu and sends each tapped row to its own screen or action. onCreate sets
 * the layout, findviewbyid looks up the views, and onclicklistener attaches the handlers, so that
 * order must hold. Most rows just start an activity. The widgets row starts FloatingWidgetService,
 * and the share row sends a plain-text share intent. Logout asks for confirmation first, then
 * clears the stored login values, restarts the floating service and opens the login screen in a
 * fresh task.
 */
package in.sixsix.paapp.Activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import in.sixsix.paapp.R;
import in.sixsix.paapp.Utilities.FloatingWidgetService;
import in.sixsix.paapp.Utilities.PreferenceConnector;

public class Menu_Layout extends Activity {
    /**
     * Rows of the menu_layout screen; each one works as a button whose click handler is set in
     * onclicklistener.
     */
    LinearLayout lnr_prof, lnr_idv, lnr_daily, lnr_bank, lnr_imp, lnr_friends, lnr_calculator, lnr_lang,
            lnr_time, lnr_notes, lnr_widgets, lnr_share, lnr_diary, lnr_calendarnotes;
    ImageView back;
    TextView logout;

    private WindowManager mWindowManager;
    private View mFloatingView;
    FloatingWidgetService fws = new FloatingWidgetService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be set before findviewbyid, because findViewById searches the current
        // content view and would return null otherwise.
        setContentView(R.layout.menu_layout);
        findviewbyid();
        // Listeners are attached only after findviewbyid, because every setOnClickListener call
        // needs its field to be filled first.
        onclicklistener();

    }


    /**
     * Fills every view field from menu_layout and prepares the window manager and the inflated
     * floating_widget view.
     */
    public void findviewbyid() {
        lnr_prof = findViewById(R.id.lnr_prof);
        lnr_idv = findViewById(R.id.lnr_idv);
        lnr_daily = findViewById(R.id.lnr_daily);
        lnr_bank = findViewById(R.id.lnr_bank);
        lnr_imp = findViewById(R.id.lnr_imp);
        lnr_friends = findViewById(R.id.lnr_friends);
        lnr_calculator = findViewById(R.id.lnr_calculator);
        lnr_lang = findViewById(R.id.lnr_lang);
        lnr_time = findViewById(R.id.lnr_time);
        lnr_notes = findViewById(R.id.lnr_notes);
        lnr_widgets = findViewById(R.id.lnr_widgets);
        lnr_share = findViewById(R.id.lnr_share);
        lnr_diary = findViewById(R.id.lnr_diary);
        back = findViewById(R.id.back);
        logout = findViewById(R.id.logout);
        lnr_calendarnotes = findViewById(R.id.lnr_calendarnotes);

        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Inflating with a null parent means the layout_ attributes on the root of floating_widget
        // get no parent to apply to, and the view is not attached anywhere.
        mFloatingView = LayoutInflater.from(this).inflate(R.layout.floating_widget, null);
    }

    /**
     * Gives each menu row an anonymous listener; every handler that starts an activity leaves this
     * menu on the back stack.
     */
    public void onclicklistener() {
        lnr_calendarnotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu_Layout.this, Calendar_notes.class);
                startActivity(intent);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the normal back handling, which for a plain Activity finishes this
                // screen.
                onBackPressed();
            }
        });
        lnr_prof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu_Layout.this, AccountActivity.class);
                startActivity(intent);
            }
        });
        lnr_idv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu_Layout.this, MemberListActivity.class);
                startActivity(intent);
            }
        });
        lnr_daily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu_Layout.this, Daily_ReminderActivity.class);
                // The launched screen receives an int extra named "position" with the value 0.
                intent.putExtra("position", 0);
                startActivity(intent);

            }
        });
        lnr_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu_Layout.this, BankDetailsActivity.class);
                startActivity(intent);
            }
        });
        lnr_imp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu_Layout.this, ImportantDaysActivity.class);
                startActivity(intent);
            }
        });
        lnr_friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu_Layout.this, BirthdayActivity.class);
                startActivity(intent);
            }
        });
        lnr_lang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu_Layout.this, LanguageSelection.class);
                startActivity(intent);
            }
        });
        lnr_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu_Layout.this, TimerActivity.class);
                startActivity(intent);
            }
        });
        lnr_calculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu_Layout.this, Calculator_Activity.class);
                startActivity(intent);
            }
        });
        lnr_notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu_Layout.this, NotesActivity.class);
                startActivity(intent);
            }
        });
        lnr_widgets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // On Android O (API 26) and later, startForegroundService is used, and the service
               // must then call startForeground within a short time limit. Older versions use
               // plain startService.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent intent = new Intent(Menu_Layout.this, FloatingWidgetService.class);
                    startForegroundService(intent);
                } else {
                    Intent icon = new Intent(Menu_Layout.this, FloatingWidgetService.class);
                    startService(icon);
                }
            }
        });
        lnr_share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // An implicit ACTION_SEND intent with type text/plain lets the system offer every
                // app that accepts shared text. The store listing address is passed as EXTRA_TEXT.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=in.sixsix.paapp");
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });
        lnr_diary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Menu_Layout.this, Diary.class);
                startActivity(intent);
            }
        });

        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing changes until the user confirms. The "no" button has an empty handler,
                // so choosing it only closes the dialog.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Menu_Layout.this);

                alertDialogBuilder.setMessage(getResources().getString(R.string.surelogout));

                alertDialogBuilder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // The login values are overwritten with empty strings, not removed.
                        // Screens such as NotesActivity read userid with "" as the default, so
                        // both cases look the same to them.
                        PreferenceConnector.writeString(Menu_Layout.this, PreferenceConnector.userid, "");
                        PreferenceConnector.writeString(Menu_Layout.this, PreferenceConnector.loggedin, "");

                        // Stops any running floating widget service, then starts it again below,
                        // using the same version check as the widgets row.
                        stopService(new Intent(Menu_Layout.this, FloatingWidgetService.class));

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            Intent intent = new Intent(Menu_Layout.this, FloatingWidgetService.class);
                            startForegroundService(intent);
                        } else {
                            Intent icon = new Intent(Menu_Layout.this, FloatingWidgetService.class);
                            startService(icon);

                        }

                        Intent intent = new Intent(Menu_Layout.this, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK clears the existing task, so pressing
                        // back on the login screen cannot return to the menu or to screens opened
                        // from it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // finish only marks this activity to be closed, so the startActivity call
                        // after it still runs.
                        finish();
                        startActivity(intent);

                    }
                })
                        .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();

            }
        });
    }
}
