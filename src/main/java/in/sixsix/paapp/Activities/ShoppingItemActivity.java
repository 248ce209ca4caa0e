package in.sixsix.paapp.Activities;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.sixsix.paapp.Model.Response.ShoppingItemResponseModel;
import in.sixsix.paapp.R;
import in.sixsix.paapp.Utilities.AlarmReceiver;
import in.sixsix.paapp.Utilities.DB;
import in.sixsix.paapp.Utilities.PreferenceConnector;

import java.util.ArrayList;
import java.util.List;

public class ShoppingItemActivity extends Activity {

    RecyclerView shopping_item_recycler;
    TextView itemtitle;
    ImageView additem, back, deleteshop;

    SQLiteDatabase pa_db;
    /**
     * shopid comes from the intent extras and is the key for every query and delete on this
     * screen.
     */
    String shopid, title, userid;
    RecyclerViewshoppingitemAdapter viewshoppingitemAdapter;
    ArrayList<ShoppingItemResponseModel.shoppingitem> shoppingitems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopping_item);
        findviewbyid();
        oncreate();
        onclicklistener();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving the screen, by the back key or the back icon, fades instead of sliding.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void findviewbyid() {
        shopping_item_recycler = findViewById(R.id.shopping_item_recycler);
        itemtitle=findViewById(R.id.itemtitle);
        additem = findViewById(R.id.additem);
        back = findViewById(R.id.back);
        deleteshop = findViewById(R.id.deleteshop);
    }

    public void oncreate() {
        // The launching intent must carry "shopid" and "title" extras, or the reads below have
        // nothing to work with.
        Bundle bundle = getIntent().getExtras();
        shopid = bundle.getString("shopid");
        title= bundle.getString("title");
        itemtitle.setText(title);
        Log.e("shopid", shopid);
        todolist();
    }

    public void onclicklistener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        additem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insertitem();
            }
        });
        // Deleting a shop first asks for confirmation, and Cancel does nothing.
        deleteshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ShoppingItemActivity.this);
                builder.setMessage(getResources().getString(R.string.suredelete));
                builder.setPositiveButton(getResources().getString(R.string.remover), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancels the shop's pending alarm and deletes its reminder entries, then
                        // leaves this screen, since the shop it shows is being removed.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(ShoppingItemActivity.this, Integer.parseInt(shopid) + 1000, new Intent(ShoppingItemActivity.this, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
                        ((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(pendingIntent);
                        pa_db = openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        // Only the shop's ShoppingReminder rows are deleted here, and its
                        // ShoppingItem rows stay in the table.
                        pa_db.execSQL("delete from ShoppingReminder where shopid=?;", new Object[]{shopid});
                        onBackPressed();
                    }
                }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                }).show();
            }
        });
    }

    /**
     * Opens a dialog for typing item names, and it stays open after each submit so several items
     * can be added in a row.
     */
    public void insertitem(){
        Dialog todo=new Dialog(ShoppingItemActivity.this);
        todo.setCanceledOnTouchOutside(true);
        todo.setContentView(R.layout.bottomsheet_shopitem);
        todo.show();
        EditText itemname;
        Button cancel,submit;
        itemname=todo.findViewById(R.id.itemname);
        cancel=todo.findViewById(R.id.cancel_item_details);
        submit=todo.findViewById(R.id.submit_itemdetails);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todo.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name shows a toast and saves nothing.
                if(itemname.getText().toString().equalsIgnoreCase("") && itemname.getText().toString().isEmpty()){
                    Toast.makeText(ShoppingItemActivity.this, getResources().getString(R.string.plsenterhere), Toast.LENGTH_SHORT).show();
                }else {
                    pa_db = openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                    // Saves the item under the user id from preferences (an empty string if none
                    // is stored) and this shop, unchecked ("0"), with quantity 0.
                    DB.shopitem(pa_db,
                            PreferenceConnector.readString(ShoppingItemActivity.this,
                                    PreferenceConnector.userid, ""), shopid,
                            itemname.getText().toString(), "0",0
                    );
                    // The list is rebuilt from the database rather than appended to, so the new
                    // row appears with the item id the table assigned to it.
                    todolist();
                    // The field is cleared for the next entry, but the dialog itself is not
                    // dismissed.
                    itemname.setText("");
                }
            }
        });
    }

    /**
     * Rebuilds shoppingitems from every ShoppingItem row with this shop id and attaches a fresh
     * adapter and layout manager whenever at least one row exists.
     */
    public void todolist() {
        pa_db = openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
        // The list is cleared first so repeated calls, such as after each insert, don't duplicate
        // rows.
        shoppingitems.clear();
        shopping_item_recycler.removeAllViews();
        Cursor cursor = pa_db.rawQuery("SELECT * FROM ShoppingItem where shopid=?", new String[]{shopid});
        Log.e("todolist", "" + cursor.getCount());
        if (cursor!=null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                // columns: itemid, user_id, shopid, itemname, ischecked, quantity
                String ischecked = cursor.getString(4);
                String itemid = cursor.getString(0);
                String user_id = cursor.getString(1);
                String itemshopid = cursor.getString(2);
                String itemname = cursor.getString(3);
                String quantity = cursor.getString(5);
                // For example, a row (7, "u1", 3, "Milk", "0", 1) becomes an item with id "7",
                // name "Milk" and ischecked "0", with every value kept as a string.
                shoppingitems.add(new ShoppingItemResponseModel.shoppingitem(itemid, user_id, itemshopid, itemname,
                        ischecked, quantity));
            } while (cursor.moveToNext());
        }
        cursor.close();
        pa_db.close();
        Log.e("todolist", "" + shoppingitems.size());
        // With no rows, no new adapter is set, and an adapter from an earlier call still points at
        // this same, now empty, list.
        if (shoppingitems.size() > 0) {
            Log.e("todolist", "" + shoppingitems.size());
            viewshoppingitemAdapter = new RecyclerViewshoppingitemAdapter(ShoppingItemActivity.this, shoppingitems);
            shopping_item_recycler.setLayoutManager(new LinearLayoutManager(ShoppingItemActivity.this));
            shopping_item_recycler.setAdapter(viewshoppingitemAdapter);
        }else {
            Log.e("todolist", "" + shoppingitems.size());
        }
    }

    /**
     * Binds each shopping item to a row with a checkbox and a delete icon, and writes check
     * changes and deletions to the database.
     */
    public class RecyclerViewshoppingitemAdapter extends RecyclerView.Adapter<RecyclerViewshoppingitemAdapter.ListItemViewHolder> {
        List<ShoppingItemResponseModel.shoppingitem> datumList = new ArrayList<>();
        Activity context;
        public RecyclerViewshoppingitemAdapter(Activity context, List<ShoppingItemResponseModel.shoppingitem> datumList) {
            super();
            this.context = context;
            // The list is kept by reference, not copied, which is why changes the activity makes
            // to shoppingitems show up here.
            this.datumList = datumList;
        }

        @Override
        public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.shopping_listitem, parent, false);
            ListItemViewHolder listItemViewHolder = new ListItemViewHolder(v);
            return listItemViewHolder;
        }

        /**
         * Holds the views of one inflated shopping_listitem row.
         */
        public final class ListItemViewHolder extends RecyclerView.ViewHolder {
            TextView todo, todotime;
            CheckBox check_todo;
            ImageView deletetodo;
            CardView cardtodo;

            public ListItemViewHolder(View view) {
                super(view);
                this.todo = view.findViewById(R.id.todo);
                this.check_todo = view.findViewById(R.id.check_todo);
                this.deletetodo = view.findViewById(R.id.deletetodo);
                this.cardtodo = view.findViewById(R.id.cardtodo);
            }
        }

        @Override
        public void onBindViewHolder(ListItemViewHolder holder, final int position) {
            holder.todo.setText((datumList.get(position).getItemname()));
            // Removes the listener of a recycled holder before setting the box, so restoring the
            // stored state doesn't trigger a database write.
            holder.check_todo.setOnCheckedChangeListener(null);
            // The stored flag "0" shows an unchecked box and "1" a checked one.
            if (datumList.get(position).getIschecked().equalsIgnoreCase("0")) {
                holder.check_todo.setChecked(false);
            } else if (datumList.get(position).getIschecked().equalsIgnoreCase("1")) {
                holder.check_todo.setChecked(true);
            }
            holder.check_todo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Both branches send every column except itemid, with only ischecked
                    // differing, and the row is chosen by its itemid. For example, item id "12" is
                    // parsed to 12 and passed to DB.update with the key column "itemid".
                    if (isChecked) {
                        pa_db = openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues values = new ContentValues();
                        values.put("user_id", datumList.get(position).getUser_id());
                        values.put("shopid", datumList.get(position).getShopid());
                        values.put("itemname",datumList.get(position).getItemname());
                        values.put("ischecked", "1");
                        values.put("quantity", datumList.get(position).getQuantity());
                        DB.update(pa_db, "ShoppingItem", values, Integer.valueOf(datumList.get(position).getItemid()), "itemid");
                        // The in-memory item is updated too, so a later rebind of this row shows
                        // the new state without reloading.
                        datumList.get(position).setIschecked("1");
                    } else if (!isChecked) {
                        pa_db = openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                        ContentValues values = new ContentValues();
                        values.put("user_id", datumList.get(position).getUser_id());
                        values.put("shopid", datumList.get(position).getShopid());
                        values.put("itemname",datumList.get(position).getItemname());
                        values.put("ischecked", "0");
                        values.put("quantity", datumList.get(position).getQuantity());
                        DB.update(pa_db, "ShoppingItem", values, Integer.valueOf(datumList.get(position).getItemid()), "itemid");
                        datumList.get(position).setIschecked("0");
                    }
                }
            });
            holder.deletetodo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deleting an item asks for confirmation first.
                    AlertDialog.Builder builder = new AlertDialog.Builder(ShoppingItemActivity.this);
                    builder.setMessage(getResources().getString(R.string.suredelete));
                    builder.setPositiveButton(getResources().getString(R.string.remover), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            viewshoppingitemAdapter.notifyItemRemoved(position);
                            pa_db = openOrCreateDatabase("personalAssistant_db", MODE_PRIVATE, null);
                            // shoppingitems is the same list as datumList, so removing the entry
                            // here also removes it from what the adapter shows.
                            String id_todo = shoppingitems.get(position).getItemid();
                            pa_db.execSQL("delete from ShoppingItem where itemid=?;", new Object[]{id_todo});
                            shoppingitems.remove(position);
                            // rebind the shifted rows so their click handlers use current positions
                            viewshoppingitemAdapter.notifyItemRangeChanged(position, viewshoppingitemAdapter.getItemCount());
                        }
                    }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Cancel rebinds this row and the ones after it, which redraws them as
                            // they were.
                            viewshoppingitemAdapter.notifyItemChanged(position);
                            viewshoppingitemAdapter.notifyItemRangeChanged(position, viewshoppingitemAdapter.getItemCount());
                        }
                    }).show();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count always follows the shared list, so it changes as soon as an item is
            // removed from it.
            return datumList.size();
        }
    }


}
