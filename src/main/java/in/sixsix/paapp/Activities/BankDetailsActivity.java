/*
 * Lists, adds and deletes the current user's saved bank accounts, which are kept in the
 * BankDetails table of a local SQLite database. onCreate looks up the views first. Then oncreate
 * opens the database, reads the user id from preferences and fills the shared bankdetails list
 * through getbankdetails, which also builds the adapter. After that it sets up the welcome panel
 * and attaches a left-swipe handler. The add dialog inserts a row and re-runs oncreate to reload
 * the list, while swipe and icon deletes remove the row both from the table and from the list the
 * adapter shows.
 */
package in.sixsix.paapp.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.sixsix.paapp.Model.Response.BankDetailsResponseModel;
import in.sixsix.paapp.R;
import in.sixsix.paapp.Utilities.DB;
import in.sixsix.paapp.Utilities.PreferenceConnector;
import in.sixsix.paapp.Utilities.SwipeToDeleteCallback;

import java.util.ArrayList;
import java.util.List;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

public class BankDetailsActivity extends Activity {

    /**
     * Reopened by every method that reads or writes the table; getbankdetails closes it after each
     * read.
     */
    SQLiteDatabase pa_db;
    RecyclerView bankdetails_list;
    /**
     * Rows for the current user in query order, cleared and refilled by getbankdetails; the
     * adapter holds this same list object, so a position here names the same row as in the
     * adapter.
     */
    ArrayList<BankDetailsResponseModel.bankdetails> bankdetails = new ArrayList<>();
    RecyclerViewcbankdetailsAdapter bankdetailadapter;
    ImageView backarrow;
    Button add_new_bank_details;
    LinearLayout main_lnr, welcomebank;
    /**
     * Refreshed from preferences on each oncreate run and bound as the query argument in
     * getbankdetails.
     */
    String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankdetails);
        // Must run before oncreate and onclicklistener, because both use the views looked up here.
        findviewbyid();
        oncreate();
        onclicklistener();

    }


    public void findviewbyid() {
        backarrow = findViewById(R.id.back_bank);
        add_new_bank_details = findViewById(R.id.add_new_bank_details);
        bankdetails_list = findViewById(R.id.bankdetails_list);
        welcomebank = findViewById(R.id.welcomebank);
    }

    /**
     * Shows a showcase guide over the view with the given layout id, with set text sizes, and
     * dismisses it on a tap anywhere.
     */
    private void ShowIntro(String title, String subTitle, int layoutId, int id) {
        new GuideView.Builder(this)
                .setTitle(title)
                .setContentText(subTitle)
                .setTargetView(findViewById(layoutId))
                .setContentTextSize(12)
                .setTitleTextSize(14)
                .setDismissType(DismissType.anywhere)
                .setGuideListener(new GuideListener() {
                    @Override
                    public void onDismiss(View view) {
                    }
                })
                .build()
                .show();
    }

    public void onclicklistener() {

        add_new_bank_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insertbankdeatilsBottomSheet();
            }
        });

        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void oncreate() {
        pa_db = openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
        userid = PreferenceConnector.readString(this, PreferenceConnector.userid, "");
        getbankdetails();

        // The welcome check only runs until the "bank" flag is stored; once it exists this whole
        // block is skipped and the panel keeps the visibility the layout gives it.
        SharedPreferences getPrefs = getSharedPreferences("personalassistant", MODE_PRIVATE);
        if (!getPrefs.contains("bank")) {
            // The first load that finds at least one account hides the panel and stores the flag,
            // so the panel is not shown again on later visits.
            if (bankdetails.size() > 0) {
                welcomebank.setVisibility(View.GONE);
                SharedPreferences.Editor editor = getSharedPreferences("personalassistant", MODE_PRIVATE).edit();
                editor.putBoolean("bank", true);
                editor.commit();
            } else {
                welcomebank.setVisibility(View.VISIBLE);
            }
        }


        // The 0 drag flags and the false from onMove allow no dragging, so the only gesture
        // handled is a left swipe.
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0,ItemTouchHelper.LEFT)
        {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // Captured at swipe time and used later by both dialog buttons, so it must still
                // match the row when a button is pressed.
                int position = viewHolder.getAdapterPosition();

                if(direction==ItemTouchHelper.LEFT){

                    AlertDialog.Builder builder = new AlertDialog.Builder(BankDetailsActivity.this);
                    builder.setMessage(getResources().getString(R.string.suredelete));

                    builder.setPositiveButton(getResources().getString(R.string.remover), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // User clicked YES button

                            bankdetailadapter.notifyItemRemoved(position);
                            pa_db = openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                            // The bank id is read before the list entry is removed, so the delete
                            // hits the swiped row and not the one that slides into its place.
                            String strtoDeleteKey = bankdetails.get(position).getBankid();
                            pa_db.execSQL("delete from " + "BankDetails" + " where " + "bank_id" + "=" + strtoDeleteKey + ";");
                            bankdetails.remove(position);
                            // rebind the shifted rows so their click handlers use current positions
                            bankdetailadapter.notifyItemRangeChanged(position, bankdetailadapter.getItemCount());

                        }
                    });
                    builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Rebinding the swiped row redraws it in place, undoing the swipe on
                            // screen; the table and list stay unchanged.
                            bankdetailadapter.notifyItemChanged(position);
                            bankdetailadapter.notifyItemRangeChanged(position, bankdetailadapter.getItemCount());
                        }
                    });
                    builder.show();
                }
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(bankdetails_list);

    }

    /**
     * Opens a form dialog for one new account, and the dialog closes itself only after a
     * successful save.
     */
    public void insertbankdeatilsBottomSheet() {

        final Dialog bank = new Dialog(BankDetailsActivity.this);
        bank.setContentView(R.layout.dialog_bankdetails);
        bank.setCanceledOnTouchOutside(true);

        final EditText bankname = bank.findViewById(R.id.bankname);
        final EditText account_number = bank.findViewById(R.id.account_number);
        final EditText ifsccode = bank.findViewById(R.id.ifsccode);
        final EditText areaname = bank.findViewById(R.id.areaname);
        final EditText holdername = bank.findViewById(R.id.holdername);

        Button submit_bankdetails = bank.findViewById(R.id.submit_bankdetails);

        bank.show();

        submit_bankdetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked top to bottom and only the first empty one is marked; text
                // made only of spaces is not empty and passes the check.
                if (bankname.getText().toString().equalsIgnoreCase("") && bankname.getText().toString().isEmpty()) {
                    bankname.setError(getResources().getString(R.string.enterbankname));
                }

                else if (account_number.getText().toString().equalsIgnoreCase("") && account_number.getText().toString().isEmpty()) {
                    account_number.setError(getResources().getString(R.string.enteraccnum));
                }
                else if (ifsccode.getText().toString().equalsIgnoreCase("") && ifsccode.getText().toString().isEmpty()) {
                    ifsccode.setError(getResources().getString(R.string.enterifsc));
                }
                else if (areaname.getText().toString().equalsIgnoreCase("") && areaname.getText().toString().isEmpty()) {
                    areaname.setError(getResources().getString(R.string.enterarea));
                }
                else if (holdername.getText().toString().equalsIgnoreCase("") && holdername.getText().toString().isEmpty()) {
                    holdername.setError(getResources().getString(R.string.enterholder));
                }

                else {
                    pa_db = openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    // The values go in this order: user id, bank name, account number, area,
                    // holder name, IFSC, which is not the order of the form fields.
                    DB.bankdetails(pa_db,
                            PreferenceConnector.readString(BankDetailsActivity.this, PreferenceConnector.userid, ""),
                            bankname.getText().toString(),
                            account_number.getText().toString(),
                            areaname.getText().toString(),
                            holdername.getText().toString(),
                            ifsccode.getText().toString());
                    // Re-running oncreate reloads the rows from the table and rebuilds the
                    // adapter, so the new account appears; it also re-runs the welcome check, so a
                    // first account hides the panel and sets the flag.
                    bankdetails.clear();
                    oncreate();
                    bank.dismiss();
                }
            }
        });


    }

    /**
     * Rebuilds bankdetails from every BankDetails row whose user_id equals userid, which is passed
     * as a bound argument rather than spliced into the SQL.
     */
    public void getbankdetails() {
        bankdetails.clear();
        bankdetails_list.removeAllViews();
        pa_db = openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
        Cursor cursor = pa_db.rawQuery("SELECT  * FROM BankDetails where user_id = ? ", new String[]{userid});

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    // Columns are read by index: 0 id, 1 bank name, 2 account number, 3 area, 4
                    // holder name, 5 IFSC, 6 branch, so the table's column order must stay the
                    // same.
                    String holdername = cursor.getString(4);
                    String bankid = cursor.getString(0);
                    String bankname = cursor.getString(1);
                    String accnumber = cursor.getString(2);
                    String areaname = cursor.getString(3);
                    String ifsc = cursor.getString(5);
                    String branch = cursor.getString(6);

                    // The fifth constructor argument is always passed as an empty string.
                    bankdetails.add(new BankDetailsResponseModel.bankdetails(bankid, bankname, accnumber, areaname, "", holdername, ifsc, branch));

                } while (cursor.moveToNext());
            }
            // Both branches close the cursor and the database, so later methods must reopen pa_db
            // before using it.
            cursor.close();
            pa_db.close();
        }else{
            cursor.close();
            pa_db.close();
        }

        // With no rows, no adapter is set and bankdetailadapter keeps its previous value, which is
        // null before the first non-empty load.
        if (bankdetails.size() > 0) {
            bankdetailadapter = new RecyclerViewcbankdetailsAdapter(BankDetailsActivity.this, bankdetails);
            bankdetails_list.setLayoutManager(new LinearLayoutManager(BankDetailsActivity.this));
            bankdetails_list.setAdapter(bankdetailadapter);
        } else {
            Log.e("dailytracker", "" + bankdetails.size());

        }

    }

    /**
     * Binds each account to a row with copy and delete icons; it works directly on the activity's
     * list and database.
     */
    public class RecyclerViewcbankdetailsAdapter extends RecyclerView.Adapter<RecyclerViewcbankdetailsAdapter.ListItemViewHolder> {

        Activity context;
        List<BankDetailsResponseModel.bankdetails> datumList = new ArrayList<>();

        /**
         * Keeps the given list reference, so removals here also change the activity's bankdetails.
         */
        public RecyclerViewcbankdetailsAdapter(Activity context, List<BankDetailsResponseModel.bankdetails> datalist) {
            this.context = context;
            this.datumList = datalist;
        }

        @Override
        public RecyclerViewcbankdetailsAdapter.ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.bank_details_listitem, parent, false);
            return new ListItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ListItemViewHolder holder, final int position) {
            holder.list_holdername.setText(datumList.get(position).getHoldername());
            holder.list_bankname.setText(datumList.get(position).getBankname());
            holder.list_acc_number.setText(datumList.get(position).getAccnumber());
            holder.list_areaname.setText(datumList.get(position).getArea());
            holder.list_ifsccode.setText(datumList.get(position).getIfsc());

            // A one-slot array lets the click listener store the clip, since a local variable
            // captured by an inner class cannot be reassigned.
            ClipData myClip[] = new ClipData[1];
            final ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

            holder.copybank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text;
                    // Builds five label-and-value lines from the row's current TextView text, one
                    // each for holder, bank, account, area and IFSC.
                    text = getResources().getString(R.string.name) + ":" + holder.list_holdername.getText().toString() + "\n" +
                            getResources().getString(R.string.bankname) + ": " + holder.list_bankname.getText().toString() + "\n" +
                            getResources().getString(R.string.acc) + ": " + holder.list_acc_number.getText().toString() + "\n" +
                            getResources().getString(R.string.area) + ":" + holder.list_areaname.getText().toString() + "\n" +
                            getResources().getString(R.string.IFSC) + ": " + holder.list_ifsccode.getText().toString() ;

                    myClip[0] = ClipData.newPlainText("text", text);
                    clipboard.setPrimaryClip(myClip[0]);
                    Toast.makeText(BankDetailsActivity.this, getResources().getString(R.string.Copied), Toast.LENGTH_SHORT).show();
                }
            });


            // This attaches to this row's own delete icon. Each bind replaces that icon's
            // listener.
            holder.deletebank.setVisibility(View.VISIBLE);
            holder.deletebank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Read at click time so the position reflects earlier removals, unlike the
                    // position parameter bound with this row.
                    int pos = holder.getAdapterPosition();
                    pa_db = openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    String strtoDeleteKey = datumList.get(pos).getBankid();
                    pa_db.execSQL("delete from " + "BankDetails" + " where " + "bank_id" + "=" + strtoDeleteKey + ";");


                    // Rebinding after notifyDataSetChanged sets the icon visible again for
                    // whatever row this holder shows next.
                    holder.deletebank.setVisibility(View.GONE);
                    // The position here is read from the holder at click time, and
                    // notifyDataSetChanged follows to rebind the rows.
                    datumList.remove(pos);
                    notifyDataSetChanged();
                }
            });

        }

        @Override
        public int getItemCount() {
            return datumList.size();
        }
        /**
         * Removes the row from the list and the screen only and does not touch the table.
         */
        public void removeItem(int position) {
            datumList.remove(position);
            notifyItemRemoved(position);
        }

        /**
         * Caches the row's five text fields and two icons so each bind avoids repeated lookups.
         */
        public final class ListItemViewHolder extends RecyclerView.ViewHolder {

            TextView list_holdername, list_bankname, list_acc_number, list_ifsccode, list_areaname;
            ImageView copybank, deletebank;

            public ListItemViewHolder(View itemView) {
                super(itemView);

                list_holdername = itemView.findViewById(R.id.list_holdername);
                list_bankname = itemView.findViewById(R.id.list_bankname);
                list_acc_number = itemView.findViewById(R.id.list_acc_number);
                list_ifsccode = itemView.findViewById(R.id.list_ifsccode);
                list_areaname = itemView.findViewById(R.id.list_areaname);

                deletebank = itemView.findViewById(R.id.deletebank);
                copybank = itemView.findViewById(R.id.copybank);
            }
        }
    }

    /**
     * Attaches a SwipeToDeleteCallback whose swipe only calls removeItem, so the row leaves the
     * screen but stays in the BankDetails table.
     */
    private void enableSwipeToDeleteAndUndo() {
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(this) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                final int position = viewHolder.getAdapterPosition();

                bankdetailadapter.removeItem(position);

            }
        };

        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchhelper.attachToRecyclerView(bankdetails_list);
    }
}
