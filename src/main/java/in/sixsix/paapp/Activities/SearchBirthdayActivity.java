/*
 * Shows the current user's saved birthdays from the local SQLite database as a searchable list,
 * and lets a left swipe delete one after a confirmation dialog. onCreate finds the views, then
 * loads every Birthday row for the user id stored in preferences into birthdaydetails. Until the
 * first search, that list is both the full list and the adapter's own list. Typing in the search
 * box filters the full list by name and hands a copy to the adapter, so the two lists are separate
 * objects from then on. A swipe reads its position in whichever list the adapter holds, so a
 * delete must update both lists and the table.
 */
package in.sixsix.paapp.Activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.sixsix.paapp.Model.Response.BirthdayResponseModel;
import in.sixsix.paapp.R;
import in.sixsix.paapp.Utilities.PreferenceConnector;

import java.util.ArrayList;
import java.util.List;

public class SearchBirthdayActivity extends Activity {


    EditText search_name;
    RecyclerView all_birthday_recycler;
    RecyclerViewbirthdayAdapter viewbirthdayAdapter;
    ImageView back;
    /**
     * Full set of the user's birthdays as read from the database. Every search filters this list,
     * never the shown one, so clearing the search box brings back every row that has not been
     * deleted.
     */
    ArrayList<BirthdayResponseModel.birthdaydetails> birthdaydetails = new ArrayList<>();
    /**
     * Opened again for each read or delete; getbirthday closes it after reading.
     */
    SQLiteDatabase pa_db;
    String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be found before oncreate runs, because loading the list sets the adapter on
        // the recycler view and the listener on the search box.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_birthday);
        findviewbyid();
        oncreate();
        onclicklistener();
    }

    public void findviewbyid() {
        search_name = (EditText) findViewById(R.id.search_name);
        all_birthday_recycler = (RecyclerView) findViewById(R.id.all_birthday_recycler);
        back = (ImageView) findViewById(R.id.back);
    }

    public void oncreate(){
        // An empty string is read when no user id is saved, and the query then matches only rows
        // whose user_id equals that value.
        userid = PreferenceConnector.readString(this, PreferenceConnector.userid, "");
        getbirthday();

        // Drag flags of 0 turn off reordering and only a left swipe is accepted, so onMove is
        // never needed and returns false.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

                // This position indexes the adapter's current list, which is the filtered copy
                // once a search has run.
                final int position = viewHolder.getAdapterPosition(); //gets the position of current view holder
                if (i == ItemTouchHelper.LEFT){ //if swipe left

                    AlertDialog.Builder builder = new AlertDialog.Builder(SearchBirthdayActivity.this); //alert for confirm to delete
                    builder.setMessage(getResources().getString(R.string.suredelete)); //set message

                    builder.setPositiveButton(getResources().getString(R.string.remover), new DialogInterface.OnClickListener() { //when click on DELETE
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // The item shown at this position is removed from the adapter's list,
                            // from the full list, from the view, and from the Birthday table by
                            // its birth_id.
                            BirthdayResponseModel.birthdaydetails item = viewbirthdayAdapter.datumList.remove(position);
                            // The two lists are the same object until setFilter runs, and then
                            // removing the item once is enough. After a search, the item must also
                            // leave the full list, or the next keystroke's filter would bring it
                            // back.
                            if (viewbirthdayAdapter.datumList != birthdaydetails) birthdaydetails.remove(item);
                            viewbirthdayAdapter.notifyItemRemoved(position);
                            pa_db = openOrCreateDatabase("personalAssistant_db",
                                    MODE_PRIVATE, null);
                            String bith_id = item.getBirth_id();
                            // The id is bound as an argument rather than joined into the SQL text.
                            // The connection opened just above is left open after the delete.
                            pa_db.execSQL("delete from Birthday where birth_id=?;", new Object[]{bith_id});
                        }
                    }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The swiped row stays in the adapter's list, so redrawing it moves it
                            // back into place after the swipe animation.
                            viewbirthdayAdapter.notifyItemChanged(position);    //notifies the RecyclerView Adapter that the item at this position must be drawn again.
                            viewbirthdayAdapter.notifyItemRangeChanged(position, viewbirthdayAdapter.getItemCount());   //notifies the RecyclerView Adapter that positions of element in adapter has been changed from position(removed element index to end of list), please update it.
                        }
                    }).show();  //show alert dialog
                }
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(all_birthday_recycler);
    }

    /**
     * Rebuilds birthdaydetails from the table, then sets up the adapter and the search listener
     * only if at least one row came back. With no rows, the recycler view gets no adapter and
     * typing in the search box does nothing.
     */
    public void getbirthday(){
        // Clearing first keeps a repeated call from adding the same rows twice.
        birthdaydetails.clear();
        pa_db = openOrCreateDatabase("personalAssistant_db",
                MODE_PRIVATE, null);
        // Columns are read below by position: birth_id, user_id, name, title, month number, and
        // day number, in that order, so the table's column order must match.
        Cursor c = pa_db.rawQuery("SELECT  * FROM Birthday where user_id = ?", new String[]{userid});
        Log.e("count", "" + c.getCount());
        if (c != null) {
            if (c.getCount() > 0) {
                // moveToFirst returns false on an empty cursor, which keeps the do-while from
                // reading a row that is not there.
                if (c.moveToFirst()) {
                    do {
                        String birth_id = c.getString(0);
                        String user_id = c.getString(1);
                        String name = c.getString(2);
                        String title = c.getString(3);
                        Integer monthday = c.getInt(4);
                        Integer dateday = c.getInt(5);

                        BirthdayResponseModel.birthdaydetails tsk = new BirthdayResponseModel.birthdaydetails(birth_id, user_id, name
                                , title, monthday, dateday);
                        birthdaydetails.add(tsk);
                    } while (c.moveToNext());

                }
            }
        }
        c.close();
        pa_db.close();
        // The adapter is given birthdaydetails itself, not a copy, so until a search runs, a
        // delete through the adapter also changes the full list.
        if (birthdaydetails.size() > 0){
            viewbirthdayAdapter = new RecyclerViewbirthdayAdapter(SearchBirthdayActivity.this, birthdaydetails);
            all_birthday_recycler.setLayoutManager(new LinearLayoutManager(SearchBirthdayActivity.this));
            all_birthday_recycler.setAdapter(viewbirthdayAdapter);
            search_name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The filter runs on every character typed or erased. An empty box matches
                    // every name, because any string contains the empty string.
                    String text = search_name.getText().toString();
                    List<BirthdayResponseModel.birthdaydetails> filteredModelList = filter1(birthdaydetails, text);
                    viewbirthdayAdapter.setFilter(filteredModelList);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        } else {
            // Logs a count of 0 when the user has no birthdays saved.
            Log.e("dailytracker", birthdaydetails.size() + "");
        }
    }

    /**
     * Binds birthday rows to the birthdaylist layout. The list it shows starts as the activity's
     * full list and is swapped for a filtered copy by setFilter.
     */
    public class RecyclerViewbirthdayAdapter extends RecyclerView.Adapter<RecyclerViewbirthdayAdapter.ListItemViewHolder> {
        List<BirthdayResponseModel.birthdaydetails> datumList = new ArrayList<>();
        Activity context;

        /**
         * The list passed in is kept by reference, not copied.
         */
        public RecyclerViewbirthdayAdapter(Activity context, List<BirthdayResponseModel.birthdaydetails> datumList) {
            this.context = context;
            this.datumList = datumList;
        }

        @Override
        public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.birthdaylist, parent, false);

            return new ListItemViewHolder(view);
        }

        /**
         * Shows the name, and a date made from the month's resource string with the day number
         * appended. For example, month 3 and day 14 gives the March string followed by "14".
         */
        @Override
        public void onBindViewHolder(final ListItemViewHolder viewHolder, final int position) {
            viewHolder.birthday_listname.setText(datumList.get(position).getName());
            // Only month numbers 1 through 12 set the date text; any other value leaves the date
            // view untouched.
            if (datumList.get(position).getMonthday() == 1){
                viewHolder.birthday_listdate.setText(getResources().getString(R.string.Jan)+datumList.get(position).getDateday());
            } else if (datumList.get(position).getMonthday() == 2){
                viewHolder.birthday_listdate.setText(getResources().getString(R.string.Feb)+datumList.get(position).getDateday());
            } else if (datumList.get(position).getMonthday() == 3){
                viewHolder.birthday_listdate.setText(getResources().getString(R.string.March)+datumList.get(position).getDateday());
            } else if (datumList.get(position).getMonthday() == 4){
                viewHolder.birthday_listdate.setText(getResources().getString(R.string.April)+datumList.get(position).getDateday());
            } else if (datumList.get(position).getMonthday() == 5){
                viewHolder.birthday_listdate.setText(getResources().getString(R.string.May)+datumList.get(position).getDateday());
            } else if (datumList.get(position).getMonthday() == 6){
                viewHolder.birthday_listdate.setText(getResources().getString(R.string.June)+datumList.get(position).getDateday());
            } else if (datumList.get(position).getMonthday() == 7){
                viewHolder.birthday_listdate.setText(getResources().getString(R.string.July)+datumList.get(position).getDateday());
            } else if (datumList.get(position).getMonthday() == 8){
                viewHolder.birthday_listdate.setText(getResources().getString(R.string.Aug)+datumList.get(position).getDateday());
            } else if (datumList.get(position).getMonthday() == 9){
                viewHolder.birthday_listdate.setText(getResources().getString(R.string.Sep)+datumList.get(position).getDateday());
            } else if (datumList.get(position).getMonthday() == 10){
                viewHolder.birthday_listdate.setText(getResources().getString(R.string.Oct)+datumList.get(position).getDateday());
            } else if (datumList.get(position).getMonthday() == 11){
                viewHolder.birthday_listdate.setText(getResources().getString(R.string.Nov)+datumList.get(position).getDateday());
            } else if (datumList.get(position).getMonthday() == 12){
                viewHolder.birthday_listdate.setText(getResources().getString(R.string.Dec)+datumList.get(position).getDateday());
            }
            // The indicator image is hidden for every row in this search list.
            viewHolder.birthindicator.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return datumList.size();
        }

        /**
         * Copies the filtered list into a new list instead of keeping the caller's list, then
         * redraws every row.
         */
        public void setFilter(List<BirthdayResponseModel.birthdaydetails> countryModels) {
            datumList = new ArrayList<>();
            datumList.addAll(countryModels);
            notifyDataSetChanged();
        }

        public final class ListItemViewHolder extends RecyclerView.ViewHolder {
            TextView birthday_listname, birthday_listdate;
            ImageView birthindicator;

            public ListItemViewHolder(View itemView) {
                super(itemView);

                birthindicator = (ImageView) itemView.findViewById(R.id.birthindicator);
                birthday_listname = (TextView) itemView.findViewById(R.id.birthday_listname);
                birthday_listdate = (TextView) itemView.findViewById(R.id.birthday_listdate);
            }
        }
    }

    /**
     * The back image acts like the system back button.
     */
    public void onclicklistener(){
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Case-insensitive substring match on the name, keeping the order of the input list. For
     * example, the query "Ann" becomes "ann" and matches "Joanna" but not "Anita".
     */
    private List<BirthdayResponseModel.birthdaydetails> filter1(List<BirthdayResponseModel.birthdaydetails> models, String query) {
        // Both sides are lowered with the default locale before they are compared.
        query = query.toLowerCase();
        final List<BirthdayResponseModel.birthdaydetails> filteredModelList = new ArrayList<>();
        for (BirthdayResponseModel.birthdaydetails model: models) {
            final String text = model.getName().toLowerCase();
            if (text.contains(query)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

}
