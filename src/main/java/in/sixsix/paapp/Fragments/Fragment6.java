/*
 * Shows twenty-four hourly medicine check boxes and a master switch, stores their state in the
 * MedicineReminder table and a shared preference, and arms or cancels one AlarmManager broadcast
 * per box. onCreateView binds the views, restores the switch from the "medicinereminder"
 * preference and the ticks from rows whose ischecked is "1", and only then attaches the listeners,
 * so restoring state runs none of them. Box n stands for medid n, hour n-1 and request code 220+n,
 * and the switch handler and the box handlers must agree on that triple for a cancel to hit the
 * alarm that an arm created. The switch writes the Daily flag that its own off branch filters on,
 * while each box writes both Daily and ischecked.
 */
package in.sixsix.paapp.Fragments;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.model.ToggleableView;
import com.github.angads25.toggle.widget.LabeledSwitch;

import in.sixsix.paapp.R;
import in.sixsix.paapp.Utilities.AlarmReceiver;
import in.sixsix.paapp.Utilities.DB;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import static android.content.Context.MODE_PRIVATE;

/**
 * Each handler opens its own database handle from the hosting activity and closes it itself, so
 * the pa_db field only carries the latest handle between steps and is not expected to be open when
 * a handler starts. Every handler calls getActivity(), so each one needs the fragment to still be
 * attached when a click or toggle arrives.
 */
public class Fragment6 extends Fragment
{
    /**
     * Root of the inflated fragment6 layout; findviewbyid searches under it for every control, so
     * it has to be set first in onCreateView.
     */
    View rootview;
    /**
     * Master switch from the toggle library. oncreate restores it from the preference, and every
     * box handler reads it through isOn() to decide whether a fresh tick arms an alarm at once or
     * only saves the row.
     */
    LabeledSwitch medicine_onoff;
    /**
     * Reads the private "personalassistant" preferences file. The only key used here is
     * "medicinereminder", always read with default true, so a device with nothing stored shows the
     * switch on.
     */
    SharedPreferences preferences;
    /**
     * Editor on the same preferences file, taken once per view creation and reused by both switch
     * branches; each use ends in commit(), which writes synchronously before the database work
     * that follows.
     */
    SharedPreferences.Editor editor;
    /**
     * Database handle field, reassigned by every open in this class. In the switch loops it is
     * reassigned once per row while the cursor from the first open is still being read, and the
     * close after each loop acts on whichever handle was assigned last.
     */
    SQLiteDatabase pa_db;
    /**
     * Boxes mdc1 to mdc9 match medid 1 to 9, hours 0 to 8 and request codes 221 to 229; mdc1 is
     * the midnight box.
     */
    CheckBox mdc1,mdc2,mdc3,mdc4,mdc5,mdc6,mdc7,mdc8,mdc9;
    /**
     * mdc10 to mdc18 cover hours 9 to 17 and request codes 230 to 238; mdc13 is the noon box.
     */
    CheckBox mdc10,mdc11,mdc12,mdc13,mdc14,mdc15,mdc16,mdc17,mdc18;
    /**
     * mdc19 to mdc24 cover hours 18 to 23 and request codes 239 to 244; mdc24 is the last slot of
     * the day, 23:00.
     */
    CheckBox mdc19,mdc20,mdc21,mdc22,mdc23,mdc24;
    /**
     * Builds the view in a fixed order: inflate, open preferences, bind views, restore state,
     * attach listeners. Restoring before attaching matters because setChecked and setOn on views
     * that already had listeners would run the handlers, re-arming alarms and rewriting rows
     * merely because the screen was opened. Returns the inflated root.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // machinery adds the view itself.
        rootview=inflater.inflate(R.layout.fragment6,container,false);
        // getActivity() has to be non-null here, which holds while onCreateView runs for an
        // attached fragment.
        preferences=getActivity().getSharedPreferences("personalassistant",MODE_PRIVATE);
        // A second lookup of the same preferences name in the same process returns the same file,
        // so values committed through this editor are what preferences reads back.
        editor=getActivity().getSharedPreferences("personalassistant",MODE_PRIVATE).edit();
        // Must run before oncreate and onclicklistener, both of which dereference the switch and
        // every box field.
        findviewbyid();
        // Runs while no listener is attached yet, so the checks and switch state it sets trigger
        // no scheduling or database writes.
        oncreate();
        // Attached last; from here on every user change to the switch or a box goes straight to
        // AlarmManager and the table.
        onclicklistener();
        return rootview;
    }
    /**
     * Binds the switch and all twenty-four boxes from rootview by id. An id missing from the
     * layout leaves its field null, and oncreate or onclicklistener would then throw a
     * NullPointerException on first use.
     */
    public void findviewbyid()
    {
        medicine_onoff=rootview.findViewById(R.id.medicine_onoff);

        // Field mdcN gets view R.id.mdcN; the switch in oncreate and the per-box listeners both
        // depend on this numbering matching medid N.
        mdc1=rootview.findViewById(R.id.mdc1);
        mdc2=rootview.findViewById(R.id.mdc2);
        mdc3=rootview.findViewById(R.id.mdc3);
        mdc4=rootview.findViewById(R.id.mdc4);
        mdc5=rootview.findViewById(R.id.mdc5);
        mdc6=rootview.findViewById(R.id.mdc6);
        mdc7=rootview.findViewById(R.id.mdc7);
        mdc8=rootview.findViewById(R.id.mdc8);
        mdc9=rootview.findViewById(R.id.mdc9);

        mdc10=rootview.findViewById(R.id.mdc10);
        mdc11=rootview.findViewById(R.id.mdc11);
        mdc12=rootview.findViewById(R.id.mdc12);
        mdc13=rootview.findViewById(R.id.mdc13);
        mdc14=rootview.findViewById(R.id.mdc14);
        mdc15=rootview.findViewById(R.id.mdc15);
        mdc16=rootview.findViewById(R.id.mdc16);
        mdc17=rootview.findViewById(R.id.mdc17);
        mdc18=rootview.findViewById(R.id.mdc18);

        mdc19=rootview.findViewById(R.id.mdc19);
        mdc20=rootview.findViewById(R.id.mdc20);
        mdc21=rootview.findViewById(R.id.mdc21);
        mdc22=rootview.findViewById(R.id.mdc22);
        mdc23=rootview.findViewById(R.id.mdc23);
        mdc24=rootview.findViewById(R.id.mdc24);

    }
    /**
     * Restores the screen from storage: the switch from the preference, then each box whose table
     * row is ticked. It only ever sets boxes to checked, so a box whose row is unticked keeps
     * whatever checked state the layout gives it. It opens and closes its own database handle and
     * makes no writes.
     */
    public void oncreate()
    {
        // Default true: with no stored value the switch shows on, the same default the switch
        // listener uses when it logs the setting.
        if(preferences.getBoolean("medicinereminder",true))
        {
            medicine_onoff.setOn(true);
        } else
        {
            medicine_onoff.setOn(false);
        }

        // Opens the app database in private mode, creating an empty file if none exists; the query
        // below expects the MedicineReminder table to be there already, and rawQuery throws an
        // SQLiteException when it is not.
        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);

        // Selects ticked rows by comparing against the text '1'. Columns are read by position
        // below, so the table's column order is part of the contract: 0 is medid, 1 checkname, 2
        // Daily, 3 ischecked, and index 4 is read as time.
        Cursor cursor=pa_db.rawQuery("SELECT * FROM MedicineReminder where  "+"ischecked='"+ "1" +"' ",null);
        // With no rows the loop is skipped and the cursor and database are still closed below.
        if(cursor!=null && cursor.getCount()>0)
        {
            if(cursor.moveToFirst())
            {
                // Walks every returned row; each row can tick at most one box, and two rows with
                // the same medid just tick the same box twice.
                do
                {
                    String time=cursor.getString(4);
                    // Read as an int so it can drive the switch on box number directly.
                    Integer medcd=cursor.getInt(0);
                    String checkname=cursor.getString(1);
                    String Daily=cursor.getString(2);
                    String ischecked=cursor.getString(3);

                    // Log.e is used here as a trace; it changes no state.
                    Log.e("is",ischecked+"");

                    Log.e("Daily",Daily+""+medcd);

                    // Rows reaching this point already matched ischecked='1' in the query, so the
                    // test passes for each of them; since the value is a digit, case-insensitivity
                    // accepts nothing beyond "1".
                    if(ischecked.equalsIgnoreCase("1"))
                    {
                        // medid 1 ticks mdc1 up to medid 24 ticking mdc24. A medid outside 1 to 24
                        // matches no case and is ignored, leaving every box as it was.
                        switch (medcd)
                        {
                            // medid 1, the midnight box.
                            case 1:
                                mdc1.setChecked(true);
                                break;
                            case 2:
                                mdc2.setChecked(true);
                                break;
                            case 3:
                                mdc3.setChecked(true);
                                break;
                            case 4:
                                mdc4.setChecked(true);
                                break;
                            case 5:
                                mdc5.setChecked(true);
                                break;
                            case 6:
                                mdc6.setChecked(true);
                                break;
                            case 7:
                                mdc7.setChecked(true);
                                break;
                            case 8:
                                mdc8.setChecked(true);
                                break;
                            case 9:
                                mdc9.setChecked(true);
                                break;
                            case 10:
                                mdc10.setChecked(true);
                                break;
                            case 11:
                                mdc11.setChecked(true);
                                break;
                            case 12:
                                mdc12.setChecked(true);
                                break;
                            // medid 13, the noon box.
                            case 13:
                                mdc13.setChecked(true);
                                break;
                            case 14:
                                mdc14.setChecked(true);
                                break;
                            case 15:
                                mdc15.setChecked(true);
                                break;
                            case 16:
                                mdc16.setChecked(true);
                                break;
                            case 17:
                                mdc17.setChecked(true);
                                break;
                            case 18:
                                mdc18.setChecked(true);
                                break;
                            case 19:
                                mdc19.setChecked(true);
                                break;
                            case 20:
                                mdc20.setChecked(true);
                                break;
                            case 21:
                                mdc21.setChecked(true);
                                break;
                            case 22:
                                mdc22.setChecked(true);
                                break;
                            case 23:
                                mdc23.setChecked(true);
                                break;
                            // medid 24, the 23:00 box and the highest medid this screen shows.
                            case 24:
                                mdc24.setChecked(true);
                                break;
                        }
                    }

                }while (cursor.moveToNext());
            }
        }

        // Runs whether or not any row matched; the cursor is closed before its database.
        cursor.close();
        // Closed here, and every handler reopens the database itself, so no handle from oncreate
        // outlives this method.
        pa_db.close();

    }
    /**
     * Attaches one listener to the master switch and one to each box. Switch on re-arms every
     * ticked row; switch off cancels ticked rows flagged Daily. Each box listener carries its own
     * constants for hour, request code and medid, so a change to the hour or code scheme has to be
     * made in the matching box listener and in both switch-loop tables to keep them paired.
     */
    public void onclicklistener()
    {
        // The handler gets the new state as ison and does not compare it with the stored
        // preference, so a repeated on event simply re-arms all ticked rows again; the fixed
        // request codes and FLAG_UPDATE_CURRENT make that replace each alarm rather than add a
        // second one.
        medicine_onoff.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean ison) {

                // Stamped into curdate for every row this handler rewrites, in the day-month-year
                // form that getcurrentdate produces.
                String curdate=getcurrentdate();
                // Shared across loop iterations; each matched case sets it back to 0, so every
                // alarm this handler arms lands on the hour.
                Integer minute=0;


                // When switched on, the setting is saved, then the alarm is re-armed for each row
                // that is ticked. When switched off, the setting is saved and the ticked rows that
                // are daily are cancelled.
                if(ison==true)
                {
                    Log.e("watrem","on");
                    // Stored before any alarm work, so the saved setting follows the switch even
                    // if scheduling later throws partway through the rows.
                    editor.putBoolean("medicinereminder",true);
                    // commit writes to disk before returning, so a screen rebuilt right after this
                    // sees the new value.
                    editor.commit();


                    // Opens a fresh handle, since the one from oncreate was closed there.
                    pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);

                    // Every ticked row is re-armed, whatever its date and Daily value, as on the
                    // water tab.
                    Cursor cursor=pa_db.rawQuery("SELECT * FROM MedicineReminder where ischecked='"+ "1" +"' "
                            ,null);
                    // No ticked rows means no alarm is armed and nothing is written, but the
                    // preference above is already saved as on.
                    if(cursor!=null && cursor.getCount()>0)
                    {
                        if(cursor.moveToFirst())
                        {
                            // Declared outside the loop, so hour and alarmid keep their last
                            // values from row to row; a medid outside 1 to 24 matches no case and
                            // reuses the previous row's hour and request code, or 0 and 0 for the
                            // first row.
                            Integer hour = 0;
                            Integer alarmid = 0;
                            // One alarm and one row write per ticked row, in the order the query
                            // returns them.
                            do
                            {
                                // Read by column position exactly as in oncreate; checkname and
                                // ischecked are written back unchanged below.
                                String time=cursor.getString(4);
                                Integer medcd=cursor.getInt(0);
                                String checkname=cursor.getString(1);
                                String Daily=cursor.getString(2);
                                String ischecked=cursor.getString(3);

                                Log.e("alarmid",medcd+"");

                                // Reminder n fires at hour n-1; its broadcast request code is 220+n
                                switch (medcd)
                                {
                                    // medid 1 gives request code 221 and hour 0, so its alarm
                                    // lands at midnight plus the current seconds.
                                    case 1:
                                        alarmid = medcd + 220;
                                        hour = 0;
                                        minute = 0;
                                        break;
                                    case 2:
                                        alarmid = medcd + 220;
                                        hour = 1;
                                        minute = 0;
                                        break;
                                    case 3:
                                        alarmid = medcd + 220;
                                        hour = 2;
                                        minute = 0;
                                        break;
                                    case 4:
                                        alarmid = medcd + 220;
                                        hour = 3;
                                        minute = 0;
                                        break;
                                    case 5:
                                        alarmid = medcd + 220;
                                        hour = 4;
                                        minute = 0;
                                        break;
                                    case 6:
                                        alarmid = medcd + 220;
                                        hour = 5;
                                        minute = 0;
                                        break;
                                    case 7:
                                        alarmid = medcd + 220;
                                        hour = 6;
                                        minute = 0;
                                        break;
                                    case 8:
                                        alarmid = medcd + 220;
                                        hour = 7;
                                        minute = 0;
                                        break;
                                    case 9:
                                        alarmid = medcd + 220;
                                        hour = 8;
                                        minute = 0;
                                        break;
                                    // medid 10 gives request code 230 and 09:00.
                                    case 10:
                                        alarmid = medcd + 220;
                                        hour = 9;
                                        minute = 0;
                                        break;
                                    case 11:
                                        alarmid = medcd + 220;
                                        hour = 10;
                                        minute = 0;
                                        break;
                                    case 12:
                                        alarmid = medcd + 220;
                                        hour = 11;
                                        minute = 0;
                                        break;
                                    // medid 13 gives request code 233 and noon.
                                    case 13:
                                        alarmid = medcd + 220;
                                        hour = 12;
                                        minute = 0;
                                        break;
                                    case 14:
                                        alarmid = medcd + 220;
                                        hour = 13;
                                        minute = 0;
                                        break;
                                    case 15:
                                        alarmid = medcd + 220;
                                        hour = 14;
                                        minute = 0;
                                        break;
                                    case 16:
                                        alarmid = medcd + 220;
                                        hour = 15;
                                        minute = 0;
                                        break;
                                    case 17:
                                        alarmid = medcd + 220;
                                        hour = 16;
                                        minute = 0;
                                        break;
                                    case 18:
                                        alarmid = medcd + 220;
                                        hour = 17;
                                        minute = 0;
                                        break;
                                    case 19:
                                        alarmid = medcd + 220;
                                        hour = 18;
                                        minute = 0;
                                        break;
                                    // medid 20 gives request code 240 and 19:00.
                                    case 20:
                                        alarmid = medcd + 220;
                                        hour = 19;
                                        minute = 0;
                                        break;
                                    case 21:
                                        alarmid = medcd + 220;
                                        hour = 20;
                                        minute = 0;
                                        break;
                                    case 22:
                                        alarmid = medcd + 220;
                                        hour = 21;
                                        minute = 0;
                                        break;
                                    case 23:
                                        alarmid = medcd + 220;
                                        hour = 22;
                                        minute = 0;
                                        break;
                                    // medid 24 gives request code 244 and 23:00, the last slot.
                                    case 24:
                                        alarmid = medcd + 220;
                                        hour = 23;
                                        minute = 0;
                                        break;
                                }
                                // Starts from now, so date, seconds and milliseconds come from the
                                // current instant; only hour and minute are replaced below.
                                Calendar cals = Calendar.getInstance();
                                cals.setTimeInMillis(System.currentTimeMillis());
                                // Setting HOUR_OF_DAY and MINUTE keeps the current seconds; at
                                // 14:30:20 with medid 10 the target becomes 09:00:20 today.
                                cals.set(Calendar.HOUR_OF_DAY, hour);
                                cals.set(Calendar.MINUTE,minute);
                                // A time already past today moves to the same time tomorrow.
                                if (cals.getTimeInMillis() <= System.currentTimeMillis())
                                {
                                    // Continuing the example, 09:00:20 today is not after
                                    // 14:30:20, so the alarm moves to 09:00:20 tomorrow; for medid
                                    // 20 the target 19:00:20 today is still ahead and is kept as
                                    // it is.
                                    cals.add(Calendar.DAY_OF_MONTH, 1);
                                }

                                Log.e("alarmid3",hour+"");

                                Log.e("alarmid4",hour+"");

                                // Explicit intent to AlarmReceiver. Extras take no part in
                                // PendingIntent matching, so a later cancel built from a fresh
                                // intent of the same class with the same request code finds this
                                // alarm.
                                Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                                // Extras carried to the receiver: a title, a body text and the
                                // type tag "medicinereminder".
                                intent.putExtra("title", "Medicine Reminder");
                                intent.putExtra("body", "It's Time to take your Medicine Boss");
                                intent.putExtra("type", "medicinereminder");

                                // Request code 220+medid identifies the alarm; FLAG_UPDATE_CURRENT
                                // reuses an existing PendingIntent with that code and swaps in
                                // these extras, so arming the same box twice replaces rather than
                                // duplicates.
                                PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                                // API 23 and up: an exact wall-clock alarm that may still fire
                                // while the device is idle in Doze.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                {
                                    am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, (cals.getTimeInMillis()), pendingIntent);
                                }
                                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                                {
                                    // API 19 to 22: setExact keeps the time exact, since plain set
                                    // may be batched and delayed on those versions.
                                    am.setExact(AlarmManager.RTC_WAKEUP, (cals.getTimeInMillis()), pendingIntent);
                                }
                                else
                                {
                                    // Below API 19 plain set already fires at the exact time.
                                    am.set(AlarmManager.RTC_WAKEUP, (cals.getTimeInMillis()), pendingIntent);
                                }

                                // Reopens the database for each row while the cursor from the
                                // first open is still being read.
                                pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                                ContentValues contentValues=new ContentValues();
                                // Rewrites the whole row keyed by medid: checkname and ischecked
                                // go back as read, Daily becomes "1" and curdate gets today's
                                // string.
                                contentValues.put("medid",medcd);
                                contentValues.put("checkname",checkname);
                                // Daily "1" puts the row back into the switch-off query, undoing
                                // the "0" that a previous switch-off wrote, so off then on leaves
                                // each ticked row as it was before.
                                contentValues.put("Daily","1");
                                contentValues.put("ischecked",ischecked);
                                contentValues.put("curdate",curdate);
                                // DB.update gets the table name, the values, the medid and the key
                                // column name "medid".
                                DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");

                                Log.e("alarmid5",hour+"");

                            }while (cursor.moveToNext());
                        }



                    }

                    // Cursor first, then the handle last assigned to pa_db.
                    cursor.close();
                    pa_db.close();


                }else
                {
                    Log.e("watrem","off");
                    // Stored false so that oncreate shows the switch off the next time the screen
                    // is built.
                    editor.putBoolean("medicinereminder",false);
                    editor.commit();

                    // Opens a fresh handle for the off branch.
                    pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);

                    // Only rows ticked and daily are cancelled here.
                    Cursor cursor=pa_db.rawQuery("SELECT * FROM MedicineReminder where ischecked='"+ "1" +"'" +
                            " AND Daily='"+ "1" +"' "
                            ,null);
                    // Ticked rows whose Daily is already "0" are not selected, so their alarms are
                    // not cancelled here.
                    if(cursor!=null && cursor.getCount()>0)
                    {
                        if(cursor.moveToFirst())
                        {
                            // Same carry-over as in the arming loop: an unknown medid reuses the
                            // previous row's request code.
                            Integer hour = 0;
                            Integer alarmid = 0;
                            do
                            {
                                // Read by position as elsewhere; medcd, checkname and ischecked
                                // are written back below.
                                String time=cursor.getString(4);
                                Integer medcd=cursor.getInt(0);
                                String checkname=cursor.getString(1);
                                String Daily=cursor.getString(2);
                                String ischecked=cursor.getString(3);

                                Log.e("alarmid",medcd+"");

                                // Same table as the arming loop so the codes line up; cancel
                                // matches on the PendingIntent alone, so the hour and minute set
                                // here do not change which alarm is removed.
                                switch (medcd)
                                {
                                    // medid 1 gives code 221, the code the arming loop and the
                                    // mdc1 listener use.
                                    case 1:
                                        alarmid = medcd + 220;
                                        hour = 0;
                                        minute = 0;
                                        break;
                                    case 2:
                                        alarmid = medcd + 220;
                                        hour = 1;
                                        minute = 0;
                                        break;
                                    case 3:
                                        alarmid = medcd + 220;
                                        hour = 2;
                                        minute = 0;
                                        break;
                                    case 4:
                                        alarmid = medcd + 220;
                                        hour = 3;
                                        minute = 0;
                                        break;
                                    case 5:
                                        alarmid = medcd + 220;
                                        hour = 4;
                                        minute = 0;
                                        break;
                                    case 6:
                                        alarmid = medcd + 220;
                                        hour = 5;
                                        minute = 0;
                                        break;
                                    case 7:
                                        alarmid = medcd + 220;
                                        hour = 6;
                                        minute = 0;
                                        break;
                                    case 8:
                                        alarmid = medcd + 220;
                                        hour = 7;
                                        minute = 0;
                                        break;
                                    case 9:
                                        alarmid = medcd + 220;
                                        hour = 8;
                                        minute = 0;
                                        break;
                                    // medid 10 gives code 230, matching mdc10.
                                    case 10:
                                        alarmid = medcd + 220;
                                        hour = 9;
                                        minute = 0;
                                        break;
                                    case 11:
                                        alarmid = medcd + 220;
                                        hour = 10;
                                        minute = 0;
                                        break;
                                    case 12:
                                        alarmid = medcd + 220;
                                        hour = 11;
                                        minute = 0;
                                        break;
                                    // medid 13 gives code 233, matching mdc13.
                                    case 13:
                                        alarmid = medcd + 220;
                                        hour = 12;
                                        minute = 0;
                                        break;
                                    case 14:
                                        alarmid = medcd + 220;
                                        hour = 13;
                                        minute = 0;
                                        break;
                                    case 15:
                                        alarmid = medcd + 220;
                                        hour = 14;
                                        minute = 0;
                                        break;
                                    case 16:
                                        alarmid = medcd + 220;
                                        hour = 15;
                                        minute = 0;
                                        break;
                                    case 17:
                                        alarmid = medcd + 220;
                                        hour = 16;
                                        minute = 0;
                                        break;
                                    case 18:
                                        alarmid = medcd + 220;
                                        hour = 17;
                                        minute = 0;
                                        break;
                                    case 19:
                                        alarmid = medcd + 220;
                                        hour = 18;
                                        minute = 0;
                                        break;
                                    case 20:
                                        alarmid = medcd + 220;
                                        hour = 19;
                                        minute = 0;
                                        break;
                                    case 21:
                                        alarmid = medcd + 220;
                                        hour = 20;
                                        minute = 0;
                                        break;
                                    case 22:
                                        alarmid = medcd + 220;
                                        hour = 21;
                                        minute = 0;
                                        break;
                                    case 23:
                                        alarmid = medcd + 220;
                                        hour = 22;
                                        minute = 0;
                                        break;
                                    // medid 24 gives code 244, matching mdc24.
                                    case 24:
                                        alarmid = medcd + 220;
                                        hour = 23;
                                        minute = 0;
                                        break;
                                }
                                // No next-day shift here, because this time is never handed to
                                // AlarmManager.
                                Calendar cals = Calendar.getInstance();
                                cals.setTimeInMillis(System.currentTimeMillis());
                                cals.set(Calendar.HOUR_OF_DAY, hour);
                                cals.set(Calendar.MINUTE,minute);

                                Log.e("alarmid3",hour+"");

                                Log.e("alarmid4",hour+"");

                                // A fresh intent to the same receiver class with, below, the same
                                // request code yields a PendingIntent equal to the armed one.
                                Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                                intent.putExtra("title", "Medicine Reminder");
                                intent.putExtra("body", "It's Time to take your Medicine Boss");
                                intent.putExtra("type", "medicinereminder");

                                // FLAG_UPDATE_CURRENT returns the existing PendingIntent for code
                                // 220+medid or creates one, so the cancel below always has
                                // something to match against.
                                PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                                // Removes the pending alarm for this request code; when none is
                                // pending nothing happens.
                                am.cancel(pendingIntent);

                                // Reopened for each row, as in the arming loop.
                                pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                                ContentValues contentValues=new ContentValues();
                                // Keeps medid, checkname and ischecked, so the box stays ticked on
                                // screen and the next switch-on re-arms it.
                                contentValues.put("medid",medcd);
                                contentValues.put("checkname",checkname);
                                // Writing Daily as "0" takes these rows out of this branch's
                                // own Daily='1' filter.
                                contentValues.put("Daily","0");
                                contentValues.put("ischecked",ischecked);
                                contentValues.put("curdate",curdate);
                                // Same update call as the arming loop, with Daily now "0" and
                                // today's curdate.
                                DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");

                                Log.e("alarmid5",hour+"");

                            }while (cursor.moveToNext());
                        }



                    }

                    // Closes the cursor, then the handle last assigned inside the loop.
                    cursor.close();
                    pa_db.close();

                }

                preferences.getBoolean("medicinereminder",true);
                // Logs the value just committed; the default true would only be seen if the key
                // were absent.
                Log.e("watrem",preferences.getBoolean("medicinereminder",true)+"");


            }
        });

        // mdc1 is medid 1, midnight, request code 221. A tick saves the row as ticked and daily
        // and arms an alarm only while the switch is on; an untick clears both flags and cancels
        // code 221. checkname is written as "check1" here, as in every box listener.
        mdc1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                // Hour 0; this is the only box whose tick path shifts the target by a day before
                // comparing.
                Integer hour = 0;
                Integer minute = 0;
                // 221 has to equal 220+medid as computed in both switch loops, or the switch could
                // not cancel this box's alarm.
                Integer alarmid = 220 + 1;
                Integer medcd=1;
                String checkname = "check1";

                // Only the tick path schedules; the untick path below cancels.
                if(ischeck==true)
                {
                    // Starts from now so the shifted target keeps today's seconds and
                    // milliseconds.
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    // For hour 0 the target is the start of tomorrow plus the current seconds,
                    // because the start of today has always passed.
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);
                    cal.add(Calendar.DAY_OF_MONTH, 1);

                    Log.e("alarmid3",hour+"");

                    Log.e("alarmid4",hour+"");

                    // Taken after cal, so it is a fresh now; with cal already on the next day the
                    // time part of the test below always holds and only the switch state decides.
                    Calendar cals = Calendar.getInstance();

                    // Only schedule when today's slot is still ahead and reminders are on
                    if (cal.getTimeInMillis() > cals.getTimeInMillis()&&medicine_onoff.isOn()==true)
                    {

                        // Example: ticking at 22:15:40 with the switch on sets the alarm for
                        // 00:00:40 the next day.
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                        intent.putExtra("title", "Medicine Reminder");
                        intent.putExtra("body", "It's Time to take your Medicine Boss");
                        intent.putExtra("type", "medicinereminder");

                        // Same code 221 as the switch loops use, so a later switch-off can cancel
                        // it.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        // Same version ladder as the switch-on loop: exact and idle-capable from
                        // API 23, exact from API 19, plain set below.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        {
                            am.setExact(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else
                        {
                            am.set(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }

                        // The row is written after the alarm is set; this write sets checkname,
                        // Daily "1" and ischecked "1" but no curdate.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        // Keyed by medid 1, the row oncreate reads to tick mdc1 again.
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }else {
                        // Reached when the switch is off. The row is still saved ticked and daily,
                        // so the next switch-on arms it for midnight, but no alarm exists until
                        // then.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }
                }else {

                    // Untick path: the row is saved with Daily "0" and ischecked "0" before the
                    // cancel, so neither switch query selects it again.
                    pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                    ContentValues contentValues=new ContentValues();
                    contentValues.put("checkname",checkname);
                    contentValues.put("Daily","0");
                    contentValues.put("ischecked","0");
                    DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                    pa_db.close();


                    // The time built here does not take part in the cancel below, which matches on
                    // request code and target class.
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);
                    Log.e("alarmid3",hour+"");

                    Log.e("alarmid4",hour+"");

                    Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                    intent.putExtra("title", "Medicine Reminder");
                    intent.putExtra("body", "It's Time to take your Medicine Boss");
                    intent.putExtra("type", "medicinereminder");

                    // Same code 221 and target class as the arming calls, so this PendingIntent
                    // equals the armed one.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancelling when no alarm is pending has no effect, so unticking a box that
                    // never armed is harmless.
                    am.cancel(pendingIntent);

                }

            }
        });

        // mdc2 is medid 2, hour 1, request code 222. Unlike mdc1 no day is added, so a tick arms
        // an alarm only if 01:00 today is still ahead and the switch is on: ticking at 00:20 arms
        // 01:00 today, ticking at 10:00 saves the row with no alarm.
        mdc2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                // Hour 1 must match case 2 in both switch loops, or switch-on would re-arm this
                // box at a different hour than ticking does.
                Integer hour = 1;
                Integer minute = 0;
                // Code 222, matching case 2 in both switch loops.
                Integer alarmid = 220 + 2;
                Integer medcd=2;
                String checkname = "check1";

                if(ischeck==true)
                {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    // Keeps today's date and the current seconds: at 00:20:15 this gives 01:00:15.
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);

                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    // Fresh now taken after cal, used only in the comparison below.
                    Calendar cals = Calendar.getInstance();

                    // Both parts must hold; with the switch off or 01:00 already past, the else
                    // branch saves the same row values without an alarm.
                    if (cal.getTimeInMillis() > cals.getTimeInMillis()&&medicine_onoff.isOn()==true)
                    {

                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                        intent.putExtra("title", "Medicine Reminder");
                        intent.putExtra("body", "It's Time to take your Medicine Boss");
                        intent.putExtra("type", "medicinereminder");

                        // Code 222 ties this alarm to case 2 in the switch-off loop and to this
                        // listener's untick branch.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        {
                            am.setExact(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else
                        {
                            am.set(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }

                        // Write after arming: Daily and ischecked both "1", checkname "check1".
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }else {
                        // Same values as the arming branch, so the table does not record whether
                        // an alarm was actually set; a later switch-on moves a past 01:00 to the
                        // next day's 01:00.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }
                }else {

                    // Untick: both flags cleared first, then code 222 cancelled.
                    pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                    ContentValues contentValues=new ContentValues();
                    contentValues.put("checkname",checkname);
                    contentValues.put("Daily","0");
                    contentValues.put("ischecked","0");
                    DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                    pa_db.close();


                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);
                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                    intent.putExtra("title", "Medicine Reminder");
                    intent.putExtra("body", "It's Time to take your Medicine Boss");
                    intent.putExtra("type", "medicinereminder");

                    // Matches the PendingIntent armed with code 222.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    am.cancel(pendingIntent);

                }


            }
        });

        // mdc3 stands for medid 3 and hour 2, request code 223. At 01:10 a tick arms 02:00 today
        // when the switch is on; at 02:30 the hour has gone, so the tick is stored but no alarm
        // exists until the next switch-on, which sets it for 02:00 the next day.
        mdc3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                // Must equal the hour case 3 uses in both switch loops.
                Integer hour = 2;
                Integer minute = 0;
                // 223 is the code case 3 computes as 220+3.
                Integer alarmid = 220 + 3;
                Integer medcd=3;
                String checkname = "check1";

                if(ischeck==true)
                {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    // Same calendar day as now, minute 0, current seconds and milliseconds kept.
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);

                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Calendar cals = Calendar.getInstance();

                    // A target equal to now fails the strict test, so ticking at the exact instant
                    // of 02:00 arms nothing.
                    if (cal.getTimeInMillis() > cals.getTimeInMillis()&&medicine_onoff.isOn()==true)
                    {

                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                        intent.putExtra("title", "Medicine Reminder");
                        intent.putExtra("body", "It's Time to take your Medicine Boss");
                        intent.putExtra("type", "medicinereminder");

                        // 223 links this alarm to case 3 in the switch-off loop and to the cancel
                        // in the untick branch.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        {
                            am.setExact(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else
                        {
                            am.set(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }

                        // Written after scheduling; curdate is not part of this write.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }else {
                        // Switch off or hour passed: the row is still marked ticked and daily.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }
                }else {

                    // Clearing Daily as well as ischecked keeps the row out of both switch
                    // queries.
                    pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                    ContentValues contentValues=new ContentValues();
                    contentValues.put("checkname",checkname);
                    contentValues.put("Daily","0");
                    contentValues.put("ischecked","0");
                    DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                    pa_db.close();


                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);
                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                    intent.putExtra("title", "Medicine Reminder");
                    intent.putExtra("body", "It's Time to take your Medicine Boss");
                    intent.putExtra("type", "medicinereminder");

                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 223 whether or not the tick had armed it.
                    am.cancel(pendingIntent);

                }


            }
        });

        // mdc4 is medid 4, hour 3, code 224. Ticking at 02:45 with the switch on sets 03:00 today;
        // ticking at 03:05 only writes the row, and the box shows checked with no pending alarm.
        mdc4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                // Hour 3 matches case 4 in both switch loops.
                Integer hour = 3;
                Integer minute = 0;
                // 224 equals 220 plus medid 4.
                Integer alarmid = 220 + 4;
                Integer medcd=4;
                String checkname = "check1";

                if(ischeck==true)
                {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    // At 02:45:10 this yields 03:00:10 today.
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);

                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    // Read after cal was built, so any time spent between the two only makes the
                    // test stricter.
                    Calendar cals = Calendar.getInstance();

                    // Switch state is read from the view, not from the preference; after oncreate
                    // the two agree.
                    if (cal.getTimeInMillis() > cals.getTimeInMillis()&&medicine_onoff.isOn()==true)
                    {

                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                        intent.putExtra("title", "Medicine Reminder");
                        intent.putExtra("body", "It's Time to take your Medicine Boss");
                        intent.putExtra("type", "medicinereminder");

                        // Code 224 is what case 4 in the switch-off loop cancels.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        {
                            am.setExact(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else
                        {
                            am.set(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }

                        // Opens a new handle for this single write and closes it right after.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }else {
                        // Row saved as ticked and daily even though nothing was scheduled.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }
                }else {

                    // Flags written as "0" before the alarm is cancelled.
                    pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                    ContentValues contentValues=new ContentValues();
                    contentValues.put("checkname",checkname);
                    contentValues.put("Daily","0");
                    contentValues.put("ischecked","0");
                    DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                    pa_db.close();


                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);
                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                    intent.putExtra("title", "Medicine Reminder");
                    intent.putExtra("body", "It's Time to take your Medicine Boss");
                    intent.putExtra("type", "medicinereminder");

                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Removes any alarm pending under code 224.
                    am.cancel(pendingIntent);

                }


            }
        });

        // mdc5 is medid 5, hour 4, code 225. A tick at 03:30 with the switch on arms 04:00 today;
        // at 04:01 only the row is saved.
        mdc5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                // Hour 4 pairs with case 5 in both switch loops.
                Integer hour = 4;
                Integer minute = 0;
                // 225 is 220 plus medid 5.
                Integer alarmid = 220 + 5;
                Integer medcd=5;
                String checkname = "check1";

                if(ischeck==true)
                {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    // At 03:30:05 the target becomes 04:00:05.
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);

                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    // Current instant for the comparison below.
                    Calendar cals = Calendar.getInstance();

                    // Example: 04:00:05 today is after 03:30:05, so with the switch on the alarm
                    // is armed.
                    if (cal.getTimeInMillis() > cals.getTimeInMillis()&&medicine_onoff.isOn()==true)
                    {

                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                        intent.putExtra("title", "Medicine Reminder");
                        intent.putExtra("body", "It's Time to take your Medicine Boss");
                        intent.putExtra("type", "medicinereminder");

                        // Code 225 makes this PendingIntent the one case 5 cancels on switch-off.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        {
                            am.setExact(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else
                        {
                            am.set(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }

                        // Saves Daily "1" and ischecked "1" for medid 5 after arming.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }else {
                        // Same row values without an alarm; the next switch-on arms it.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }
                }else {

                    // Untick clears Daily and ischecked for medid 5.
                    pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                    ContentValues contentValues=new ContentValues();
                    contentValues.put("checkname",checkname);
                    contentValues.put("Daily","0");
                    contentValues.put("ischecked","0");
                    DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                    pa_db.close();


                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);
                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                    intent.putExtra("title", "Medicine Reminder");
                    intent.putExtra("body", "It's Time to take your Medicine Boss");
                    intent.putExtra("type", "medicinereminder");

                    // Fresh PendingIntent with code 225 equal to the armed one.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 225; no effect when nothing is pending.
                    am.cancel(pendingIntent);

                }


            }
        });

        // mdc6 is medid 6, hour 5, code 226. Ticking at 04:50 with the switch on arms 05:00 today;
        // ticking after 05:00 stores the tick only.
        mdc6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                // Hour 5 pairs with case 6.
                Integer hour = 5;
                Integer minute = 0;
                // 226 equals 220 plus 6.
                Integer alarmid = 220 + 6;
                Integer medcd=6;
                String checkname = "check1";

                if(ischeck==true)
                {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    // Keeps the current seconds: 04:50:33 becomes 05:00:33.
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);

                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Calendar cals = Calendar.getInstance();

                    // Strict comparison; a passed or equal time goes to the else branch.
                    if (cal.getTimeInMillis() > cals.getTimeInMillis()&&medicine_onoff.isOn()==true)
                    {

                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                        intent.putExtra("title", "Medicine Reminder");
                        intent.putExtra("body", "It's Time to take your Medicine Boss");
                        intent.putExtra("type", "medicinereminder");

                        // Code 226 is the one the switch-off loop cancels for medid 6.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        {
                            am.setExact(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else
                        {
                            am.set(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }

                        // Row write for medid 6 after the alarm call.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }else {
                        // No alarm now, but the row is left where switch-on will find it.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }
                }else {

                    // Untick: row for medid 6 written with both flags "0".
                    pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                    ContentValues contentValues=new ContentValues();
                    contentValues.put("checkname",checkname);
                    contentValues.put("Daily","0");
                    contentValues.put("ischecked","0");
                    DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                    pa_db.close();


                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);
                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                    intent.putExtra("title", "Medicine Reminder");
                    intent.putExtra("body", "It's Time to take your Medicine Boss");
                    intent.putExtra("type", "medicinereminder");

                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels any alarm pending under 226.
                    am.cancel(pendingIntent);

                }


            }
        });

        // mdc7 is medid 7, hour 6, code 227. A tick at 05:40 arms 06:00 today if the switch is on;
        // a tick at 07:00 only saves the row.
        mdc7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                // Hour 6 pairs with case 7 in the switch loops.
                Integer hour = 6;
                Integer minute = 0;
                // 227 equals 220 plus 7.
                Integer alarmid = 220 + 7;
                Integer medcd=7;
                String checkname = "check1";

                if(ischeck==true)
                {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    // At 05:40:12 the target becomes 06:00:12 today.
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);

                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Calendar cals = Calendar.getInstance();

                    // With the switch on and 06:00 ahead, the arming branch runs.
                    if (cal.getTimeInMillis() > cals.getTimeInMillis()&&medicine_onoff.isOn()==true)
                    {

                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                        intent.putExtra("title", "Medicine Reminder");
                        intent.putExtra("body", "It's Time to take your Medicine Boss");
                        intent.putExtra("type", "medicinereminder");

                        // Code 227 lets case 7 in the switch-off loop cancel this alarm.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        {
                            am.setExact(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else
                        {
                            am.set(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }

                        // Saves the tick for medid 7.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }else {
                        // Switch off or 06:00 passed: the same values are written without
                        // scheduling.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }
                }else {

                    // Untick: both flags cleared for medid 7 so neither switch query picks it up.
                    pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                    ContentValues contentValues=new ContentValues();
                    contentValues.put("checkname",checkname);
                    contentValues.put("Daily","0");
                    contentValues.put("ischecked","0");
                    DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                    pa_db.close();


                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);
                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                    intent.putExtra("title", "Medicine Reminder");
                    intent.putExtra("body", "It's Time to take your Medicine Boss");
                    intent.putExtra("type", "medicinereminder");

                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 227.
                    am.cancel(pendingIntent);

                }


            }
        });

        // mdc8 is medid 8, hour 7, code 228. Ticking at 06:55 with the switch on sets 07:00 today;
        // at 07:20 the tick is stored with no alarm.
        mdc8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                // Hour 7 pairs with case 8.
                Integer hour = 7;
                Integer minute = 0;
                // 228 equals 220 plus 8.
                Integer alarmid = 220 + 8;
                Integer medcd=8;
                String checkname = "check1";

                if(ischeck==true)
                {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    // At 06:55:48 this gives 07:00:48.
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);

                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Calendar cals = Calendar.getInstance();

                    // Only a target strictly after now and a switch that is on lead to arming.
                    if (cal.getTimeInMillis() > cals.getTimeInMillis()&&medicine_onoff.isOn()==true)
                    {

                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                        intent.putExtra("title", "Medicine Reminder");
                        intent.putExtra("body", "It's Time to take your Medicine Boss");
                        intent.putExtra("type", "medicinereminder");

                        // Code 228 is shared with case 8 of the switch loops.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        {
                            am.setExact(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else
                        {
                            am.set(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }

                        // Row saved as ticked and daily for medid 8.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }else {
                        // Not scheduled now; the next switch-on picks this row up because
                        // ischecked is "1".
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }
                }else {

                    // Untick writes "0" for both flags of medid 8.
                    pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                    ContentValues contentValues=new ContentValues();
                    contentValues.put("checkname",checkname);
                    contentValues.put("Daily","0");
                    contentValues.put("ischecked","0");
                    DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                    pa_db.close();


                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);
                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                    intent.putExtra("title", "Medicine Reminder");
                    intent.putExtra("body", "It's Time to take your Medicine Boss");
                    intent.putExtra("type", "medicinereminder");

                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels any alarm under code 228.
                    am.cancel(pendingIntent);

                }


            }
        });

        // mdc9 is medid 9, hour 8, code 229. At 07:30 a tick arms 08:00 today when the switch is
        // on; at 09:00 the tick is only stored.
        mdc9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                // Hour 8 pairs with case 9.
                Integer hour = 8;
                Integer minute = 0;
                // 229 equals 220 plus 9, the last code of the first block.
                Integer alarmid = 220 + 9;
                Integer medcd=9;
                String checkname = "check1";

                if(ischeck==true)
                {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    // 07:30:02 becomes 08:00:02.
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);

                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Calendar cals = Calendar.getInstance();

                    // Example: 08:00:02 is after 07:30:02, so with the switch on the alarm is
                    // armed.
                    if (cal.getTimeInMillis() > cals.getTimeInMillis()&&medicine_onoff.isOn()==true)
                    {

                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                        intent.putExtra("title", "Medicine Reminder");
                        intent.putExtra("body", "It's Time to take your Medicine Boss");
                        intent.putExtra("type", "medicinereminder");

                        // Code 229 links this alarm to case 9 in the switch-off loop.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        {
                            am.setExact(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else
                        {
                            am.set(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }

                        // Row write for medid 9.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }else {
                        // Row saved without an alarm.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }
                }else {

                    // Untick: both flags written as "0" for medid 9.
                    pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                    ContentValues contentValues=new ContentValues();
                    contentValues.put("checkname",checkname);
                    contentValues.put("Daily","0");
                    contentValues.put("ischecked","0");
                    DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                    pa_db.close();


                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);
                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                    intent.putExtra("title", "Medicine Reminder");
                    intent.putExtra("body", "It's Time to take your Medicine Boss");
                    intent.putExtra("type", "medicinereminder");

                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 229.
                    am.cancel(pendingIntent);

                }


            }
        });
        // mdc10 is medid 10, hour 9, code 230. Ticking at 08:15 with the switch on arms 09:00
        // today; ticking at 14:30 saves the row only, and a later switch-on arms 09:00 the next
        // day.
        mdc10.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                // Hour 9 pairs with case 10 in both switch loops.
                Integer hour = 9;
                Integer minute = 0;
                // 230 equals 220 plus 10.
                Integer alarmid = 220 + 10;
                Integer medcd=10;
                String checkname = "check1";

                if(ischeck==true)
                {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    // At 08:15:27 the target is 09:00:27 today.
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);

                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    // Now, read after cal, for the comparison.
                    Calendar cals = Calendar.getInstance();

                    // At 14:30 the target 09:00 today is behind now, so this test fails and the
                    // else branch runs.
                    if (cal.getTimeInMillis() > cals.getTimeInMillis()&&medicine_onoff.isOn()==true)
                    {

                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                        intent.putExtra("title", "Medicine Reminder");
                        intent.putExtra("body", "It's Time to take your Medicine Boss");
                        intent.putExtra("type", "medicinereminder");

                        // Code 230 matches case 10 of both switch loops.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        {
                            am.setExact(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else
                        {
                            am.set(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }

                        // Saves Daily and ischecked as "1" for medid 10.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }else {
                        // Same write as the arming branch, with no alarm created.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }
                }else {

                    // Untick: medid 10 written with both flags "0".
                    pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                    ContentValues contentValues=new ContentValues();
                    contentValues.put("checkname",checkname);
                    contentValues.put("Daily","0");
                    contentValues.put("ischecked","0");
                    DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                    pa_db.close();


                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);
                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                    intent.putExtra("title", "Medicine Reminder");
                    intent.putExtra("body", "It's Time to take your Medicine Boss");
                    intent.putExtra("type", "medicinereminder");

                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 230.
                    am.cancel(pendingIntent);

                }


            }
        });

        // mdc11 is medid 11, hour 10, code 231. A tick at 09:45 with the switch on arms 10:00
        // today; at 10:15 the tick only updates the row.
        mdc11.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                // Hour 10 pairs with case 11.
                Integer hour = 10;
                Integer minute = 0;
                // 231 equals 220 plus 11.
                Integer alarmid = 220+ 11;
                Integer medcd=11;
                String checkname = "check1";

                if(ischeck==true)
                {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    // 09:45:50 becomes 10:00:50.
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);

                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Calendar cals = Calendar.getInstance();

                    // Both a future target and an on switch are needed before AlarmManager is
                    // called.
                    if (cal.getTimeInMillis() > cals.getTimeInMillis()&&medicine_onoff.isOn()==true)
                    {

                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                        intent.putExtra("title", "Medicine Reminder");
                        intent.putExtra("body", "It's Time to take your Medicine Boss");
                        intent.putExtra("type", "medicinereminder");

                        // Code 231 lets the switch-off loop cancel this alarm through case 11.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        {
                            am.setExact(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else
                        {
                            am.set(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }

                        // Saves medid 11 as ticked and daily.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }else {
                        // Row stored without scheduling.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }
                }else {

                    // Untick clears both flags for medid 11.
                    pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                    ContentValues contentValues=new ContentValues();
                    contentValues.put("checkname",checkname);
                    contentValues.put("Daily","0");
                    contentValues.put("ischecked","0");
                    DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                    pa_db.close();


                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);
                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                    intent.putExtra("title", "Medicine Reminder");
                    intent.putExtra("body", "It's Time to take your Medicine Boss");
                    intent.putExtra("type", "medicinereminder");

                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 231.
                    am.cancel(pendingIntent);

                }


            }
        });

        // mdc12 is medid 12, hour 11, code 232. Ticking at 10:30 with the switch on arms 11:00
        // today; after 11:00 only the row is saved.
        mdc12.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                // Hour 11 pairs with case 12.
                Integer hour = 11;
                Integer minute = 0;
                // 232 equals 220 plus 12.
                Integer alarmid = 220+ 12;
                Integer medcd=12;
                String checkname = "check1";

                if(ischeck==true)
                {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    // 10:30:09 becomes 11:00:09.
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);

                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Calendar cals = Calendar.getInstance();

                    // Strictly after now or the else branch runs.
                    if (cal.getTimeInMillis() > cals.getTimeInMillis()&&medicine_onoff.isOn()==true)
                    {

                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                        intent.putExtra("title", "Medicine Reminder");
                        intent.putExtra("body", "It's Time to take your Medicine Boss");
                        intent.putExtra("type", "medicinereminder");

                        // Code 232 ties the alarm to case 12.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        {
                            am.setExact(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else
                        {
                            am.set(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }

                        // Row write for medid 12 after the alarm call.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }else {
                        // Stored as ticked and daily with no alarm yet.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }
                }else {

                    // Untick: both flags "0" for medid 12.
                    pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                    ContentValues contentValues=new ContentValues();
                    contentValues.put("checkname",checkname);
                    contentValues.put("Daily","0");
                    contentValues.put("ischecked","0");
                    DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                    pa_db.close();


                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);
                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                    intent.putExtra("title", "Medicine Reminder");
                    intent.putExtra("body", "It's Time to take your Medicine Boss");
                    intent.putExtra("type", "medicinereminder");

                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 232.
                    am.cancel(pendingIntent);

                }


            }
        });

        // mdc13 is medid 13, noon, code 233. A tick at 11:20 with the switch on arms 12:00 today;
        // a tick at 13:00 stores the row, and a later switch-on arms noon the next day.
        mdc13.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                // Hour 12 on the 24-hour clock, matching case 13.
                Integer hour = 12;
                Integer minute = 0;
                // 233 equals 220 plus 13.
                Integer alarmid = 220+ 13;
                Integer medcd=13;
                String checkname = "check1";

                if(ischeck==true)
                {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    // HOUR_OF_DAY is the 24-hour field, so 12 is noon, not midnight; 11:20:44
                    // becomes 12:00:44.
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);

                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Calendar cals = Calendar.getInstance();

                    // At 13:00 the noon target is behind now and the else branch runs.
                    if (cal.getTimeInMillis() > cals.getTimeInMillis()&&medicine_onoff.isOn()==true)
                    {

                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                        intent.putExtra("title", "Medicine Reminder");
                        intent.putExtra("body", "It's Time to take your Medicine Boss");
                        intent.putExtra("type", "medicinereminder");

                        // Code 233 is what case 13 cancels on switch-off.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        {
                            am.setExact(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else
                        {
                            am.set(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }

                        // Saves medid 13 after arming.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }else {
                        // Stored without an alarm.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }
                }else {

                    // Untick clears medid 13.
                    pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                    ContentValues contentValues=new ContentValues();
                    contentValues.put("checkname",checkname);
                    contentValues.put("Daily","0");
                    contentValues.put("ischecked","0");
                    DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                    pa_db.close();


                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);
                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                    intent.putExtra("title", "Medicine Reminder");
                    intent.putExtra("body", "It's Time to take your Medicine Boss");
                    intent.putExtra("type", "medicinereminder");

                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 233.
                    am.cancel(pendingIntent);

                }


            }
        });

        // mdc14 is medid 14, hour 13, code 234. Ticking at 12:05 with the switch on arms 13:00
        // today; at 13:30 the tick is saved only.
        mdc14.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                // Hour 13 pairs with case 14.
                Integer hour = 13;
                Integer minute = 0;
                // 234 equals 220 plus 14.
                Integer alarmid = 220+ 14;
                Integer medcd=14;
                String checkname = "check1";

                if(ischeck==true)
                {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    // 12:05:31 becomes 13:00:31.
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);

                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Calendar cals = Calendar.getInstance();

                    // Future target and switch on are both required.
                    if (cal.getTimeInMillis() > cals.getTimeInMillis()&&medicine_onoff.isOn()==true)
                    {

                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                        intent.putExtra("title", "Medicine Reminder");
                        intent.putExtra("body", "It's Time to take your Medicine Boss");
                        intent.putExtra("type", "medicinereminder");

                        // Code 234 links to case 14 of the switch loops.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        {
                            am.setExact(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else
                        {
                            am.set(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }

                        // Row write for medid 14.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }else {
                        // Tick recorded, no alarm created.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }
                }else {

                    // Untick writes "0" for both flags of medid 14.
                    pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                    ContentValues contentValues=new ContentValues();
                    contentValues.put("checkname",checkname);
                    contentValues.put("Daily","0");
                    contentValues.put("ischecked","0");
                    DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                    pa_db.close();


                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);
                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                    intent.putExtra("title", "Medicine Reminder");
                    intent.putExtra("body", "It's Time to take your Medicine Boss");
                    intent.putExtra("type", "medicinereminder");

                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 234.
                    am.cancel(pendingIntent);

                }


            }
        });

        // mdc15 is medid 15, hour 14, code 235. A tick at 13:40 with the switch on arms 14:00
        // today; at 14:30, the example time used in the switch-on loop, only the row is saved.
        mdc15.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                // Hour 14 pairs with case 15.
                Integer hour = 14;
                Integer minute = 0;
                // 235 equals 220 plus 15.
                Integer alarmid = 220+ 15;
                Integer medcd=15;
                String checkname = "check1";

                if(ischeck==true)
                {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    // 13:40:20 becomes 14:00:20.
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);

                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Calendar cals = Calendar.getInstance();

                    // At 14:30:20 the target 14:00:20 is behind now, so nothing is armed.
                    if (cal.getTimeInMillis() > cals.getTimeInMillis()&&medicine_onoff.isOn()==true)
                    {

                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                        intent.putExtra("title", "Medicine Reminder");
                        intent.putExtra("body", "It's Time to take your Medicine Boss");
                        intent.putExtra("type", "medicinereminder");

                        // Code 235 matches case 15.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        {
                            am.setExact(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else
                        {
                            am.set(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }

                        // Saves medid 15 as ticked and daily.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }else {
                        // Stored without scheduling.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }
                }else {

                    // Untick clears medid 15.
                    pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                    ContentValues contentValues=new ContentValues();
                    contentValues.put("checkname",checkname);
                    contentValues.put("Daily","0");
                    contentValues.put("ischecked","0");
                    DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                    pa_db.close();


                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);
                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                    intent.putExtra("title", "Medicine Reminder");
                    intent.putExtra("body", "It's Time to take your Medicine Boss");
                    intent.putExtra("type", "medicinereminder");

                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 235.
                    am.cancel(pendingIntent);

                }


            }
        });

        // mdc16 is medid 16, hour 15, code 236. Ticking at 14:30 with the switch on arms 15:00
        // today; at 15:10 only the row changes.
        mdc16.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                // Hour 15 pairs with case 16.
                Integer hour = 15;
                Integer minute = 0;
                // 236 equals 220 plus 16.
                Integer alarmid = 220+ 16;
                Integer medcd=16;
                String checkname = "check1";

                if(ischeck==true)
                {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    // 14:30:20 becomes 15:00:20, half an hour ahead.
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);

                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Calendar cals = Calendar.getInstance();

                    // Ahead of now, so with the switch on the alarm is armed.
                    if (cal.getTimeInMillis() > cals.getTimeInMillis()&&medicine_onoff.isOn()==true)
                    {

                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                        intent.putExtra("title", "Medicine Reminder");
                        intent.putExtra("body", "It's Time to take your Medicine Boss");
                        intent.putExtra("type", "medicinereminder");

                        // Code 236 is cancelled by case 16 on switch-off.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        {
                            am.setExact(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else
                        {
                            am.set(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }

                        // Row write for medid 16.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }else {
                        // Recorded as ticked and daily, no alarm.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }
                }else {

                    // Untick clears both flags for medid 16.
                    pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                    ContentValues contentValues=new ContentValues();
                    contentValues.put("checkname",checkname);
                    contentValues.put("Daily","0");
                    contentValues.put("ischecked","0");
                    DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                    pa_db.close();


                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);
                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                    intent.putExtra("title", "Medicine Reminder");
                    intent.putExtra("body", "It's Time to take your Medicine Boss");
                    intent.putExtra("type", "medicinereminder");

                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 236.
                    am.cancel(pendingIntent);

                }


            }
        });

        // mdc17 is medid 17, hour 16, code 237. A tick at 15:55 with the switch on arms 16:00
        // today; after 16:00 the tick is only stored.
        mdc17.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                // Hour 16 pairs with case 17.
                Integer hour = 16;
                Integer minute = 0;
                // 237 equals 220 plus 17.
                Integer alarmid = 220+ 17;
                Integer medcd=17;
                String checkname = "check1";

                if(ischeck==true)
                {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    // 15:55:03 becomes 16:00:03.
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);

                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Calendar cals = Calendar.getInstance();

                    // Needs a future target and the switch on.
                    if (cal.getTimeInMillis() > cals.getTimeInMillis()&&medicine_onoff.isOn()==true)
                    {

                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                        intent.putExtra("title", "Medicine Reminder");
                        intent.putExtra("body", "It's Time to take your Medicine Boss");
                        intent.putExtra("type", "medicinereminder");

                        // Code 237 links to case 17.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        {
                            am.setExact(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else
                        {
                            am.set(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }

                        // Saves medid 17.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }else {
                        // Stored without an alarm.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }
                }else {

                    // Untick clears medid 17.
                    pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                    ContentValues contentValues=new ContentValues();
                    contentValues.put("checkname",checkname);
                    contentValues.put("Daily","0");
                    contentValues.put("ischecked","0");
                    DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                    pa_db.close();


                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);
                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                    intent.putExtra("title", "Medicine Reminder");
                    intent.putExtra("body", "It's Time to take your Medicine Boss");
                    intent.putExtra("type", "medicinereminder");

                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 237.
                    am.cancel(pendingIntent);

                }


            }
        });

        // mdc18 is medid 18, hour 17, code 238. Ticking at 16:10 with the switch on arms 17:00
        // today; at 18:00 only the row is saved.
        mdc18.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                // Hour 17 pairs with case 18.
                Integer hour = 17;
                Integer minute = 0;
                // 238 equals 220 plus 18, the last code of the second block.
                Integer alarmid = 220+ 18;
                Integer medcd=18;
                String checkname = "check1";

                if(ischeck==true)
                {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    // 16:10:55 becomes 17:00:55.
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);

                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Calendar cals = Calendar.getInstance();

                    // Strictly after now, or the else branch.
                    if (cal.getTimeInMillis() > cals.getTimeInMillis()&&medicine_onoff.isOn()==true)
                    {

                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                        intent.putExtra("title", "Medicine Reminder");
                        intent.putExtra("body", "It's Time to take your Medicine Boss");
                        intent.putExtra("type", "medicinereminder");

                        // Code 238 matches case 18.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        {
                            am.setExact(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else
                        {
                            am.set(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }

                        // Row write for medid 18.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }else {
                        // Tick stored, nothing scheduled.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }
                }else {

                    // Untick writes both flags "0" for medid 18.
                    pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                    ContentValues contentValues=new ContentValues();
                    contentValues.put("checkname",checkname);
                    contentValues.put("Daily","0");
                    contentValues.put("ischecked","0");
                    DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                    pa_db.close();


                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);
                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                    intent.putExtra("title", "Medicine Reminder");
                    intent.putExtra("body", "It's Time to take your Medicine Boss");
                    intent.putExtra("type", "medicinereminder");

                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 238.
                    am.cancel(pendingIntent);

                }


            }
        });

        // mdc19 is medid 19, hour 18, code 239. A tick at 17:25 with the switch on arms 18:00
        // today; at 18:40 the row is saved and switch-on would later arm 18:00 the next day.
        mdc19.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                // Hour 18 pairs with case 19.
                Integer hour = 18;
                Integer minute = 0;
                // 239 equals 220 plus 19.
                Integer alarmid = 220+ 19;
                Integer medcd=19;
                String checkname = "check1";

                if(ischeck==true)
                {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    // 17:25:36 becomes 18:00:36.
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);

                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Calendar cals = Calendar.getInstance();

                    // Both conditions must hold before AlarmManager is called.
                    if (cal.getTimeInMillis() > cals.getTimeInMillis()&&medicine_onoff.isOn()==true)
                    {

                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                        intent.putExtra("title", "Medicine Reminder");
                        intent.putExtra("body", "It's Time to take your Medicine Boss");
                        intent.putExtra("type", "medicinereminder");

                        // Code 239 links to case 19.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        {
                            am.setExact(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else
                        {
                            am.set(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }

                        // Saves medid 19 after arming.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }else {
                        // Row stored as ticked and daily, no alarm.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }
                }else {

                    // Untick clears medid 19.
                    pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                    ContentValues contentValues=new ContentValues();
                    contentValues.put("checkname",checkname);
                    contentValues.put("Daily","0");
                    contentValues.put("ischecked","0");
                    DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                    pa_db.close();


                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);
                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                    intent.putExtra("title", "Medicine Reminder");
                    intent.putExtra("body", "It's Time to take your Medicine Boss");
                    intent.putExtra("type", "medicinereminder");

                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 239.
                    am.cancel(pendingIntent);

                }


            }
        });

        // mdc20 is medid 20, hour 19, code 240. Ticking at 14:30 with the switch on arms 19:00
        // today, the same target the switch-on loop computes for medid 20 at that moment.
        mdc20.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                // Hour 19 pairs with case 20.
                Integer hour = 19;
                Integer minute = 0;
                // 240 equals 220 plus 20.
                Integer alarmid = 220+ 20;
                Integer medcd=20;
                String checkname = "check1";

                if(ischeck==true)
                {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    // 14:30:20 becomes 19:00:20.
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);

                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Calendar cals = Calendar.getInstance();

                    // 19:00:20 is after 14:30:20, so with the switch on the arming branch runs.
                    if (cal.getTimeInMillis() > cals.getTimeInMillis()&&medicine_onoff.isOn()==true)
                    {

                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                        intent.putExtra("title", "Medicine Reminder");
                        intent.putExtra("body", "It's Time to take your Medicine Boss");
                        intent.putExtra("type", "medicinereminder");

                        // Code 240 matches case 20, so a tick and a later switch-on replace the
                        // same alarm rather than adding one.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        {
                            am.setExact(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else
                        {
                            am.set(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }

                        // Row write for medid 20.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }else {
                        // Stored without an alarm.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }
                }else {

                    // Untick clears both flags for medid 20.
                    pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                    ContentValues contentValues=new ContentValues();
                    contentValues.put("checkname",checkname);
                    contentValues.put("Daily","0");
                    contentValues.put("ischecked","0");
                    DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                    pa_db.close();


                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);
                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                    intent.putExtra("title", "Medicine Reminder");
                    intent.putExtra("body", "It's Time to take your Medicine Boss");
                    intent.putExtra("type", "medicinereminder");

                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 240.
                    am.cancel(pendingIntent);

                }


            }
        });

        // mdc21 is medid 21, hour 20, code 241. A tick at 19:50 with the switch on arms 20:00
        // today; at 20:05 only the row changes.
        mdc21.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                // Hour 20 pairs with case 21.
                Integer hour = 20;
                Integer minute = 0;
                // 241 equals 220 plus 21.
                Integer alarmid = 220+ 21;
                Integer medcd=21;
                String checkname = "check1";

                if(ischeck==true)
                {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    // 19:50:18 becomes 20:00:18.
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);

                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Calendar cals = Calendar.getInstance();

                    // Future target and switch on are both required.
                    if (cal.getTimeInMillis() > cals.getTimeInMillis()&&medicine_onoff.isOn()==true)
                    {

                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                        intent.putExtra("title", "Medicine Reminder");
                        intent.putExtra("body", "It's Time to take your Medicine Boss");
                        intent.putExtra("type", "medicinereminder");

                        // Code 241 links to case 21.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        {
                            am.setExact(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else
                        {
                            am.set(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }

                        // Saves medid 21.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }else {
                        // Recorded without scheduling.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }
                }else {

                    // Untick clears medid 21.
                    pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                    ContentValues contentValues=new ContentValues();
                    contentValues.put("checkname",checkname);
                    contentValues.put("Daily","0");
                    contentValues.put("ischecked","0");
                    DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                    pa_db.close();


                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);
                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                    intent.putExtra("title", "Medicine Reminder");
                    intent.putExtra("body", "It's Time to take your Medicine Boss");
                    intent.putExtra("type", "medicinereminder");

                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 241.
                    am.cancel(pendingIntent);

                }


            }
        });

        // mdc22 is medid 22, hour 21, code 242. Ticking at 20:35 with the switch on arms 21:00
        // today; at 21:15 the row is saved only.
        mdc22.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                // Hour 21 pairs with case 22.
                Integer hour = 21;
                Integer minute = 0;
                // 242 equals 220 plus 22.
                Integer alarmid = 220+ 22;
                Integer medcd=22;
                String checkname = "check1";

                if(ischeck==true)
                {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    // 20:35:41 becomes 21:00:41.
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);

                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Calendar cals = Calendar.getInstance();

                    // Strict test against now, combined with the switch state.
                    if (cal.getTimeInMillis() > cals.getTimeInMillis()&&medicine_onoff.isOn()==true)
                    {

                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                        intent.putExtra("title", "Medicine Reminder");
                        intent.putExtra("body", "It's Time to take your Medicine Boss");
                        intent.putExtra("type", "medicinereminder");

                        // Code 242 matches case 22.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        {
                            am.setExact(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else
                        {
                            am.set(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }

                        // Row write for medid 22.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }else {
                        // Tick stored, no alarm.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }
                }else {

                    // Untick writes "0" for both flags of medid 22.
                    pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                    ContentValues contentValues=new ContentValues();
                    contentValues.put("checkname",checkname);
                    contentValues.put("Daily","0");
                    contentValues.put("ischecked","0");
                    DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                    pa_db.close();


                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);
                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                    intent.putExtra("title", "Medicine Reminder");
                    intent.putExtra("body", "It's Time to take your Medicine Boss");
                    intent.putExtra("type", "medicinereminder");

                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 242.
                    am.cancel(pendingIntent);

                }


            }
        });

        // mdc23 is medid 23, hour 22, code 243. A tick at 21:45 with the switch on arms 22:00
        // today; at 22:30 only the row is saved.
        mdc23.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                // Hour 22 pairs with case 23.
                Integer hour = 22;
                Integer minute = 0;
                // 243 equals 220 plus 23.
                Integer alarmid = 220+ 23;
                Integer medcd=23;
                String checkname = "check1";

                if(ischeck==true)
                {

                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    // 21:45:07 becomes 22:00:07.
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);

                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Calendar cals = Calendar.getInstance();

                    // Both conditions must hold to arm.
                    if (cal.getTimeInMillis() > cals.getTimeInMillis()&&medicine_onoff.isOn()==true)
                    {

                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                        intent.putExtra("title", "Medicine Reminder");
                        intent.putExtra("body", "It's Time to take your Medicine Boss");
                        intent.putExtra("type", "medicinereminder");

                        // Code 243 links to case 23.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        {
                            am.setExact(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else
                        {
                            am.set(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }

                        // Saves medid 23.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }else {
                        // Stored as ticked and daily with no alarm.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }
                }else {

                    // Untick clears medid 23.
                    pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                    ContentValues contentValues=new ContentValues();
                    contentValues.put("checkname",checkname);
                    contentValues.put("Daily","0");
                    contentValues.put("ischecked","0");
                    DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                    pa_db.close();


                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);
                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                    intent.putExtra("title", "Medicine Reminder");
                    intent.putExtra("body", "It's Time to take your Medicine Boss");
                    intent.putExtra("type", "medicinereminder");

                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 243.
                    am.cancel(pendingIntent);

                }


            }
        });

        // mdc24 is medid 24, hour 23, code 244, the last box. A tick at 22:50 with the switch on
        // arms 23:00 today; at 23:10 only the row is saved, and unlike mdc1 this box never shifts
        // to the next day on a tick.
        mdc24.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                // Hour 23 pairs with case 24, the highest hour the switch loops map.
                Integer hour = 23;
                Integer minute = 0;
                // 244 equals 220 plus 24, the top of the 221 to 244 range this screen uses.
                Integer alarmid = 220+ 24;
                Integer medcd=24;
                String checkname = "check1";

                if(ischeck==true)
                {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    // 22:50:59 becomes 23:00:59.
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);

                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Calendar cals = Calendar.getInstance();

                    // At 23:10 the target is behind now and the else branch runs.
                    if (cal.getTimeInMillis() > cals.getTimeInMillis()&&medicine_onoff.isOn()==true)
                    {

                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                        intent.putExtra("title", "Medicine Reminder");
                        intent.putExtra("body", "It's Time to take your Medicine Boss");
                        intent.putExtra("type", "medicinereminder");

                        // Code 244 matches case 24 in both switch loops.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        {
                            am.setExact(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }
                        else
                        {
                            am.set(AlarmManager.RTC_WAKEUP, (cal.getTimeInMillis()), pendingIntent);
                        }

                        // Row write for medid 24.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }else {
                        // Tick recorded, no alarm until the next switch-on.
                        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                        ContentValues contentValues=new ContentValues();
                        contentValues.put("checkname",checkname);
                        contentValues.put("Daily","1");
                        contentValues.put("ischecked","1");
                        DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                        pa_db.close();

                    }
                }else {

                    // Untick clears both flags for medid 24.
                    pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",MODE_PRIVATE,null);
                    ContentValues contentValues=new ContentValues();
                    contentValues.put("checkname",checkname);
                    contentValues.put("Daily","0");
                    contentValues.put("ischecked","0");
                    DB.update(pa_db,"MedicineReminder",contentValues,medcd,"medid");
                    pa_db.close();


                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);
                    Log.e("alarmid3","0");

                    Log.e("alarmid4","0");

                    Intent intent = new Intent(getActivity(), AlarmReceiver.class);

                    intent.putExtra("title", "Medicine Reminder");
                    intent.putExtra("body", "It's Time to take your Medicine Boss");
                    intent.putExtra("type", "medicinereminder");

                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 244.
                    am.cancel(pendingIntent);

                }


            }
        });

    }


    /**
     * Formats the current moment as two-digit day, two-digit month and four-digit year joined by
     * hyphens, in the device's default time zone, so curdate follows the local calendar day. A new
     * formatter is built on each call, so no SimpleDateFormat instance is shared between callers.
     */
    public String getcurrentdate()
    {
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        // Sets the zone the formatter would use by default anyway, which makes the local-day
        // choice explicit.
        dateFormat.setTimeZone(TimeZone.getDefault());
        // Late in the evening local time the string still names the local day, even when the UTC
        // date has already moved on.
        return dateFormat.format(new Date());
    }

}
