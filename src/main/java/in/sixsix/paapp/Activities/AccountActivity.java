/*
 * Lists every row of the local User table and lets the user switch the active user or open login
 * to add another. On creation it binds the views, shows a one-time guide over the add button, and
 * reads the stored active user id. It then loads the table into the shared list and attaches the
 * adapter. Tapping a row stores that row's id as the active user and reloads the table, so the
 * highlight moves to the new row.
 */
package in.sixsix.paapp.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.sixsix.paapp.Model.Response.AccountDetailsResponseModel;
import in.sixsix.paapp.R;
import in.sixsix.paapp.Utilities.PreferenceConnector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

public class AccountActivity extends Activity {
    RecyclerView acount_recycler;
    ImageView back, adduser;
    /**
     * Holds the rows loaded from the User table; the adapter is built on this same list instance,
     * and getaccountdetails clears and refills it on every load.
     */
    ArrayList<AccountDetailsResponseModel.accountdetails> accountdetails = new ArrayList<>();
    RecyclerViewcaccountdetailsAdapter detailadapter;
    SQLiteDatabase pa_db;
    /**
     * Holds the active user's id; it stays empty until oncreate reads it from preferences, and
     * onBindViewHolder compares it case-insensitively to pick which row to highlight.
     */
    String userid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity);
        findviewbyid();
        oncreate();
        onclicklistener();
    }

    public void findviewbyid() {
        acount_recycler = findViewById(R.id.acount_recycler);
        back = findViewById(R.id.back);
        adduser = findViewById(R.id.adduser);
    }

    /**
     * Builds and shows a guide overlay with the given title and text, pointed at the view whose id
     * is ID, which closes when the user taps anywhere.
     */
    private void ShowIntro(String Title, String Text, final int ID, final int position) {
        GuideView mGuideView = new GuideView.Builder(this)
                .setTitle(Title)
                .setContentText(Text)
                .setTargetView(findViewById(ID))
                .setContentTextSize(12)//optional
                .setTitleTextSize(14)//optional
                .setDismissType(DismissType.anywhere)
                .setGuideListener(new GuideListener() {
                    @Override
                    public void onDismiss(View view) {

                    }
                })
                .build();

        mGuideView.show();
    }


    public void oncreate() {

        SharedPreferences sharedPreferences = getSharedPreferences(
                "personalassistant", 0);


        // Only the presence of the account key is checked, not its value, so the guide shows on
        // the first visit only; commit writes the flag synchronously before the list loads.
        if (!sharedPreferences.contains("account")) {
            ShowIntro("Add", "Add Multipel User", R.id.adduser, 1);
            SharedPreferences.Editor edit = getSharedPreferences(
                    "personalassistant", 0).edit();
            edit.putBoolean("account", true);
            edit.commit();
        }

        // This must be read before getaccountdetails, because binding each row compares its id
        // against userid to color the active one.
        userid = PreferenceConnector.readString(this, PreferenceConnector.userid,
                "");

        getaccountdetails();

    }

    public void onclicklistener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        adduser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing removes this screen from the back stack, so pressing back from login
                // does not return here.
                Intent intent = new Intent(AccountActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    public void getaccountdetails() {

        // Clearing first keeps rows from being added twice when a tap on a row triggers another
        // load.
        accountdetails.clear();
        // The database is opened by name on each load and closed once the rows are copied out, so
        // no cursor or connection outlives this method.
        pa_db = openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
        String selectQuery = "SELECT  * FROM User  ";
        Cursor cursor = pa_db.rawQuery(selectQuery, null);
        Log.e("count", "" + cursor.getCount());

        if (cursor != null && (cursor.getCount() > 0)) {

            if (cursor.moveToFirst()) {
                do {
                    // Columns are read by index (0 id, 1 name, 2 position, 3 employee number, 4
                    // image path, 5 mobile). The order in which they are read differs from the
                    // order the model's constructor takes them.
                    String profile_image = cursor.getString(4);
                    String user_id = cursor.getString(0);
                    String username = cursor.getString(1);
                    String position = cursor.getString(2);
                    String empNumber = cursor.getString(3);
                    String mobile = cursor.getString(5);
                    accountdetails.add(new AccountDetailsResponseModel.accountdetails(user_id,
                            username, position, empNumber, profile_image, mobile));
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        pa_db.close();

        // A new adapter and layout manager are set on every load, including the reload after a row
        // tap; with no rows, only the count is logged.
        if (accountdetails.size() > 0) {
            detailadapter = new RecyclerViewcaccountdetailsAdapter(this, accountdetails);
            acount_recycler.setLayoutManager(new LinearLayoutManager(this));
            acount_recycler.setAdapter(detailadapter);
        } else {
            Log.e("dailytracker", "" + accountdetails.size());
        }
    }

    /**
     * Binds each account to a row showing its name and profile picture, and turns a tap on a row
     * into a switch of the active user.
     */
    public class RecyclerViewcaccountdetailsAdapter extends RecyclerView.Adapter<RecyclerViewcaccountdetailsAdapter.ListItemViewHolder> {
        List<AccountDetailsResponseModel.accountdetails> datumList = new ArrayList<>();
        Activity context;

        public RecyclerViewcaccountdetailsAdapter(Activity context, List<AccountDetailsResponseModel.accountdetails> userdetails) {
            this.context = context;
            this.datumList = userdetails;
        }

        @Override
        public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.account_detailslistitem, parent, false);
            ListItemViewHolder rcv = new ListItemViewHolder(layoutView);
            return rcv;
        }

        @Override
        public void onBindViewHolder(ListItemViewHolder holder, final int position) {

            holder.name.setText(datumList.get(position).getUsername());
            // The stored image value is used as a local file path, and a bitmap is set only when a
            // file exists there.
            File imgFile = new File(datumList.get(position).getProfile_image());
            if (imgFile.exists()) {
                Bitmap bit = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                holder.img_profile_acc.setImageBitmap(bit);

            }

            // Only the row whose id matches the active user gets the primary color.
            if (userid.equalsIgnoreCase(datumList.get(position).getUser_id())) {
                holder.name.setTextColor(getResources().getColor(R.color.colorPrimary));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chosen id is saved to preferences so it lasts beyond this screen. The
                    // field is updated before the reload so the rebuilt list highlights the new
                    // row.
                    PreferenceConnector.writeString(AccountActivity.this, PreferenceConnector.userid, datumList.get(position).getUser_id());
                    userid = datumList.get(position).getUser_id();
                    getaccountdetails();
                }
            });

        }

        @Override
        public int getItemCount() {
            return datumList.size();
        }

        public final class ListItemViewHolder extends RecyclerView.ViewHolder {
            ImageView img_profile_acc;
            TextView name;

            public ListItemViewHolder(View itemView) {
                super(itemView);
                img_profile_acc = itemView.findViewById(R.id.img_profile_acc);
                name = itemView.findViewById(R.id.name);
            }
        }
    }
}
