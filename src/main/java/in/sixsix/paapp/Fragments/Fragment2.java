/*
 * Lets the user pick half-hour slots of the day for a drink-water alert and keeps three stores in
 * step: the WaterReminder rows, a shared-preference flag for the master switch, and one-shot exact
 * AlarmManager broadcasts to AlarmReceiver. onCreateView looks up the views, restores the switch
 * and the ticks from storage, and only then attaches the listeners, so restoring never triggers
 * writes or alarms. Each row carries two flags written here: ischecked records the user's tick and
 * Daily records whether an alarm was set for it. Alarms are placed only for slot times still ahead
 * of the clock today, and the shared database handle is reopened at the start of each action.
 */
package in.sixsix.paapp.Fragments;

import static android.content.Context.MODE_PRIVATE;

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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.model.ToggleableView;
import com.github.angads25.toggle.widget.LabeledSwitch;

import in.sixsix.paapp.R;
import in.sixsix.paapp.Utilities.AlarmReceiver;
import in.sixsix.paapp.Utilities.DB;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Screen for the water reminder: a master on/off switch and 48 check boxes, wtc1 to wtc48, whose
 * checked state is restored from the WaterReminder table.
 *
 * Screen for the half-hourly water reminder: one master switch plus 48 checkboxes, one per
 * half-hour of the day. Checkbox N is tied to WaterReminder row waterid N and to alarm request
 * code N + 120, so codes 121 to 168 belong to this feature.
 */
public class Fragment2 extends Fragment  {
    /**
     * Inflated layout root set in onCreateView; every lookup in findviewbyid searches under it, so
     * it must be assigned before that method runs.
     */
    View rootview;


    /**
     * Shared handle to personalAssistant_db. It is not kept open between actions: findviewbyid,
     * oncreate and each listener assign it from openOrCreateDatabase before use and close it
     * afterwards, so no code can rely on a value left by an earlier caller still being open.
     */
    SQLiteDatabase pa_db;

    /**
     * Reader for the personalassistant preferences file. Its waterreminder key holds the master
     * switch state, read with a default of true, so a device that never stored the key starts with
     * the switch on.
     */
    SharedPreferences preferences;
    /**
     * Writer for the same preferences file, obtained by a second getSharedPreferences call with
     * the same name; the switch listener uses commit, which writes synchronously before any alarm
     * work starts.
     */
    SharedPreferences.Editor editor;

    /**
     * Master on/off switch. Its isOn state gates scheduling inside every checkbox listener, and
     * toggling it either re-arms or cancels the alarms of all ticked slots.
     */
    LabeledSwitch waterreminder_onoff;

    /**
     * Boxes for slots 1 to 10, that is 00:00 to 04:30 in half-hour steps; the number in each field
     * name equals the row's waterid and the box's id suffix in the layout.
     */
    CheckBox wtc1, wtc2, wtc3, wtc4, wtc5, wtc6, wtc7, wtc8, wtc9, wtc10;
    /**
     * Slots 11 to 20, 05:00 to 09:30. A slot's time follows from its number N: hour is (N - 1) / 2
     * in integer division and minute is 30 when N is even, so N = 17 gives 08:00.
     */
    CheckBox wtc11, wtc12, wtc13, wtc14, wtc15, wtc16, wtc17, wtc18, wtc19, wtc20;
    /**
     * Slots 21 to 30, 10:00 to 14:30; for N = 30 the hour is 29 / 2 = 14 and the minute is 30
     * because 30 is even.
     */
    CheckBox wtc21, wtc22, wtc23, wtc24, wtc25, wtc26, wtc27, wtc28, wtc29, wtc30;
    /**
     * Slots 31 to 40, 15:00 to 19:30; their alarm request codes run from 151 to 160.
     */
    CheckBox wtc31, wtc32, wtc33, wtc34, wtc35, wtc36, wtc37, wtc38, wtc39, wtc40;
    /**
     * The last eight slots, 41 to 48, cover 20:00 to 23:30 and use request codes 161 to 168,
     * completing the 48 half-hours of a day.
     */
    CheckBox wtc41, wtc42, wtc43, wtc44, wtc45, wtc46, wtc47, wtc48;


    /**
     * Builds the screen in a fixed order: view fields are bound first because the next two steps
     * dereference them, storage state is restored second, and listeners are attached last so that
     * the setOn and setChecked calls made while restoring do not run handlers that write rows or
     * set alarms.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         // attachToRoot is false because the fragment machinery adds the returned view to the
         // container itself.
         rootview=inflater.inflate(R.layout.fragment2,container,false);


        // Both the reader and the writer name the same private file, so a value committed through
        // editor is what preferences returns afterwards.
        preferences=getActivity().getSharedPreferences("personalassistant", Context.MODE_PRIVATE);
        editor=getActivity().getSharedPreferences("personalassistant",Context.MODE_PRIVATE).edit();

        // Must run first: it assigns the switch and all 48 checkbox fields that oncreate and
        // onclicklistener use without null checks.
        findviewbyid();
        // Restores the switch and tick marks while no listener is registered, so these changes
        // stay on screen only and touch neither the table nor AlarmManager.
        oncreate();
        // From here on, only user taps drive database writes and alarm changes; registering before
        // oncreate would make every restored tick re-run its handler.
        onclicklistener();

        return rootview;
    }

    /**
     * Binds the switch and the 48 checkbox fields, then opens the database and reads every
     * WaterReminder row, writing the checked flag and slot id of each to the log; no view state is
     * changed here, that is left to oncreate.
     */
    public void findviewbyid(){


        // Every id must exist in the fragment2 layout; findViewById returns null otherwise, and
        // the later setOn, setChecked and listener calls would throw on that field.
        waterreminder_onoff=rootview.findViewById(R.id.waterreminder_onoff);

        // wtc1 to wtc35 are bound in order; the remaining boxes follow in a mixed order, which
        // does not matter because every field is assigned before any of them is read.
        wtc1=rootview.findViewById(R.id.wtc1);
        wtc2=rootview.findViewById(R.id.wtc2);
        wtc3=rootview.findViewById(R.id.wtc3);
        wtc4=rootview.findViewById(R.id.wtc4);
        wtc5=rootview.findViewById(R.id.wtc5);
        wtc6=rootview.findViewById(R.id.wtc6);
        wtc7=rootview.findViewById(R.id.wtc7);
        wtc8=rootview.findViewById(R.id.wtc8);
        wtc9=rootview.findViewById(R.id.wtc9);
        wtc10=rootview.findViewById(R.id.wtc10);
        wtc11=rootview.findViewById(R.id.wtc11);
        wtc12=rootview.findViewById(R.id.wtc12);
        wtc13=rootview.findViewById(R.id.wtc13);
        wtc14=rootview.findViewById(R.id.wtc14);
        wtc15=rootview.findViewById(R.id.wtc15);
        wtc16=rootview.findViewById(R.id.wtc16);
        wtc17=rootview.findViewById(R.id.wtc17);
        wtc18=rootview.findViewById(R.id.wtc18);
        wtc19=rootview.findViewById(R.id.wtc19);
        wtc20=rootview.findViewById(R.id.wtc20);
        wtc21=rootview.findViewById(R.id.wtc21);
        wtc22=rootview.findViewById(R.id.wtc22);
        wtc23=rootview.findViewById(R.id.wtc23);
        wtc24=rootview.findViewById(R.id.wtc24);
        wtc25=rootview.findViewById(R.id.wtc25);
        wtc26=rootview.findViewById(R.id.wtc26);
        wtc27=rootview.findViewById(R.id.wtc27);
        wtc28=rootview.findViewById(R.id.wtc28);
        wtc29=rootview.findViewById(R.id.wtc29);
        wtc30=rootview.findViewById(R.id.wtc30);
        wtc31=rootview.findViewById(R.id.wtc31);
        wtc32=rootview.findViewById(R.id.wtc32);
        wtc33=rootview.findViewById(R.id.wtc33);
        wtc34=rootview.findViewById(R.id.wtc34);
        wtc35=rootview.findViewById(R.id.wtc35);
        // wtc36 is skipped here and bound at the very end of this block.
        wtc37=rootview.findViewById(R.id.wtc37);
        wtc38=rootview.findViewById(R.id.wtc38);
        wtc39=rootview.findViewById(R.id.wtc39);
        wtc40=rootview.findViewById(R.id.wtc40);
        wtc41=rootview.findViewById(R.id.wtc41);
        wtc42=rootview.findViewById(R.id.wtc42);
        wtc43=rootview.findViewById(R.id.wtc43);
        wtc44=rootview.findViewById(R.id.wtc44);
        wtc45=rootview.findViewById(R.id.wtc45);
        // wtc46 comes after wtc48 in this sequence; only the completion of the whole block matters
        // to the callers.
        wtc47=rootview.findViewById(R.id.wtc47);
        wtc48=rootview.findViewById(R.id.wtc48);
        wtc46=rootview.findViewById(R.id.wtc46);
        // Last binding; from this line on all 48 checkbox fields hold their views.
        wtc36=rootview.findViewById(R.id.wtc36);


        // Same database name as every other open in this class; openOrCreateDatabase creates the
        // file if it is absent, but no table is created here, so WaterReminder must already exist
        // for the query below to succeed.
        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE,null);

        // No WHERE clause, so the cursor holds every row, ticked or not.
        Cursor rsetq1= pa_db.rawQuery("SELECT * FROM WaterReminder  ", null);
        // An empty table skips the loop entirely; the cursor and the database are still closed
        // below.
        if (rsetq1 != null && rsetq1.getCount() > 0) {

            // moveToFirst returns false on an empty cursor, so the do-while body only runs when at
            // least one row exists.
            if (rsetq1.moveToFirst()) {
                do {


                    // SELECT * fixes column positions by table order: index 0 is read as the
                    // integer slot id, 1 and 2 as text, and index 3 as the checked flag.
                    String checkname = "" + rsetq1.getString(4);
                    Integer id = rsetq1.getInt(0);
                    String  name= rsetq1.getString(1);
                    String  label= rsetq1.getString(2);
                    // Logs column 3, the checked flag, for each row visited.
                    Log.e("is", "" + rsetq1.getString(3));

                    Log.e("checkname", "" + name + id);



                }
                while (rsetq1.moveToNext());//moveToNext


            }

        }

        // The cursor is closed before the database that produced it.
        rsetq1.close();
        // Leaves pa_db as a closed handle; oncreate and every listener open it again before use.
        pa_db.close();

    }

    /**
     * Restores the screen from storage: the switch from the waterreminder preference and each box
     * whose row has ischecked '1'. The Daily flag is not read, so a box shows ticked even when no
     * alarm was set for its slot.
     */
    public void oncreate(){

        // getBoolean falls back to true, so with no stored value the switch starts on; comparing
        // the result with true is the same as testing it directly.
        if(preferences.getBoolean("waterreminder",true)==true){
            waterreminder_onoff.setOn(true);
        }else{
            waterreminder_onoff.setOn(false);
        }


       // Reopened because findviewbyid closed the shared handle at its end.
       pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE,null);

        // Only ticked rows come back; the flag is compared as the text '1', the same value the
        // listeners store in ischecked.
        Cursor rsetq= pa_db.rawQuery("SELECT * FROM WaterReminder where  " +
                "ischecked='"+"1"+"' ", null);
        Log.e("allrows",""+rsetq.getCount());
        // With no ticked rows no box is touched, so each keeps the checked state the layout gave
        // it.
        if (rsetq != null && rsetq.getCount() > 0) {

            if (rsetq.moveToFirst()) {
                do {


                    // Same column reading as in findviewbyid: index 0 is the slot id and index 3
                    // the checked flag.
                    String checkname = "" + rsetq.getString(4);
                    Integer id = rsetq.getInt(0);
                    String  name= rsetq.getString(1);
                    String  label= rsetq.getString(2);
                    // Column 3 is ischecked; because the query already filtered on it, the test
                    // below holds for each row the query matched.
                    String  is= rsetq.getString(3);
                    Log.e("is", "" + is);

                    Log.e("Daily", "" + label + id);
                // equalsIgnoreCase is used on a digit string, so it behaves like equals here.
                if(is.equalsIgnoreCase("1")){
                    Log.e("aaw", "" + id);



                        // Maps the row id to its box; an id outside 1 to 48 matches no case and is
                        // passed over. Example: id 37 ticks wtc37, the 18:00 box.
                        switch (id) {
                            case 1:
                                // No listener is registered yet, so setChecked here only changes
                                // what is shown.
                                wtc1.setChecked(true);
                                break;
                            case 2:
                                wtc2.setChecked(true);
                                break;
                            case 3:
                                wtc3.setChecked(true);
                                break;
                            case 4:
                                wtc4.setChecked(true);
                                break;
                            case 5:
                                wtc5.setChecked(true);
                                break;
                            case 6:
                                wtc6.setChecked(true);
                                break;
                            case 7:
                                wtc7.setChecked(true);
                                break;
                            case 8:
                                wtc8.setChecked(true);
                                break;
                            case 9:
                                wtc9.setChecked(true);
                                break;
                            case 10:
                                wtc10.setChecked(true);
                                break;
                            case 11:
                                wtc11.setChecked(true);
                                break;
                            case 12:
                                wtc12.setChecked(true);
                                break;
                            case 13:
                                wtc13.setChecked(true);
                                break;
                            case 14:
                                wtc14.setChecked(true);
                                break;
                            case 15:
                                wtc15.setChecked(true);
                                break;
                            case 16:
                                wtc16.setChecked(true);
                                break;
                            case 17:
                                wtc17.setChecked(true);
                                break;
                            case 18:
                                wtc18.setChecked(true);
                                break;
                            case 19:
                                wtc19.setChecked(true);
                                break;
                            case 20:
                                wtc20.setChecked(true);
                                break;
                            case 21:
                                wtc21.setChecked(true);
                                break;
                            case 22:
                                wtc22.setChecked(true);
                                break;
                            case 23:
                                wtc23.setChecked(true);
                                break;
                            case 24:
                                wtc24.setChecked(true);
                                break;
                            case 25:
                                wtc25.setChecked(true);
                                break;
                            case 26:
                                wtc26.setChecked(true);
                                break;
                            case 27:
                                wtc27.setChecked(true);
                                break;
                            case 28:
                                wtc28.setChecked(true);
                                break;
                            case 29:
                                wtc29.setChecked(true);
                                break;
                            case 30:
                                wtc30.setChecked(true);
                                break;
                            case 31:
                                wtc31.setChecked(true);
                                break;
                            case 32:
                                wtc32.setChecked(true);
                                break;

                            case 33:
                                wtc33.setChecked(true);
                                break;
                            case 34:
                                wtc34.setChecked(true);
                                break;
                            case 35:
                                wtc35.setChecked(true);
                                break;
                            // wtc36 was bound last in findviewbyid, but that method has finished
                            // before this runs, so the field is set.
                            case 36:
                                wtc36.setChecked(true);
                                break;
                            case 37:
                                wtc37.setChecked(true);
                                break;
                            case 38:
                                wtc38.setChecked(true);
                                break;
                            case 39:
                                wtc39.setChecked(true);
                                break;
                            case 40:
                                wtc40.setChecked(true);
                                break;
                            case 41:
                                wtc41.setChecked(true);
                                break;
                            case 42:
                                wtc42.setChecked(true);
                                break;
                            case 43:
                                wtc43.setChecked(true);
                                break;
                            case 44:
                                wtc44.setChecked(true);
                                break;
                            case 45:
                                wtc45.setChecked(true);
                                break;
                            case 46:
                                wtc46.setChecked(true);
                                break;
                            case 47:
                                wtc47.setChecked(true);
                                break;
                            case 48:
                                // The highest id, 48, ticks the 23:30 box; rows with larger ids
                                // would fall through the switch.
                                wtc48.setChecked(true);
                                break;
                        }

                    }

                }
                while (rsetq.moveToNext());//moveToNext


            }

        }
        // Closed after the loop; the listeners reopen the database on each event.
        rsetq.close();
        pa_db.close();
    }

    /**
     * Attaches the master switch listener and one listener per checkbox. The 48 checkbox listeners
     * share one shape and differ in the slot fields they hold, waterid, hour h and minute m. On
     * checking, a listener sets an exact wake-up alarm when the slot is later today and the switch
     * is on, and records the result in its row; on unchecking, it clears the row and cancels the
     * alarm under the same request code.
     */
    public void onclicklistener() {
        // onSwitched receives the new state in b. The branches mirror each other: on re-arms every
        // ticked slot still ahead today, off cancels every slot recorded as armed.
        waterreminder_onoff.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean b) {
                // Switched on: commit the state, then walk the ticked rows.
                if (b) {
                    Log.e("watrem", "on");
                    // The preference is committed before the database work, so the stored switch
                    // state does not depend on how far the loop below gets.
                    editor.putBoolean("waterreminder", true);
                    editor.commit();
                    // Today's date string, written into curdate of each row armed below.
                    String curdate = getcurrentdate();
                    // Reopens the shared handle; the last user closed it.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    // Selects ticked rows whatever their Daily value, so rows disarmed by the off
                    // branch, or ticked while the switch was off, are picked up again here.
                    Cursor c_check = pa_db.rawQuery("SELECT * FROM WaterReminder where "+"ischecked"+"='" + "1" + "' ", null);
                    Log.e("allrowson", "" + c_check.getCount());
                    // alarmid, h and m live outside the loop. The switch below sets all three for
                    // ids 1 to 48; a row with any other id keeps the previous row's values, or
                    // zeros for the first row.
                    int alarmid = 0;
                    int h = 0;
                    int m = 0;
                    if (c_check != null && (c_check.getCount() > 0)) {
                        if (c_check.moveToFirst()) {
                            do {
                                // Title and body travel to AlarmReceiver as intent extras; the
                                // checkbox listeners send the same two strings.
                                String sTitle = "Water Reminder";
                                String sBody = "Drink Water";
                                // The int id is turned into text here and parsed back for the
                                // switch and the update below.
                                String waterid = c_check.getInt(0)+"";
                                String checkname = c_check.getString(1);
                                String ischecked  = c_check.getString(3);
                                Log.e("alarmid", ""+waterid);
                                // each row is a half-hour slot: waterid 1 = 00:00, 2 = 00:30, ...
                                switch (Integer.parseInt(waterid)) {
                                    case 1:
                                        m = 0;
                                        h = 0;
                                        // alarmid is waterid plus 120 in every case of this
                                        // switch; for slot 1 that gives 121.
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 2:
                                        m = 30;
                                        h = 0;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 3:
                                        m = 0;
                                        h = 1;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 4:
                                        m = 30;
                                        h = 1;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 5:
                                        m = 0;
                                        h = 2;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 6:
                                        m = 30;
                                        h = 2;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 7:
                                        m = 0;
                                        h = 3;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 8:
                                        m = 30;
                                        h = 3;
                                        // Slot 8 resolves to 03:30 with alarm code 128.
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 9:
                                        m = 0;
                                        h = 4;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 10:
                                        m = 30;
                                        h = 4;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 11:
                                        m = 0;
                                        h = 5;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 12:
                                        m = 30;
                                        h = 5;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 13:
                                        m = 0;
                                        h = 6;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 14:
                                        m = 30;
                                        h = 6;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 15:
                                        m = 0;
                                        h = 7;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 16:
                                        m = 30;
                                        h = 7;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 17:
                                        m = 0;
                                        h = 8;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 18:
                                        m = 30;
                                        h = 8;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 19:
                                        m = 0;
                                        h = 9;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 20:
                                        m = 30;
                                        h = 9;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 21:
                                        m = 0;
                                        h = 10;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 22:
                                        m = 30;
                                        h = 10;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 23:
                                        m = 0;
                                        h = 11;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 24:
                                        m = 30;
                                        h = 11;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 25:
                                        m = 0;
                                        h = 12;
                                        // Slot 25 resolves to 12:00 with code 145; even-numbered
                                        // cases above and below it carry minute 30.
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 26:
                                        m = 30;
                                        h = 12;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 27:
                                        m = 0;
                                        h = 13;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 28:
                                        m = 30;
                                        h = 13;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 29:
                                        m = 0;
                                        h = 14;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 30:
                                        m = 30;
                                        h = 14;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 31:
                                        m = 0;
                                        h = 15;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 32:
                                        m = 30;
                                        h = 15;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 33:
                                        m = 0;
                                        h = 16;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 34:
                                        m = 30;
                                        h = 16;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 35:
                                        m = 0;
                                        h = 17;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 36:
                                        m = 30;
                                        h = 17;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 37:
                                        m = 0;
                                        h = 18;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 38:
                                        m = 30;
                                        h = 18;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 39:
                                        m = 0;
                                        h = 19;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 40:
                                        m = 30;
                                        h = 19;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 41:
                                        m = 0;
                                        h = 20;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 42:
                                        // Slot 42 also logs its id before the usual assignment,
                                        // giving 20:30 with code 162.
                                        Log.e("alarmid2", ""+waterid);
                                        m = 30;
                                        h = 20;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 43:
                                        m = 0;
                                        h = 21;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 44:
                                        m = 30;
                                        h = 21;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 45:
                                        m = 0;
                                        h = 22;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 46:
                                        m = 30;
                                        h = 22;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 47:
                                        m = 0;
                                        h = 23;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 48:
                                        m = 30;
                                        h = 23;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        // Slot 48, the last of the day, resolves to 23:30 with
                                        // code 168.
                                        break;
                                }
                                // Starts from the current moment and replaces only hour and
                                // minute, so the target is today at h:m with the current seconds
                                // and milliseconds carried over. Example: at 09:10:42 for slot 22
                                // the target is 10:30:42 today.
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(System.currentTimeMillis());
                                calendar.set(Calendar.HOUR_OF_DAY, h);
                                calendar.set(Calendar.MINUTE, m);
                                Log.e("alarmid3", ""+h);
                                Log.e("alarmid4", ""+h);
                                // Taken after calendar, so curtime is the same instant or a few
                                // milliseconds later; a slot whose hour and minute equal the
                                // current ones is therefore never in the future and is skipped.
                                Calendar curtime = Calendar.getInstance();
                                // Past slots of today are not scheduled and their rows stay as
                                // they are; nothing rolls over to tomorrow. Example: at 14:10,
                                // slot 29 (14:00) is skipped while slot 30 (14:30) is armed.
                                if (calendar.getTimeInMillis() > curtime.getTimeInMillis()) {
                                    // Explicit intent to AlarmReceiver; a later cancel matches on
                                    // this component together with the request code, while the
                                    // extras play no part in the match.
                                    Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                                    intent.putExtra("title", sTitle);
                                    intent.putExtra("body", sBody);
                                    intent.putExtra("type", "waterreminder");
                                    // The request code identifies the slot. FLAG_UPDATE_CURRENT
                                    // reuses an existing PendingIntent with the same code and
                                    // intent and replaces its extras, and setting an alarm for an
                                    // existing PendingIntent replaces the earlier alarm, so
                                    // re-arming a slot never leaves two alarms for it.
                                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);

                                    // From API 23 setExactAndAllowWhileIdle lets the alarm fire
                                    // during Doze; from API 19 setExact is needed for an exact
                                    // time because plain set may be deferred there.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent1);
                                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                        am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent1);
                                    }
                                    // pa_db is assigned a fresh handle before the row write.
                                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                                    ContentValues contentvalues = new ContentValues();
                                    // The whole row is rewritten. Daily "1" on a ticked row is
                                    // what the off branch selects, so switching off cancels this
                                    // alarm.
                                    contentvalues.put("waterid", Integer.parseInt(waterid));
                                    // checkname and ischecked are copied from the row as read, so
                                    // the rewrite changes only Daily and curdate.
                                    contentvalues.put("checkname", checkname);
                                    contentvalues.put("Daily", "1");
                                    contentvalues.put("ischecked", ischecked);
                                    // curdate receives the dd-MM-yyyy string computed before the
                                    // loop.
                                    contentvalues.put("curdate", curdate);
                                    // Writes the row for this waterid through DB.update, passing
                                    // the id and the key column name.
                                    DB.update(pa_db, "WaterReminder", contentvalues, Integer.parseInt(waterid),"waterid");
                                    Log.e("alarmid5", ""+h);
                                }
                            } while (c_check.moveToNext());
                        }
                    }
                    // Cursor and database are closed once, after every ticked row has been
                    // visited.
                    c_check.close();
                    pa_db.close();
                } else {
                    // Switched off: commit the state, then cancel every slot recorded as armed.
                    Log.e("watrem", "off");
                    // The new state is committed before cancelling, so the checkbox listeners that
                    // test isOn see the switch off from here on.
                    editor.putBoolean("waterreminder", false);
                    editor.commit();
                    // The disarm also stamps curdate with today's date on each row it rewrites.
                    String curdate = getcurrentdate();
                    // alarmid, h and m are shared across loop iterations here too, with the same
                    // carry-over for ids outside 1 to 48.
                    int alarmid = 0;
                    String sTitle = "Water Reminder";
                    String sBody = "Drink Water";
                    int h = 0;
                    int m = 0;
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    // Every armed row is cancelled: ticked and Daily "1", whatever its stored
                    // curdate. The checkbox handlers set Daily without writing curdate, so the
                    // date is not used to select rows here.
                    Cursor c_check = pa_db.rawQuery("SELECT * FROM WaterReminder where " + "ischecked='" + 1 + "' AND Daily='" + "1" + "' ", null);
                    // With no armed rows there is nothing to cancel, and only the preference has
                    // changed.
                    if (c_check != null && (c_check.getCount() > 0)) {
                        if (c_check.moveToFirst()) {
                            do {
                                // Column 0 as the slot id and column 3 as ischecked, read the same
                                // way as in the on branch.
                                String waterid = c_check.getInt(0)+"";
                                String checkname = c_check.getString(1);
                                String ischecked  = c_check.getString(3);
                                Log.e("alarmid", ""+waterid);
                                // Same slot table as the on branch; for the cancel only alarmid
                                // matters, since the alarm is found by its PendingIntent and not
                                // by time.
                                switch (Integer.parseInt(waterid)) {
                                    case 1:
                                        m = 0;
                                        h = 0;
                                        // Slot 1 gives code 121, the same code the wtc1 listener
                                        // and the on branch use to arm it.
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 2:
                                        m = 30;
                                        h = 0;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 3:
                                        m = 0;
                                        h = 1;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 4:
                                        m = 30;
                                        h = 1;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 5:
                                        m = 0;
                                        h = 2;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 6:
                                        m = 30;
                                        h = 2;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 7:
                                        m = 0;
                                        h = 3;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 8:
                                        m = 30;
                                        h = 3;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 9:
                                        m = 0;
                                        h = 4;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 10:
                                        m = 30;
                                        h = 4;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 11:
                                        m = 0;
                                        h = 5;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 12:
                                        m = 30;
                                        h = 5;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 13:
                                        m = 0;
                                        h = 6;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 14:
                                        m = 30;
                                        h = 6;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 15:
                                        m = 0;
                                        h = 7;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 16:
                                        m = 30;
                                        h = 7;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 17:
                                        m = 0;
                                        h = 8;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 18:
                                        m = 30;
                                        h = 8;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 19:
                                        m = 0;
                                        h = 9;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 20:
                                        m = 30;
                                        h = 9;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 21:
                                        m = 0;
                                        h = 10;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 22:
                                        m = 30;
                                        h = 10;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 23:
                                        m = 0;
                                        h = 11;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 24:
                                        m = 30;
                                        h = 11;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 25:
                                        m = 0;
                                        h = 12;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 26:
                                        m = 30;
                                        h = 12;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 27:
                                        m = 0;
                                        h = 13;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 28:
                                        m = 30;
                                        h = 13;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 29:
                                        m = 0;
                                        h = 14;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 30:
                                        m = 30;
                                        h = 14;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 31:
                                        m = 0;
                                        h = 15;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 32:
                                        m = 30;
                                        h = 15;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 33:
                                        m = 0;
                                        h = 16;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 34:
                                        m = 30;
                                        h = 16;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 35:
                                        m = 0;
                                        h = 17;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 36:
                                        m = 30;
                                        h = 17;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 37:
                                        m = 0;
                                        h = 18;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 38:
                                        m = 30;
                                        h = 18;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 39:
                                        m = 0;
                                        h = 19;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 40:
                                        m = 30;
                                        h = 19;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 41:
                                        m = 0;
                                        h = 20;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 42:
                                        // Slot 42 logs its id here as well before resolving to
                                        // code 162.
                                        Log.e("alarmid2", ""+waterid);
                                        m = 30;
                                        h = 20;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 43:
                                        m = 0;
                                        h = 21;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 44:
                                        m = 30;
                                        h = 21;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 45:
                                        m = 0;
                                        h = 22;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 46:
                                        m = 30;
                                        h = 22;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 47:
                                        m = 0;
                                        h = 23;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                    case 48:
                                        m = 30;
                                        h = 23;
                                        alarmid = Integer.parseInt(waterid) + 120;
                                        break;
                                }
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(System.currentTimeMillis());
                                calendar.set(Calendar.HOUR_OF_DAY, h);
                                calendar.set(Calendar.MINUTE, m);
                                Log.e("alarmid3", ""+h);
                                Log.e("alarmid4", ""+h);
                                // Built like the intent used when arming: same receiver class, so
                                // under the same request code the PendingIntent matches the
                                // scheduled one.
                                Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                                inte.putExtra("title", sTitle);
                                inte.putExtra("body", sBody);
                                inte.putExtra("type", "waterreminder");

                                // getBroadcast with FLAG_UPDATE_CURRENT returns the registered
                                // PendingIntent for alarmid if there is one, or creates a new one;
                                // either way cancel then removes any alarm using it.
                                PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                                AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                                // Cancelling a slot whose alarm already fired today, or was never
                                // set, has no effect.
                                am.cancel(pendingIntent1);
                                pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                                ContentValues contentvalues = new ContentValues();
                                contentvalues.put("waterid", Integer.parseInt(waterid));
                                contentvalues.put("checkname", checkname);
                                // Daily '0' marks the slot as disarmed while ischecked keeps the
                                // user's tick, so switching on again selects and re-arms it.
                                contentvalues.put("Daily", "0");
                                contentvalues.put("ischecked", ischecked);
                                contentvalues.put("curdate", curdate);
                                // Same keyed write as in the on branch, for the row just
                                // cancelled.
                                DB.update(pa_db, "WaterReminder", contentvalues, Integer.parseInt(waterid),"waterid");
                                Log.e("alarmid5", ""+h);
                            } while (c_check.moveToNext());
                        }
                    }
                    // Logs how many armed rows were visited.
                    Log.e("watrem", ""+c_check.getCount());
                    c_check.close();
                    pa_db.close();
                }
                // Reads back the committed value for the log; after the commit above it equals b.
                boolean getwaterreminder = preferences.getBoolean("waterreminder", true);
                Log.e("watrem", ""+getwaterreminder);
            }
        });

        // Slot 1 is 00:00 today with alarm code 121. Like every checkbox listener, this anonymous
        // class keeps its slot data in fields, so the handler body reads h, m and waterid rather
        // than literals.
        wtc1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // h and m give the slot's time of day; m is 0 for odd slot numbers and 30 for even
            // ones.
            int m = 0, h = 0;
            // Row key and basis of the request code; it must match the box number for oncreate's
            // restore to tick the right box.
            int waterid = 1;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked: arm the slot if possible, otherwise only record the tick.
                if (isChecked) {
                    // 121 for slot 1; the uncheck branch and the master switch build the same code
                    // for this slot.
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    // Today at 00:00 with the current seconds kept. Midnight is the start of the
                    // day, so this target is never later than now, and checking slot 1 always
                    // lands in the else branch below.
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Log.e("alarmid3", String.valueOf(h));
                    Log.e("alarmid4", String.valueOf(m));

                    Calendar curtime = Calendar.getInstance();
                    // Both tests must pass: the time must still lie ahead today and the master
                    // switch must be on. Example: at 22:15 with the switch on, slot 45 (22:00)
                    // fails the first test and slot 46 (22:30) passes.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        // Request code 121 plus the AlarmReceiver component identify this slot's
                        // alarm; FLAG_UPDATE_CURRENT replaces the extras of an existing one
                        // instead of adding a second.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        // Exact wake-up alarm chosen by platform level, the same choice the master
                        // switch makes.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            // Below API 19 plain set is already exact, so it serves as the
                            // fallback for old devices.
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        // checkname is rebuilt as check plus the slot number, check1 here, each
                        // time the row is written.
                        contentvalues2.put("checkname", "check" + waterid);
                        // Daily "1" marks the slot as armed. curdate is not written here; the
                        // master switch's off branch cancels ticked Daily "1" rows of any date.
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        // The row is written under waterid 1.
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Checked but not schedulable, because the time has passed or the switch
                        // is off: the tick is stored with Daily '0', which keeps the row out of
                        // the off branch's cancel query but inside the on branch's re-arm query.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Unchecked: the row is cleared first, then any alarm under code 121 is
                    // cancelled.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    // ischecked '0' drops the row from oncreate's restore and from both master
                    // switch queries until the box is ticked again.
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);

                    Log.e("alarmid3", String.valueOf(h));
                    Log.e("alarmid4", String.valueOf(m));
                    // Rebuilt with the same receiver and request code as when arming, so the
                    // cancel matches the scheduled PendingIntent.
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Runs whatever the switch state; with no alarm pending under 121 it does
                    // nothing.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 2 is 00:30 today with alarm code 122; the handler body has the same shape as slot
        // 1's, with different field values.
        wtc2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 30, h = 0;
            int waterid = 2;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Passes only while the clock is before 00:30 and the switch is on. Example:
                    // checked at 00:12:05, the target 00:30:05 is ahead, so code 122 is armed;
                    // checked at 07:00 the target has passed and the else branch runs.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Stores the tick with Daily '0': the row stays chosen, the off branch
                        // skips it, and the on branch arms it if switched on before 00:30.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Unticking clears both flags for waterid 2 before the cancel, so the next
                    // visit shows this box unchecked and the master switch ignores the row.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 30);

                    Log.e("alarmid3", String.valueOf(h));
                    Log.e("alarmid4", String.valueOf(m));
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels the PendingIntent under code 122; alarms set for slot 2 by this
                    // listener or by the master switch share that code and receiver, so either is
                    // matched.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 3 is 01:00 today with alarm code 123.
        wtc3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 0, h = 1;
            int waterid = 3;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Example: checked at 00:45:10 with the switch on, the target 01:00:10 is
                    // ahead and code 123 is armed; at 01:00 or later the test fails.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Not armed: the row keeps ischecked '1' with Daily '0', so turning the
                        // master switch on before 01:00 would still arm it.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Clearing both flags for waterid 3 comes first; the cancel below does not
                    // depend on the row.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 1);
                    calendar.set(Calendar.MINUTE, 0);

                    Log.e("alarmid3", String.valueOf(h));
                    Log.e("alarmid4", String.valueOf(m));
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Removes any alarm under code 123, whichever path set it.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 4 is 01:30 today with alarm code 124.
        wtc4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 30, h = 1;
            int waterid = 4;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Armed only between midnight and just before 01:30 with the switch on.
                    // Example: at 01:29:59.500 the target 01:30:59.500 is ahead and passes; at
                    // 01:30:00 the target equals the current time and fails.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Time passed or switch off: the tick is kept with Daily '0' and no alarm
                        // exists for code 124.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Row 4 is cleared to Daily '0' and ischecked '0'.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 1);
                    calendar.set(Calendar.MINUTE, 30);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancel by code 124; a slot that already fired today has nothing left to
                    // cancel.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 5 is 02:00 today with alarm code 125.
        wtc5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 0, h = 2;
            int waterid = 5;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Example: checked at 01:40 with the switch on, 02:00 is twenty minutes ahead
                    // and code 125 is armed; checked with the switch off, the else branch runs
                    // even before 02:00.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // The tick is remembered with Daily '0'; because the off branch only
                        // selects Daily '1', this row has nothing to cancel there.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Unchecking writes both flags as '0' for waterid 5.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 2);
                    calendar.set(Calendar.MINUTE, 0);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels whatever alarm is registered under 125, possibly none.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 6 is 02:30 today with alarm code 126.
        wtc6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 30, h = 2;
            int waterid = 6;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Checked at 02:05 with the switch on, the target 02:30 plus the current
                    // seconds is ahead, so code 126 is armed and the row gets Daily '1'.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Not armed: stored as ticked with Daily '0'.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Both flags go to '0' before the alarm under 126 is cancelled.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 2);
                    calendar.set(Calendar.MINUTE, 30);

                    Log.e("alarmid3", String.valueOf(h));
                    Log.e("alarmid4", String.valueOf(m));
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancel matches on request code 126 and the AlarmReceiver component.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 7 is 03:00 today with alarm code 127.
        wtc7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 0, h = 3;
            int waterid = 7;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Example: at 02:59:30 the target is 03:00:30, thirty seconds ahead, and
                    // passes; at 03:00:30 the target equals now and fails.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Ticked but unscheduled: Daily '0' lets the master switch's on branch arm
                        // it later the same night if still ahead.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Row 7 loses both flags.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 3);
                    calendar.set(Calendar.MINUTE, 0);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 127.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 8 is 03:30 today with alarm code 128.
        wtc8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 30, h = 3;
            int waterid = 8;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Armed when checked before 03:30 with the switch on; any later check of this
                    // box on the same day falls to the else branch.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Stored as chosen but not armed.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Unchecking clears row 8, so neither the restore nor the master switch
                    // touches it again until re-ticked.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 3);
                    calendar.set(Calendar.MINUTE, 30);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 128.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 9 is 04:00 today with alarm code 129.
        wtc9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 0, h = 4;
            int waterid = 9;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Example: checked at 03:15 with the switch on, code 129 fires at 04:00 and
                    // the current seconds; checked at 04:20, nothing is armed.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Daily '0' with ischecked '1': ticked, no alarm.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Row 9 is cleared to '0' and '0'.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 4);
                    calendar.set(Calendar.MINUTE, 0);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 129; harmless to the table, which was already cleared above.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 10 is 04:30 today with alarm code 130.
        wtc10.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 30, h = 4;
            int waterid = 10;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Passes only for a check before 04:30 while the master switch reports isOn.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Not armed; kept ticked so a later switch-on before 04:30 can arm it.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Unticked: both flags for row 10 become '0'.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 4);
                    calendar.set(Calendar.MINUTE, 30);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 130.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 11 is 05:00 today with alarm code 131.
        wtc11.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 0, h = 5;
            int waterid = 11;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Example: checked at 04:50 with the switch on, the target is ten minutes
                    // ahead and code 131 is armed with Daily '1' recorded.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Ticked without an alarm; the master switch's on branch is the only other
                        // path that can arm it.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Row 11 is cleared.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 5);
                    calendar.set(Calendar.MINUTE, 0);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 131.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 12 is 05:30 today with alarm code 132.
        wtc12.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 30, h = 5;
            int waterid = 12;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Armed for a check before 05:30 with the switch on; an early-morning check of
                    // this box is the only way it gets an alarm from this listener.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Stored ticked with Daily '0'.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Both flags for waterid 12 are set to '0'.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 5);
                    calendar.set(Calendar.MINUTE, 30);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 132.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 13 is 06:00 today with alarm code 133.
        wtc13.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 0, h = 6;
            int waterid = 13;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Example: checked at 05:45 the alarm is set for 06:00; checked at 06:10 the
                    // else branch records the tick only.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Not armed: Daily '0' keeps this row out of the off branch's cancel loop.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Row 13 cleared before cancelling.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 6);
                    calendar.set(Calendar.MINUTE, 0);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 133.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 14 is 06:30 today with alarm code 134.
        wtc14.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 30, h = 6;
            int waterid = 14;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Passes when checked before 06:30 and the switch is on; the alarm is
                    // one-shot, so it covers today only.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Ticked but unscheduled.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Both flags go to '0' for row 14.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 6);
                    calendar.set(Calendar.MINUTE, 30);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 134.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 15 is 07:00 today with alarm code 135.
        wtc15.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 0, h = 7;
            int waterid = 15;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Example: at 06:30:15 with the switch on, the target 07:00:15 is ahead and
                    // code 135 is armed.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Stored with Daily '0' so a switch-on before 07:00 can still arm it.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Row 15 is cleared.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 7);
                    calendar.set(Calendar.MINUTE, 0);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 135.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 16 is 07:30 today with alarm code 136.
        wtc16.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 30, h = 7;
            int waterid = 16;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Armed only if the check happens before 07:30 while the switch is on.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Ticked, no alarm.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Unchecking writes '0' to both flags of row 16.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 7);
                    calendar.set(Calendar.MINUTE, 30);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 136.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 17 is 08:00 today with alarm code 137.
        wtc17.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 0, h = 8;
            int waterid = 17;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Example: checked at 07:55 with the switch on, code 137 fires at 08:00;
                    // checked at 08:00 or later, only the tick is stored.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Daily '0' with the tick kept.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Row 17 cleared.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 8);
                    calendar.set(Calendar.MINUTE, 0);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 137.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 18 is 08:30 today with alarm code 138.
        wtc18.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 30, h = 8;
            int waterid = 18;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Passes for a check before 08:30 with the switch on.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Not armed; recorded as chosen.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Both flags for waterid 18 become '0'.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 8);
                    calendar.set(Calendar.MINUTE, 30);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 138.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 19 is 09:00 today with alarm code 139.
        wtc19.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 0, h = 9;
            int waterid = 19;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Example: at 08:20:05 with the switch on, the target 09:00:05 is ahead and
                    // the row gets Daily '1'.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Ticked without an alarm.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Row 19 cleared.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 9);
                    calendar.set(Calendar.MINUTE, 0);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 139.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 20 is 09:30 today with alarm code 140.
        wtc20.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 30, h = 9;
            int waterid = 20;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Example: checked at 09:29 with the switch on, the alarm is about a minute
                    // away and is still set; at 09:31 it is not.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Daily '0', tick kept.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Row 20 is cleared to '0' and '0'.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 9);
                    calendar.set(Calendar.MINUTE, 30);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 140.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 21 is 10:00 today with alarm code 141.
        wtc21.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 0, h = 10;
            int waterid = 21;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Passes for a check before 10:00 with the switch on; otherwise the else
                    // branch below runs.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Not armed; kept ticked for the master switch.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Row 21 cleared.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 10);
                    calendar.set(Calendar.MINUTE, 0);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 141.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 22 is 10:30 today with alarm code 142.
        wtc22.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 30, h = 10;
            int waterid = 22;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Example: checked at 09:10:42 with the switch on, the target 10:30:42 is
                    // ahead and code 142 is armed.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Stored with Daily '0'.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Both flags for row 22 go to '0'.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 10);
                    calendar.set(Calendar.MINUTE, 30);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 142.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 23 is 11:00 today with alarm code 143.
        wtc23.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 0, h = 11;
            int waterid = 23;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Armed for a check before 11:00 with the switch on.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        // The literal check23 is the same text that check plus waterid gives for
                        // this slot, so this row is written exactly as the armed branch writes it
                        // apart from Daily.
                        contentvalues2.put("checkname", "check23");
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    // Again the literal check23, equal to the built name for waterid 23.
                    contentvalues2.put("checkname", "check23");
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 11);
                    calendar.set(Calendar.MINUTE, 0);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 143.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 24 is 11:30 today with alarm code 144.
        wtc24.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 30, h = 11;
            int waterid = 24;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Example: at 11:00 with the switch on, the 11:30 target is ahead and code 144
                    // is armed; at 11:45 nothing is set.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Ticked but unscheduled.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Row 24 cleared.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 11);
                    calendar.set(Calendar.MINUTE, 30);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 144.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 25 is 12:00 today with alarm code 145.
        wtc25.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 0, h = 12;
            int waterid = 25;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Passes for a check before noon with the switch on.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Daily '0', tick kept.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Both flags of row 25 are cleared.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 12);
                    calendar.set(Calendar.MINUTE, 0);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 145.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 26 is 12:30 today with alarm code 146.
        wtc26.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 30, h = 12;
            int waterid = 26;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Example: checked at 12:29:59 the target 12:30:59 is ahead and passes;
                    // checked at 12:30:10 the target equals now and fails.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Stored as chosen, not armed.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Row 26 cleared.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 12);
                    calendar.set(Calendar.MINUTE, 30);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 146.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 27 is 13:00 today with alarm code 147.
        wtc27.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 0, h = 13;
            int waterid = 27;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Armed for a check before 13:00 while the switch is on.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Ticked with Daily '0'.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Row 27 cleared to '0' and '0'.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 13);
                    calendar.set(Calendar.MINUTE, 0);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 147.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 28 is 13:30 today with alarm code 148.
        wtc28.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 30, h = 13;
            int waterid = 28;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Example: checked at 13:05 with the switch on, the target is 25 minutes ahead
                    // and code 148 is armed.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Not armed; a switch-on before 13:30 can still arm it.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Row 28 cleared.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 13);
                    calendar.set(Calendar.MINUTE, 30);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 148.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 29 is 14:00 today with alarm code 149.
        wtc29.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 0, h = 14;
            int waterid = 29;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Example: at 14:10 this fails because 14:00 has passed, while slot 30's
                    // listener at the same moment would pass.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Ticked, unscheduled.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Both flags for row 29 become '0'.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 14);
                    calendar.set(Calendar.MINUTE, 0);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 149.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 30 is 14:30 today with alarm code 150.
        wtc30.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 30, h = 14;
            int waterid = 30;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Passes for a check before 14:30 with the switch on. Example: at 14:10 the
                    // target is twenty minutes ahead.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Daily '0', tick kept.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Row 30 cleared.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 14);
                    calendar.set(Calendar.MINUTE, 30);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 150.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 31 is 15:00 today with alarm code 151.
        wtc31.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 0, h = 15;
            int waterid = 31;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Armed for a check before 15:00 with the switch on.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Stored ticked without an alarm.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Row 31 cleared.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 15);
                    calendar.set(Calendar.MINUTE, 0);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 151.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 32 is 15:30 today with alarm code 152.
        wtc32.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 30, h = 15;
            int waterid = 32;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Example: checked at 15:00:20 with the switch on, the target 15:30:20 is
                    // ahead and the row records Daily '1'.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Not armed; recorded as chosen.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Both flags for row 32 go to '0'.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 15);
                    calendar.set(Calendar.MINUTE, 30);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 152.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 33 is 16:00 today with alarm code 153.
        wtc33.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 0, h = 16;
            int waterid = 33;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Passes for a check before 16:00 with the switch on.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Daily '0' with the tick kept.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Row 33 cleared.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 16);
                    calendar.set(Calendar.MINUTE, 0);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 153.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 34 is 16:30 today with alarm code 154.
        wtc34.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 30, h = 16;
            int waterid = 34;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Example: at 16:45 this fails because 16:30 has passed; the box still shows
                    // ticked and the row keeps ischecked '1'.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Ticked, no alarm.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Row 34 cleared to '0' and '0'.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 16);
                    calendar.set(Calendar.MINUTE, 30);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 154.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 35 is 17:00 today with alarm code 155.
        wtc35.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 0, h = 17;
            int waterid = 35;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Armed when checked before 17:00 with the switch on.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Stored with Daily '0'.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    // The literal check35 equals check plus waterid for this slot, so the cleared
                    // row carries the same name as elsewhere.
                    contentvalues2.put("checkname", "check35");
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 17);
                    calendar.set(Calendar.MINUTE, 0);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 155.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 36 is 17:30 today with alarm code 156; its box is the last one bound in
        // findviewbyid.
        wtc36.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 30, h = 17;
            int waterid = 36;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Example: checked at 17:00 with the switch on, code 156 fires at 17:30 and
                    // the current seconds.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Not armed; kept ticked.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Row 36 cleared.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 17);
                    calendar.set(Calendar.MINUTE, 30);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 156.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 37 is 18:00 today with alarm code 157.
        wtc37.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 0, h = 18;
            int waterid = 37;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Passes for a check before 18:00 with the switch on.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Ticked but unscheduled.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Both flags of row 37 become '0'.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 18);
                    calendar.set(Calendar.MINUTE, 0);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 157.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 38 is 18:30 today with alarm code 158.
        wtc38.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 30, h = 18;
            int waterid = 38;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Example: checked at 18:29:40 the target 18:30:40 is ahead; checked at
                    // 18:30:40 it equals now and fails.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Daily '0', tick kept.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Row 38 cleared.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 18);
                    calendar.set(Calendar.MINUTE, 30);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 158.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 39 is 19:00 today with alarm code 159.
        wtc39.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 0, h = 19;
            int waterid = 39;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Armed for a check before 19:00 with the switch on.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Ticked, no alarm; a switch-on before 19:00 can still arm it.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Row 39 cleared.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 19);
                    calendar.set(Calendar.MINUTE, 0);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 159.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 40 is 19:30 today with alarm code 160.
        wtc40.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 30, h = 19;
            int waterid = 40;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Example: checked at 19:05 with the switch on, the target is 25 minutes ahead
                    // and code 160 is armed.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Stored as chosen.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Both flags for row 40 go to '0'.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 19);
                    calendar.set(Calendar.MINUTE, 30);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 160.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 41 is 20:00 today with alarm code 161.
        wtc41.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 0, h = 20;
            int waterid = 41;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Passes for a check before 20:00 with the switch on.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Daily '0' with the tick kept.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Row 41 cleared.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 20);
                    calendar.set(Calendar.MINUTE, 0);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 161.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 42 is 20:30 today with alarm code 162.
        wtc42.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 30, h = 20;
            int waterid = 42;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Example: at 20:10 with the switch on, the 20:30 target is ahead and code 162
                    // is armed.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Ticked but unscheduled.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Row 42 cleared to '0' and '0'.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 20);
                    calendar.set(Calendar.MINUTE, 30);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 162.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 43 is 21:00 today with alarm code 163.
        wtc43.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 0, h = 21;
            int waterid = 43;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Armed for a check before 21:00 while the switch is on.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Not armed; kept ticked.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Row 43 cleared.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 21);
                    calendar.set(Calendar.MINUTE, 0);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 163.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 44 is 21:30 today with alarm code 164.
        wtc44.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 30, h = 21;
            int waterid = 44;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Example: checked at 21:40 this fails; checked at 21:20 with the switch on it
                    // passes.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Daily '0', tick kept.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Both flags for row 44 become '0'.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 21);
                    calendar.set(Calendar.MINUTE, 30);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 164.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 45 is 22:00 today with alarm code 165.
        wtc45.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 0, h = 22;
            int waterid = 45;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Example: at 22:15 this fails because 22:00 has passed, even with the switch
                    // on.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Ticked, no alarm.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Row 45 cleared.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 22);
                    calendar.set(Calendar.MINUTE, 0);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 165.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 46 is 22:30 today with alarm code 166.
        wtc46.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 30, h = 22;
            int waterid = 46;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Example: at 22:15 with the switch on, the 22:30 target is ahead and code 166
                    // is armed.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Stored as chosen with Daily '0'.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Row 46 cleared.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 22);
                    calendar.set(Calendar.MINUTE, 30);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 166.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 47 is 23:00 today with alarm code 167.
        wtc47.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 0, h = 23;
            int waterid = 47;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Passes for a check before 23:00 with the switch on.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Not armed; kept ticked.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Both flags for row 47 become '0'.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 23);
                    calendar.set(Calendar.MINUTE, 0);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 167.
                    am.cancel(pendingIntent1);
                }
            }
        });

        // Slot 48 is 23:30 today with alarm code 168, the highest code in this block.
        wtc48.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            int m = 30, h = 23;
            int waterid = 48;
            String sTitle = "Water Reminder";
            String sBody = "Drink Water";

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, h);
                    calendar.set(Calendar.MINUTE, m);

                    Calendar curtime = Calendar.getInstance();
                    // Example: checked at 23:10 with the switch on, the target is twenty minutes
                    // ahead and passes; a check after 23:30 never arms this slot on the same day,
                    // because the target is never moved to tomorrow.
                    if (calendar.getTimeInMillis() > curtime.getTimeInMillis() && waterreminder_onoff.isOn()) {
                        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
                        intent.putExtra("title", sTitle);
                        intent.putExtra("body", sBody);
                        intent.putExtra("type", "waterreminder");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), alarmid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }

                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "1");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    } else {
                        // Ticked without an alarm.
                        pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues contentvalues2 = new ContentValues();
                        contentvalues2.put("checkname", "check" + waterid);
                        contentvalues2.put("Daily", "0");
                        contentvalues2.put("ischecked", "1");
                        DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                        pa_db.close();
                    }
                } else {
                    // Row 48 cleared to '0' and '0'.
                    pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    ContentValues contentvalues2 = new ContentValues();
                    contentvalues2.put("checkname", "check" + waterid);
                    contentvalues2.put("Daily", "0");
                    contentvalues2.put("ischecked", "0");
                    DB.update(pa_db, "WaterReminder", contentvalues2, waterid, "waterid");
                    pa_db.close();

                    int alarmid = (waterid + 120);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.set(Calendar.HOUR_OF_DAY, 23);
                    calendar.set(Calendar.MINUTE, 30);

                    Log.e("alarmid3", "0");
                    Log.e("alarmid4", "30");
                    Intent inte = new Intent(getActivity(), AlarmReceiver.class);
                    inte.putExtra("title", sTitle);
                    inte.putExtra("body", sBody);
                    inte.putExtra("type", "waterreminder");

                    PendingIntent pendingIntent1 = PendingIntent.getBroadcast(getActivity(), alarmid, inte, PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    // Cancels code 168.
                    am.cancel(pendingIntent1);
                }
            }
        });

    }

    /**
     * Returns today's date as two-digit day, two-digit month and four-digit year joined by
     * hyphens, in the device's default locale and time zone; the master switch writes this string
     * into curdate.
     */
    public String getcurrentdate() {
        // A new formatter is built on each call; the pattern uses numeric fields only, so the
        // locale changes only the digits used, not the field order.
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        inputFormat.setTimeZone(TimeZone.getDefault());
        Date date = new Date();
        // Formats the current instant, so the result changes at local midnight.
        String formattedDate = inputFormat.format(date);
        return formattedDate;
    }

}
