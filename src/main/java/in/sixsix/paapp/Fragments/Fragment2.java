package in.sixsix.paapp.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.github.angads25.toggle.widget.LabeledSwitch;

import in.sixsix.paapp.R;

/**
 * Screen for the water reminder: a master on/off switch and 48 check boxes, wtc1 to wtc48, whose
 * checked state is restored from the WaterReminder table.
 */
public class Fragment2 extends Fragment  {
    View rootview;


    SQLiteDatabase pa_db;

    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    LabeledSwitch waterreminder_onoff;

    CheckBox wtc1,wtc2,wtc3,wtc4,wtc5,wtc6,wtc7,wtc8,wtc9,wtc10,wtc11,wtc12,wtc13,wtc14,wtc15,wtc16,wtc17,wtc18,wtc19,wtc20,wtc21,wtc22,wtc23,wtc24,wtc25,wtc26,wtc27,wtc28,wtc29,wtc30,wtc31,wtc32,wtc33,wtc34,wtc35,wtc36,wtc37,wtc38,wtc39,wtc40,wtc41,wtc42,wtc43,wtc44,wtc45,wtc46,wtc47,wtc48;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         // attachToRoot is false because the fragment manager adds the returned view to the
         // container itself; attaching here as well would fail when the view is added.
         rootview=inflater.inflate(R.layout.fragment2,container,false);


        // Both fields use the "personalassistant" file, so values written through editor are the
        // ones read back through preferences.
        preferences=getActivity().getSharedPreferences("personalassistant", Context.MODE_PRIVATE);
        editor=getActivity().getSharedPreferences("personalassistant",Context.MODE_PRIVATE).edit();

        // findviewbyid must run first; oncreate calls setOn and setChecked on the fields it
        // assigns and would throw a NullPointerException on unset views.
        findviewbyid();
        oncreate();
        onclicklistener();

        return rootview;
    }

    /**
     * Binds the switch and the 48 check boxes, then reads every WaterReminder row only to write it
     * to the log. Nothing from this query changes the views.
     */
    public void findviewbyid(){


        waterreminder_onoff=rootview.findViewById(R.id.waterreminder_onoff);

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
        // The lookups are independent, so their order here does not matter; wtc36 and wtc46 are
        // bound further down.
        wtc37=rootview.findViewById(R.id.wtc37);
        wtc38=rootview.findViewById(R.id.wtc38);
        wtc39=rootview.findViewById(R.id.wtc39);
        wtc40=rootview.findViewById(R.id.wtc40);
        wtc41=rootview.findViewById(R.id.wtc41);
        wtc42=rootview.findViewById(R.id.wtc42);
        wtc43=rootview.findViewById(R.id.wtc43);
        wtc44=rootview.findViewById(R.id.wtc44);
        wtc45=rootview.findViewById(R.id.wtc45);
        wtc47=rootview.findViewById(R.id.wtc47);
        wtc48=rootview.findViewById(R.id.wtc48);
        wtc46=rootview.findViewById(R.id.wtc46);
        wtc36=rootview.findViewById(R.id.wtc36);


        // The database is opened here and closed again at the end of this method, so oncreate has
        // to open it anew.
        pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE,null);

        Cursor rsetq1= pa_db.rawQuery("SELECT * FROM WaterReminder  ", null);
        if (rsetq1 != null && rsetq1.getCount() > 0) {

            if (rsetq1.moveToFirst()) {
                do {


                    // Columns are read by position from SELECT *, so they follow the table's
                    // column order: 0 id, 1 name, 2 label, 3 the checked flag, 4 a further text
                    // column. Adding or reordering table columns shifts these indexes.
                    String checkname = "" + rsetq1.getString(4);
                    Integer id = rsetq1.getInt(0);
                    String  name= rsetq1.getString(1);
                    String  label= rsetq1.getString(2);
                    Log.e("is", "" + rsetq1.getString(3));

                    Log.e("checkname", "" + name + id);



                }
                while (rsetq1.moveToNext());//moveToNext


            }

        }

        rsetq1.close();
        pa_db.close();

    }

    /**
     * Restores the saved state onto freshly inflated views. It only ever sets boxes to checked, so
     * any box whose row is not marked '1' keeps whatever state the layout gives it.
     */
    public void oncreate(){

        // A missing "waterreminder" key defaults to true, so the switch shows as on until a false
        // value has been stored.
        if(preferences.getBoolean("waterreminder",true)==true){
            waterreminder_onoff.setOn(true);
        }else{
            waterreminder_onoff.setOn(false);
        }


       pa_db=getActivity().openOrCreateDatabase("personalAssistant_db",Context.MODE_PRIVATE,null);

        // Only rows whose ischecked compares equal to '1' are returned; rows with NULL or any
        // other value are skipped and their boxes are left as inflated.
        Cursor rsetq= pa_db.rawQuery("SELECT * FROM WaterReminder where  " +
                "ischecked='"+"1"+"' ", null);
        Log.e("allrows",""+rsetq.getCount());
        if (rsetq != null && rsetq.getCount() > 0) {

            if (rsetq.moveToFirst()) {
                do {


                    String checkname = "" + rsetq.getString(4);
                    Integer id = rsetq.getInt(0);
                    String  name= rsetq.getString(1);
                    String  label= rsetq.getString(2);
                    String  is= rsetq.getString(3);
                    Log.e("is", "" + is);

                    Log.e("Daily", "" + label + id);
                // The WHERE clause already limits rows to ischecked '1', so this test passes for
                // every row reached here, and getString(3) cannot be null because a NULL value
                // fails that comparison.
                if(is.equalsIgnoreCase("1")){
                    Log.e("aaw", "" + id);



                        // Row id n maps to box wtcn, for example id 12 checks wtc12. Ids outside 1
                        // to 48 match no case and are ignored without error. Duplicate ids only
                        // check the same box again.
                        switch (id) {
                            case 1:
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
                                wtc48.setChecked(true);
                                break;
                        }

                    }

                }
                while (rsetq.moveToNext());//moveToNext


            }

        }
        // Cursor and database are both closed before returning, so each later call opens its own
        // connection.
        rsetq.close();
        pa_db.close();
    }

}
