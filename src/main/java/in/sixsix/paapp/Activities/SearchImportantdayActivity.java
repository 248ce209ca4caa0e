/*
 * Shows the current user's saved important days from the local SQLite database as a searchable
 * list, and lets a left swipe delete one after a confirmation dialog. onCreate finds the views,
 * then loads every ImportatntDays row for the user id kept in preferences into impdetails. Until
 * the first search, that list is both the full list and the adapter's list. Typing in the search
 * box filters the full list by each entry's text and gives the adapter a separate copy. A swipe
 * takes its position from the adapter's current list, so a delete removes the row from the table
 * and from both lists.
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

import in.sixsix.paapp.Model.Response.ImportantDaysResponseModel;
import in.sixsix.paapp.R;
import in.sixsix.paapp.Utilities.PreferenceConnector;

import java.util.ArrayList;
import java.util.List;

public class SearchImportantdayActivity extends Activity {


    ImageView back;
    EditText search_imp;
    RecyclerView all_impdays_recycler;
    RecyclerViewImportantdayAdapter importantdayAdapter;
    /**
     * Opened again for each read or delete; getimpdays closes it after reading.
     */
    SQLiteDatabase pa_db;
    String userid;
    /**
     * Holds every important day loaded for the user. Searches always filter this list, so rows
     * deleted here stay gone when the search text changes or is cleared.
     */
    ArrayList<ImportantDaysResponseModel.importantdaysdetails> impdetails = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // findviewbyid must run before oncreate, because getimpdays sets the adapter and the
        // search listener on those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchimportantdays);
        findviewbyid();
        oncreate();
        onclicklistener();
    }

    public void findviewbyid() {
        back = (ImageView) findViewById(R.id.back);
        search_imp = (EditText) findViewById(R.id.search_imp);
        all_impdays_recycler = (RecyclerView) findViewById(R.id.all_impdays_recycler);
    }

    public void oncreate(){
        // When no user id is saved the default is an empty string, and only rows with that user_id
        // value are read.
        userid = PreferenceConnector.readString(this, PreferenceConnector.userid, "");
        getimpdays();

        // With drag flags of 0 and only the LEFT swipe direction, rows cannot be reordered and
        // only a left swipe starts a delete.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

                // The position belongs to the adapter's current list, which after a search is the
                // filtered copy, not impdetails.
                final int position = viewHolder.getAdapterPosition(); //gets the position of current view holder
                if (i == ItemTouchHelper.LEFT){ //if swipe left

                    AlertDialog.Builder builder = new AlertDialog.Builder(SearchImportantdayActivity.this); //alert for confirm to delete
                    builder.setMessage(getResources().getString(R.string.suredelete)); //set message

                    builder.setPositiveButton(getResources().getString(R.string.remover), new DialogInterface.OnClickListener() { //when click on DELETE
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // The row shown at this position is removed from the ImportatntDays table
                            // by its imp_id, then from the backing list and the shown list, and
                            // last from the view.
                            ImportantDaysResponseModel.importantdaysdetails item = importantdayAdapter.datumList.get(position);
                            pa_db = openOrCreateDatabase("personalAssistant_db",
                                    MODE_PRIVATE, null);
                            String imp_id = item.getImp_id();
                            // The id is passed as a bound argument. The database opened above
                            // stays open after this delete.
                            pa_db.execSQL("delete from ImportatntDays where imp_id=?;", new Object[]{imp_id});
                            // impdetails is always updated, so the deleted day cannot return when
                            // the filter runs again on the next keystroke.
                            impdetails.remove(item);
                            // Before any search the adapter's list is impdetails itself, and the
                            // item is already gone from it. After a search it is a separate copy
                            // and needs its own removal.
                            if (importantdayAdapter.datumList != impdetails) {
                                importantdayAdapter.datumList.remove(item);
                            }
                            importantdayAdapter.notifyItemRemoved(position);
                        }
                    }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel leaves the item in the list, so redrawing it slides the
                            // swiped row back into view.
                            importantdayAdapter.notifyItemChanged(position);    //notifies the RecyclerView Adapter that the item at this position must be drawn again.
                            importantdayAdapter.notifyItemRangeChanged(position, importantdayAdapter.getItemCount());   //notifies the RecyclerView Adapter that positions of element in adapter has been changed from position(removed element index to end of list), please update it.
                        }
                    }).show();  //show alert dialog
                }
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(all_impdays_recycler);
    }

    /**
     * The back image calls the same path as the system back button.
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
     * Reloads impdetails from the table, then wires the adapter and search listener only when rows
     * exist. With an empty table the recycler view has no adapter and the search box has no
     * listener.
     */
    public void getimpdays(){
        // Clearing first stops a second call from doubling the rows.
        impdetails.clear();
        pa_db = openOrCreateDatabase("personalAssistant_db",
                MODE_PRIVATE, null);
        // The table name is spelled as stored. Columns are read by index as id, user_id, text,
        // title, month number, and day number, so their order in the table must match.
        Cursor c = pa_db.rawQuery("SELECT  * FROM ImportatntDays where user_id = ?", new String[]{userid});
        Log.e("count", "" + c.getCount());
        if (c != null ) {
            if  (c.getCount() > 0) {
                // An empty cursor makes moveToFirst return false, so the do-while body never runs
                // on it.
                if (c.moveToFirst()) {
                    do {
                        String imp_id = c.getString(0);
                        String user_id = c.getString(1);
                        String name = c.getString(2);
                        String title = c.getString(3);
                        Integer monthday = c.getInt(4);
                        Integer dateday = c.getInt(5);

                        ImportantDaysResponseModel.importantdaysdetails tsk = new ImportantDaysResponseModel.importantdaysdetails(imp_id, user_id, name
                                , title, monthday, dateday);
                        impdetails.add(tsk);
                    } while (c.moveToNext());

                }
            }
        }
        c.close();
        pa_db.close();
        if (impdetails.size() > 0){
            // The adapter shares impdetails by reference until setFilter gives it its own copy.
            importantdayAdapter = new RecyclerViewImportantdayAdapter(SearchImportantdayActivity.this, impdetails);
            all_impdays_recycler.setLayoutManager(new LinearLayoutManager(SearchImportantdayActivity.this));
            all_impdays_recycler.setAdapter(importantdayAdapter);
            search_imp.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Runs on each change to the box. Erasing all text gives an empty query, which
                    // matches every entry.
                    String text = search_imp.getText().toString();
                    List<ImportantDaysResponseModel.importantdaysdetails> filteredModelList = filter1(impdetails, text);
                    importantdayAdapter.setFilter(filteredModelList);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else {
            // Logs 0 when nothing is saved for this user.
            Log.e("dailytracker", impdetails.size() + "");
        }
    }

    /**
     * Keeps, in input order, each entry whose text contains the query, ignoring case in the
     * default locale. For example, "exam" matches "Final Exam" but not "Exit".
     */
    private List<ImportantDaysResponseModel.importantdaysdetails> filter1(List<ImportantDaysResponseModel.importantdaysdetails> models, String query) {
        query = query.toLowerCase();
        final List<ImportantDaysResponseModel.importantdaysdetails> filteredModelList = new ArrayList<>();
        for (ImportantDaysResponseModel.importantdaysdetails model: models) {
            final String text = model.getTxt().toLowerCase();
            if (text.contains(query)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    /**
     * Binds important-day rows to the importantdays_list layout. It starts on the activity's full
     * list and moves to a private filtered copy after the first search.
     */
    public class RecyclerViewImportantdayAdapter extends RecyclerView.Adapter<RecyclerViewImportantdayAdapter.ListItemViewHolder> {
        List<ImportantDaysResponseModel.importantdaysdetails> datumList = new ArrayList<>();
        Activity context;

        /**
         * Stores the given list by reference, so changes made through the adapter reach the
         * caller's list.
         */
        public RecyclerViewImportantdayAdapter(Activity context, List<ImportantDaysResponseModel.importantdaysdetails> datumList) {
            this.context = context;
            this.datumList = datumList;
        }

        @Override
        public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.importantdays_list, parent, false);

            return new ListItemViewHolder(view);
        }

        /**
         * Hides the indicator, shows the entry's text, and builds the date from the month's string
         * resource plus the day number. For example, month 12 and day 25 gives the Dec string
         * followed by "25".
         */
        @Override
        public void onBindViewHolder(final ListItemViewHolder viewHolder, final int position) {
            viewHolder.imp_listname.setText(datumList.get(position).getTxt());
            viewHolder.impindicator.setVisibility(View.GONE);
            // Only months 1 through 12 set the date text; other values leave the date view as it
            // was.
            if (datumList.get(position).getMonthday() == 1){
                viewHolder.imp_listdate.setText(getResources().getString(R.string.Jan)+datumList.get(position).getDateday());
            } else if (datumList.get(position).getMonthday() == 2){
                viewHolder.imp_listdate.setText(getResources().getString(R.string.Feb)+datumList.get(position).getDateday());
            } else if (datumList.get(position).getMonthday() == 3){
                viewHolder.imp_listdate.setText(getResources().getString(R.string.March)+datumList.get(position).getDateday());
            } else if (datumList.get(position).getMonthday() == 4){
                viewHolder.imp_listdate.setText(getResources().getString(R.string.April)+datumList.get(position).getDateday());
            } else if (datumList.get(position).getMonthday() == 5){
                viewHolder.imp_listdate.setText(getResources().getString(R.string.May)+datumList.get(position).getDateday());
            } else if (datumList.get(position).getMonthday() == 6){
                viewHolder.imp_listdate.setText(getResources().getString(R.string.June)+datumList.get(position).getDateday());
            } else if (datumList.get(position).getMonthday() == 7){
                viewHolder.imp_listdate.setText(getResources().getString(R.string.July)+datumList.get(position).getDateday());
            } else if (datumList.get(position).getMonthday() == 8){
                viewHolder.imp_listdate.setText(getResources().getString(R.string.Aug)+datumList.get(position).getDateday());
            } else if (datumList.get(position).getMonthday() == 9){
                viewHolder.imp_listdate.setText(getResources().getString(R.string.Sep)+datumList.get(position).getDateday());
            } else if (datumList.get(position).getMonthday() == 10){
                viewHolder.imp_listdate.setText(getResources().getString(R.string.Oct)+datumList.get(position).getDateday());
            } else if (datumList.get(position).getMonthday() == 11){
                viewHolder.imp_listdate.setText(getResources().getString(R.string.Nov)+datumList.get(position).getDateday());
            } else if (datumList.get(position).getMonthday() == 12){
                viewHolder.imp_listdate.setText(getResources().getString(R.string.Dec)+datumList.get(position).getDateday());
            }
        }

        @Override
        public int getItemCount() {
            return datumList.size();
        }

        /**
         * Replaces the shown list with a new copy of the filtered entries, then redraws all rows.
         */
        public void setFilter(List<ImportantDaysResponseModel.importantdaysdetails> countryModels) {
            datumList = new ArrayList<>();
            datumList.addAll(countryModels);
            notifyDataSetChanged();
        }

        public final class ListItemViewHolder extends RecyclerView.ViewHolder {
            TextView imp_listname, imp_listdate;
            ImageView impindicator;

            public ListItemViewHolder(View itemView) {
                super(itemView);

                impindicator = (ImageView) itemView.findViewById(R.id.impindicator);
                imp_listname = (TextView) itemView.findViewById(R.id.imp_listname);
                imp_listdate = (TextView) itemView.findViewById(R.id.imp_listdate);
            }
        }
    }


}
