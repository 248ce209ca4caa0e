/*
 * Shows the current user's shopping lists from the local SQLite table ShoppingReminder as a list
 * of titles, each with a shop icon. getshopper rebuilds the shoppingdetails list from the table
 * and installs an adapter over that same list object. getshopper runs when the view is created, on
 * every onResume, and when refreshpage is called. Tapping a row opens ShoppingItemActivity with
 * that list's shopid and title.
 */
package in.sixsix.paapp.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.sixsix.paapp.Activities.Daily_ReminderActivity;
import in.sixsix.paapp.Activities.ShoppingItemActivity;
import in.sixsix.paapp.Model.Response.shoppingResponseModel;
import in.sixsix.paapp.R;
import in.sixsix.paapp.Utilities.PreferenceConnector;

import java.util.ArrayList;
import java.util.List;

public class Fragment7 extends Fragment implements Daily_ReminderActivity.Refreshpage {
    View rootview;
    SQLiteDatabase pa_db;
    RecyclerView shopping_recycler;
    ArrayList<shoppingResponseModel.shoppingsetails> shoppingdetails=new ArrayList<>();
    RecyclerViewshoppingAdapter viewshoppingAdapterAdapter;
    Daily_ReminderActivity da= new Daily_ReminderActivity();

    String user_id;

    /**
     * findviewbyid must run before oncreate, because getshopper clears shopping_recycler and sets
     * its adapter.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootview = layoutInflater.inflate(R.layout.fragment7, viewGroup, false);
        findviewbyid();
        oncreate();
        return this.rootview;
    }

    public void findviewbyid() {
        this.shopping_recycler = (RecyclerView) this.rootview.findViewById(R.id.shopping_recycler);
    }

    public void oncreate() {
        // The user id comes from preferences with an empty-string default and is the only filter
        // in the query.
        user_id = PreferenceConnector.readString(getActivity(), PreferenceConnector.userid, "");
        getshopper();
    }

    public void getshopper() {
        // The database is opened per reload and closed before the adapter is touched, so each call
        // reads the table's current rows.
        this.pa_db = getActivity().openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
        this.shoppingdetails.clear();
        this.shopping_recycler.removeAllViews();
        Cursor rawQuery = this.pa_db.rawQuery("SELECT  * FROM ShoppingReminder where user_id = ? ", new String[]{user_id});
        // The list is filled only when rows exist; with none, the old adapter is told the list is
        // now empty and the count is logged.
        if (rawQuery != null && rawQuery.getCount() > 0 && rawQuery.moveToFirst()) {
            do {
                // Seven columns are read by index from SELECT *, so the table's column order must
                // match the argument order of the shoppingsetails constructor.
                this.shoppingdetails.add(new shoppingResponseModel.shoppingsetails(rawQuery.getString(0), rawQuery.getString(1), rawQuery.getString(2), rawQuery.getString(3), rawQuery.getString(4), rawQuery.getString(5), rawQuery.getString(6)));
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        this.pa_db.close();
        if (this.shoppingdetails.size() > 0) {
            this.viewshoppingAdapterAdapter = new RecyclerViewshoppingAdapter(getActivity(), this.shoppingdetails);
            this.shopping_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            this.shopping_recycler.setAdapter(this.viewshoppingAdapterAdapter);
            return;
        }
        // The old adapter holds this same shoppingdetails object, so after clear() its item count
        // is zero, and the notification redraws it as an empty list.
        if (this.viewshoppingAdapterAdapter != null) {
            this.viewshoppingAdapterAdapter.notifyDataSetChanged();
        }
        Log.e("dailytracker", "" + this.shoppingdetails.size());
    }

    @Override
    public void refreshpage() {
        getshopper();
    }

    /**
     * onResume runs after onCreateView, so the table is read twice on first display. It is read
     * again each time the fragment resumes, such as when returning from ShoppingItemActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        getshopper();
    }

    public interface Refreshpage {
        void refreshpage();
    }

    public class RecyclerViewshoppingAdapter extends RecyclerView.Adapter<RecyclerViewshoppingAdapter.ListItemViewHolder> {
        Activity context;
        List<shoppingResponseModel.shoppingsetails> datumList = new ArrayList();

        public RecyclerViewshoppingAdapter(Activity activity, List<shoppingResponseModel.shoppingsetails> list) {
            this.context = activity;
            this.datumList = list;
        }

        public ListItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new ListItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.memberlist, viewGroup, false));
        }

        /**
         * The final position captured here is what the click handler uses to fetch the shopid and
         * title from datumList.
         */
        public void onBindViewHolder(ListItemViewHolder listItemViewHolder, final int position) {
            listItemViewHolder.member_list_name.setText(this.datumList.get(position).getTitle());
            listItemViewHolder.member_next.setImageDrawable(Fragment7.this.getResources().getDrawable(R.drawable.shop));
            listItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    String shopid = RecyclerViewshoppingAdapter.this.datumList.get(position).getShopid();
                    String title = RecyclerViewshoppingAdapter.this.datumList.get(position).getTitle();

                    // The next screen receives the list's id and title under the extras "shopid"
                    // and "title", and the default activity transition is replaced with a fade.
                    Intent intent = new Intent(Fragment7.this.getActivity(), ShoppingItemActivity.class);
                    intent.putExtra("shopid", shopid);
                    intent.putExtra("title", title);
                    Fragment7.this.startActivity(intent);
                    Fragment7.this.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    Log.e("idshop", shopid);
                }
            });
        }

        public int getItemCount() {
            return this.datumList.size();
        }

        /**
         * Caches the views of one memberlist row, looked up once per inflated view so binding
         * reuses them.
         */
        public final class ListItemViewHolder extends RecyclerView.ViewHolder {
            ImageView
                    member_next,
                    deletemember;
            TextView
                    member_list_name;
            CardView
                    card_member;

            public ListItemViewHolder(View view) {
                super(view);
                this.member_next = (ImageView) view.findViewById(R.id.member_next);
                this.member_list_name = (TextView) view.findViewById(R.id.member_list_name);
                this.deletemember = (ImageView) view.findViewById(R.id.deletemember);
                this.card_member = (CardView) view.findViewById(R.id.card_member);
            }
        }
    }
}
