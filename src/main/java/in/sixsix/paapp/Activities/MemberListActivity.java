/*
 * Lists the members tracked by the logged-in user from the MemberTrack table in a RecyclerView.
 * The user adds a member through a bottom sheet, deletes one by swiping left and opens
 * MemberTrackActivity by tapping a row. The user id is read from preferences in oncreate and
 * scopes both the query in getmember and the insert made through DB.memberdetails. getmember
 * rebuilds the shared backing list and a new adapter each time it runs; oncreate calls it and is
 * run again after each insert. A one-time flag in the personalassistant shared preferences
 * controls the welcome panel.
 */
package in.sixsix.paapp.Activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import in.sixsix.paapp.Model.Response.MemberDetailsResponseModel;
import in.sixsix.paapp.R;
import in.sixsix.paapp.Utilities.DB;
import in.sixsix.paapp.Utilities.PreferenceConnector;

import java.util.ArrayList;
import java.util.List;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

public class MemberListActivity extends Activity {
    ImageView addmember, back;
    RecyclerView memberlist;
    SQLiteDatabase pa_db;
    RecyclerViewmemberdetailsAdapter viewmemberdetailsAdapter;
    /**
     * Backing list shared with the adapter by reference, so a removal here in the swipe handler
     * changes what the adapter shows.
     */
    ArrayList<MemberDetailsResponseModel.memberdetails> memberdetails = new ArrayList<>();
    LinearLayout welcomeindividual;
    /**
     * Logged-in user id read in oncreate; if none is stored it is empty, and the query then
     * matches user_id against an empty string.
     */
    String user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_list_activity);
        findviewbyid();
        oncreate();
        onclicklistener();
    }

    public void findviewbyid() {
        addmember = findViewById(R.id.addmember);
        back = findViewById(R.id.back);
        memberlist = findViewById(R.id.memberlist);
        welcomeindividual = findViewById(R.id.welcomeindividual);
    }

    /**
     * Shows a GuideView overlay with the given title and text, pointing at the view with id
     * viewId; a tap anywhere closes it.
     */
    private void ShowIntro(String title, String text, int viewId, int id) {
        GuideView.Builder builder = new GuideView.Builder(this)
                .setTitle(title)
                .setContentText(text)
                .setTargetView(findViewById(viewId))
                .setContentTextSize(12)
                .setTitleTextSize(14)
                .setDismissType(DismissType.anywhere)
                .setGuideListener(new GuideListener() {
                    @Override
                    public void onDismiss(View view) {
                    }
                });
        GuideView guideView = builder.build();
        guideView.show();
    }

    /**
     * Must run after findviewbyid, because getmember uses memberlist and the welcome panel.
     */
    public void oncreate() {
        user_id = PreferenceConnector.readString(MemberListActivity.this, PreferenceConnector.userid, "");
        getmember();
        SharedPreferences sharedPreferences = getSharedPreferences("personalassistant", MODE_PRIVATE);
        // The welcome-panel logic runs only until the "member" flag exists. The first time members
        // are found, the panel is hidden and the flag is committed; from then on this block is
        // skipped and the panel's visibility is left alone.
        if (!sharedPreferences.contains("member")) {
            if (memberdetails.size() > 0) {
                welcomeindividual.setVisibility(View.GONE);
                SharedPreferences sharedPreferences1 = getSharedPreferences("personalassistant", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences1.edit();
                editor.putBoolean("member", true);
                editor.commit();
            } else {
                welcomeindividual.setVisibility(View.VISIBLE);
            }
        }
        // Swipe-only callback: no drag directions and only LEFT swipes are enabled, so onMove
        // returns false and onSwiped receives only LEFT.
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                // Position captured when the swipe ends. The dialog handlers use it later to index
                // both the adapter and memberdetails.
                final int position = viewHolder.getAdapterPosition();
                switch (i) {
                    case ItemTouchHelper.LEFT:
                        AlertDialog.Builder builder = new AlertDialog.Builder(MemberListActivity.this);
                        builder.setMessage(getResources().getString(R.string.suredelete));
                        builder.setPositiveButton(getResources().getString(R.string.remover), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                viewmemberdetailsAdapter.notifyItemRemoved(position);
                                pa_db = openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                                // The id must be read before memberdetails.remove shifts later
                                // entries down one place. The member's rows are then deleted from
                                // both MemberTrack and MemberDailyTracker.
                                String id1 = memberdetails.get(position).getMember_id();
                                pa_db.execSQL("delete from MemberTrack where member_id=" + id1 + ";");
                                pa_db.execSQL("delete from MemberDailyTracker where member_id=" + id1 + ";");
                                memberdetails.remove(position);
                                // rebind the shifted rows so their click handlers use current positions
                                viewmemberdetailsAdapter.notifyItemRangeChanged(position, viewmemberdetailsAdapter.getItemCount());
                            }
                        });
                        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Cancel rebinds the swiped row so it is drawn in place again
                                // instead of staying swiped off screen, then rebinds the rows
                                // below it.
                                viewmemberdetailsAdapter.notifyItemChanged(position);
                                viewmemberdetailsAdapter.notifyItemRangeChanged(position, viewmemberdetailsAdapter.getItemCount());
                            }
                        });
                        androidx.appcompat.app.AlertDialog alert = builder.create();
                        alert.show();
                        break;
                }
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(memberlist);
    }

    public void onclicklistener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        addmember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomsheetinsertmember();
            }
        });
    }

    /**
     * Opens the database before the sheet is shown. The insert listener reads the pa_db field at
     * the moment it is tapped.
     */
    public void bottomsheetinsertmember() {
        pa_db = openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
        // Create a BottomSheetDialog which will pop up
        final BottomSheetDialog dialog = new BottomSheetDialog(MemberListActivity.this);
        dialog.setContentView(R.layout.bottomsheet_member);
        dialog.setCanceledOnTouchOutside(true);

        EditText member_name = dialog.findViewById(R.id.member_name);
        ImageView insert_member = dialog.findViewById(R.id.insert_member);
        insert_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty name is rejected; whitespace-only names are inserted.
                if (member_name.getText().toString().isEmpty() && member_name.getText().toString().equalsIgnoreCase("")) {
                    member_name.setError(getResources().getString(R.string.kindentername));
                } else {
                    // Inserts the member under the current user. Rerunning oncreate then reloads
                    // the list through getmember, and on the first member it hides the welcome
                    // panel and stores the flag.
                    DB.memberdetails(pa_db, user_id, member_name.getText().toString());
                    dialog.dismiss();
                    oncreate();
                }
            }
        });

        // Display the dialog to the user
        dialog.show();
    }

    /**
     * Reloads memberdetails from the MemberTrack rows of user_id. Columns 0 to 2 are read by
     * position, so their order must match the model constructor's parameters.
     */
    public void getmember() {
        pa_db = openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
        memberdetails.clear();
        // Old rows are cleared first so repeated calls do not duplicate entries.
        memberlist.removeAllViews();

        Cursor recentTrans = pa_db.rawQuery("SELECT  * FROM MemberTrack where user_id = ? ", new String[]{user_id});
        if (recentTrans != null && recentTrans.getCount() > 0) {
            if (recentTrans.moveToFirst()) {
                do {
                    String user_id = recentTrans.getString(0);
                    String user_name = recentTrans.getString(1);
                    String email_id = recentTrans.getString(2);
                    MemberDetailsResponseModel.memberdetails tableNames4 = new MemberDetailsResponseModel.memberdetails(user_id, user_name, email_id);
                    memberdetails.add(tableNames4);
                } while (recentTrans.moveToNext());
            }
        }
        recentTrans.close();
        pa_db.close();

        // An adapter and layout manager are attached only when rows exist; with none, nothing new
        // is attached and only the count is logged.
        if (memberdetails.size() > 0) {
            viewmemberdetailsAdapter = new RecyclerViewmemberdetailsAdapter(MemberListActivity.this, memberdetails);
            memberlist.setLayoutManager(new LinearLayoutManager(MemberListActivity.this));
            memberlist.setAdapter(viewmemberdetailsAdapter);
        } else {
            Log.e("dailytracker", "" + memberdetails.size());
        }
    }

    /**
     * Adapter over the list it shares with the activity. Each row shows a member name and opens
     * that member's tracking screen when tapped.
     */
    public class RecyclerViewmemberdetailsAdapter extends RecyclerView.Adapter<RecyclerViewmemberdetailsAdapter.ListItemViewHolder> {
        Activity context;
        List<MemberDetailsResponseModel.memberdetails> datumList = new ArrayList();

        public RecyclerViewmemberdetailsAdapter(Activity context, List<MemberDetailsResponseModel.memberdetails> list) {
            this.context = context;
            this.datumList = list;
        }

        @NonNull
        @Override
        public ListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.memberlist, parent, false);
            return new ListItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MemberListActivity.RecyclerViewmemberdetailsAdapter.ListItemViewHolder holder, final int position) {
            holder.member_list_name.setText(datumList.get(position).getMembername());
            // The handler uses the position from bind time. If rows shifted without a rebind, a
            // tap would open the wrong member or index past the end of the list.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String member_id = datumList.get(position).getMember_id();
                    String membername = datumList.get(position).getMembername();
                    Intent i = new Intent(MemberListActivity.this, MemberTrackActivity.class);
                    // Passes the member id and name as the extras memberid and membername.
                    i.putExtra("memberid", member_id);
                    i.putExtra("membername", membername);
                    startActivity(i);
                }
            });
        }

        @Override
        public int getItemCount() {
            return datumList.size();
        }

        /**
         * Holds the views of the memberlist row layout; onBindViewHolder uses only
         * member_list_name.
         */
        public final class ListItemViewHolder extends RecyclerView.ViewHolder {

            ImageView member_next, deletemember;
            TextView member_list_name;
            CardView card_member;

            public ListItemViewHolder(@NonNull View itemView) {
                super(itemView);
                member_next = itemView.findViewById(R.id.member_next);
                member_list_name = itemView.findViewById(R.id.member_list_name);
                deletemember = itemView.findViewById(R.id.deletemember);
                card_member = itemView.findViewById(R.id.card_member);
            }
        }
    }
}
