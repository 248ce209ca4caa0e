/*
 * Keeps a per-member daily journal in the local SQLite table MemberDailyTracker and lets the user
 * add text, voice and image entries to it. onCreate binds views, opens the database, reads the
 * member from the intent extras, loads today's rows and then wires listeners. Every new entry goes
 * through DB.memberdailytracker with today's "dd-MM-yyyy" date, the current time and a type code:
 * "1" text, "2" audio file path, "3" image file path. After each insert the list is reloaded from
 * the database. The dailytrackers list is shared with the nested adapter, and the date picker and
 * calendar dialog refill it for other days. The adapter draws each row by its type and plays audio
 * through one MediaPlayer, whose progress a Handler feeds into the row's seek bar.
 */
package in.sixsix.paapp.Activities;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Picasso;

import in.sixsix.paapp.Model.Response.MemberDailyTrackerResponseModel;
import in.sixsix.paapp.R;
import in.sixsix.paapp.Utilities.CalendarView;
import in.sixsix.paapp.Utilities.DB;
import in.sixsix.paapp.Utilities.FabAnimate;
import in.sixsix.paapp.Utilities.OnSwipeTouchListener;
import in.sixsix.paapp.Utilities.PreferenceConnector;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class MemberTrackActivity extends Activity {

    /**
     * fabadd opens and closes a small menu made of the other three buttons; fabaudio, fabtext and
     * fabimage each start one kind of entry.
     */
    FloatingActionButton fabadd, fabaudio, fabtext, fabimage;
    /**
     * True while the fab menu is open; it is replaced by the value FabAnimate.rotateFab returns on
     * each fabadd click.
     */
    Boolean isRotate = false;
    ImageView back, pick_daily_date;
    String membername, memberid, userid;
    /**
     * Filled with today's date each time datepicker runs and used as the dialog's initial
     * selection.
     */
    int mYear, mMonth, mDay;
    /**
     * Reopened before almost every query or insert, because getdailytrack, getdailytrackdate and
     * dialogcalendar close it when they finish reading.
     */
    SQLiteDatabase pa_db;
    /**
     * Replaced with a new adapter on every load that finds rows, so any audio playback state lives
     * only as long as that adapter.
     */
    RecyclerViewcMemberDailyTrackAdapter memberDailyTrackAdapter;
    RecyclerView member_daily_tracker_list;
    LinearLayout welcomememberlist;
    /**
     * Holds the last captured or picked image; for the camera path its JPEG bytes become the saved
     * file.
     */
    private Bitmap bitmap;
    private InputStream inputStreamImg;
    /**
     * Non-null only from startRecording until stopRecording stops or releases it.
     */
    private MediaRecorder recorder = null;
    /**
     * Path of the current recording; getFilename sets it and stopRecording stores it as the entry
     * text of a type "2" row.
     */
    String AudioSavePathInDevice = "";
    /**
     * Recordings go into this subfolder of the app's external Music directory, with the .3gp
     * extension.
     */
    private static final String AUDIO_RECORDER_FOLDER = "AudioRecorder";
    private static final String AUDIO_RECORDER_FILE_EXT_3GP = ".3gp";
    private static final String AUDIO_RECORDER_FILE_EXT_MP4 = ".mp4";
    TextView member_name;
    /**
     * The same list object the adapter reads, so clearing or removing items here changes what the
     * adapter reports.
     */
    ArrayList<MemberDailyTrackerResponseModel.memberdailytracker> dailytrackers = new ArrayList<>();
    /**
     * Mirrors isRotate as 1 for open and 0 for closed, so code that hides fabadd can tell whether
     * it must also close the menu with callOnClick.
     */
    Integer fabvalue = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views must exist before oncreate uses them, and onclicklistener needs
        // the views it wires.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_track);
        findviewbyid();
        oncreate();
        onclicklistener();

    }

    /**
     * Must run after setContentView, or every findViewById here returns null.
     */
    public void findviewbyid() {

        member_daily_tracker_list = findViewById(R.id.member_daily_tracker_list);
        fabadd = findViewById(R.id.fabadd);
        fabaudio = findViewById(R.id.fabaudio);
        fabtext = findViewById(R.id.fabtext);
        fabimage = findViewById(R.id.fabimage);
        pick_daily_date = findViewById(R.id.pick_daily_date);
        back = findViewById(R.id.back);
        member_name = findViewById(R.id.member_name);
        welcomememberlist = findViewById(R.id.welcomememberlist);

    }

    /**
     * Opens the database, sets up the fab animations, reads the member, loads today's rows, shows
     * the first-use hint and attaches swipe-to-delete to the list.
     */
    public void oncreate() {
        // Opens or creates the app-private database file; the MemberDailyTracker table itself is
        // expected to exist already.
        pa_db = openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);

        /*
         * Applied the touch motion on the fab*/

        FabAnimate.init(fabaudio);
        FabAnimate.init(fabtext);
        FabAnimate.init(fabimage);

        /*
         * Get Current Date & Time*/
        getcurrentdatetime();
        // Every query in this activity filters on this id, so an empty default shows no rows.
        userid = PreferenceConnector.readString(MemberTrackActivity.this, PreferenceConnector.userid, "");
        // The launching intent must put memberid and membername extras; getExtras returns null
        // when the intent carries none.
        Bundle extras = getIntent().getExtras();
        memberid = extras.getString("memberid");
        membername = extras.getString("membername");
        member_name.setText(membername);
        Log.e("memberid", memberid);
        // Must run before the welcome check below, because that check reads how many rows were
        // loaded.
        getdailytrack();

        // The "membertracklist" flag is stored only once this member view has shown at least one
        // row. After it is set, this block is skipped and the welcome panel keeps whatever
        // visibility the layout gives it.
        SharedPreferences prefs = getSharedPreferences("personalassistant", MODE_PRIVATE);
        if (!prefs.contains("membertracklist")) {
            if (dailytrackers.size() > 0) {
                welcomememberlist.setVisibility(View.GONE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("membertracklist", true);
                editor.commit();
            } else {
                welcomememberlist.setVisibility(View.VISIBLE);
            }
        }


        /*
        ItemTouchHelper used for delete the single row(item) of the recyclerview list*/
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

                // Captured when the swipe ends and used by both dialog buttons, since the dialog
                // answer arrives later.
                final int position = viewHolder.getAdapterPosition();

                switch (direction) {
                    case ItemTouchHelper.LEFT:

                        AlertDialog.Builder builder = new AlertDialog.Builder(MemberTrackActivity.this);
                        builder.setMessage(getResources().getString(R.string.suredelete));
                        builder.setPositiveButton(getResources().getString(R.string.remover),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The row leaves the screen first; it is then deleted from
                                        // the table by its id and removed from dailytrackers,
                                        // which is the adapter's own list.
                                        memberDailyTrackAdapter.notifyItemRemoved(position);
                                        // Reopened because the last load closed the connection.
                                        pa_db = openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                                        // member_daily_id is column 0 of the query that filled the
                                        // list.
                                        String member_daily_id = dailytrackers.get(position).getMember_daily_id();
                                        pa_db.execSQL("delete from MemberDailyTracker where member_daily_id=" + member_daily_id + ";");
                                        dailytrackers.remove(position);
                                        // rebind the shifted rows so their click handlers use current positions
                                        memberDailyTrackAdapter.notifyItemRangeChanged(position, memberDailyTrackAdapter.getItemCount());
                                    }
                                });
                        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // User cancelled the dialog
                                memberDailyTrackAdapter.notifyItemChanged(position);
                                memberDailyTrackAdapter.notifyItemRangeChanged(position, memberDailyTrackAdapter.getItemCount());
                            }
                        });
                        AlertDialog dialog = builder.show();

                        break;
                }

            }
        };
        // Attaches the swipe handling to the list view itself, so it keeps working after the
        // adapter is replaced by a reload.
        new ItemTouchHelper(simpleCallback).attachToRecyclerView(member_daily_tracker_list);

        Log.e("userid", userid);
    }

    public void onclicklistener() {

        /*
         * Back on Activity*/
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MemberTrackActivity.this.onBackPressed();
            }
        });

        /*
         * Pick Date*/
        pick_daily_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the calendar dialog; datepicker is the other date chooser in this class
                // and is not called from here.
                dialogcalendar();
            }
        });

        /*
         * On fab click, rotate animation will be applied on the fab */
        fabadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // rotateFab is given the wanted new state and returns it; for example, from closed
                // (false) it is asked for true, and the menu buttons are animated in.
                isRotate = FabAnimate.rotateFab(view, !isRotate);
                if (isRotate) {
                    fabvalue = 1;
                    FabAnimate.showIn(fabaudio);
                    FabAnimate.showIn(fabtext);
                    FabAnimate.showIn(fabimage);
                } else {
                    fabvalue = 0;
                    FabAnimate.showOut(fabaudio);
                    FabAnimate.showOut(fabtext);
                    FabAnimate.showOut(fabimage);
                }
            }
        });

        /*
         * Initiate the record audio*/
        fabaudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu is open whenever this button is visible, so callOnClick closes it.
                // fabadd is then hidden while the bottom sheet is up and shown again by each way
                // the sheet closes.
                fabadd.callOnClick();
                fabadd.hide();
                inseraudiobottomsheet();
            }
        });

        /*
         * Initiate the record text*/
        fabtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same sequence as the audio button: close the menu, hide the main fab, then open
                // the text sheet.
                fabadd.callOnClick();
                fabadd.hide();
                insertextbottomsheet();
            }
        });

        /*
         * Initiate the image from gallery or camera*/
        fabimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the menu but leaves fabadd visible, because the image flow leaves this
                // activity for the camera or gallery.
                fabadd.callOnClick();
                selectImage();
            }
        });

    }

    /*
     * Datepicker for picking the date*/
    public void datepicker() {
        // Today's date seeds the picker, and setMaxDate below stops future days from being chosen.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // Builds "dd-MM-yyyy" by hand to match the stored date column. For
                        // example, dayOfMonth 5 and monthOfYear 2 give "05-03-" followed by the
                        // year; monthOfYear is zero-based, hence the +1.
                        String finaldate = "";
                        Log.e("dateselected", dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                        if ((monthOfYear + 1) < 10) {
                            if ((dayOfMonth) < 10) {
                                finaldate = "0" + dayOfMonth + "-0" + (monthOfYear + 1) + "-" + year;
                            } else {
                                finaldate = dayOfMonth + "-0" + (monthOfYear + 1) + "-" + year;
                            }
                        } else {
                            if ((dayOfMonth) < 10) {
                                finaldate = "0" + dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                            } else {
                                finaldate = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                            }
                        }

                        // Today goes through getdailytrack, which also scrolls to the last row and
                        // shows fabadd on scroll down; other days use getdailytrackdate, which
                        // keeps the fab hidden.
                        if (finaldate.equalsIgnoreCase(getcurrentdate())) {
                            getdailytrack();
                        } else {
                            getdailytrackdate(finaldate);
                        }
                    }
                },
                /*
                 * current year,month,day*/
                mYear, mMonth, mDay);
        // Uses the current clock time, so today is the latest selectable day.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /*
    * fill data in the recyclerview list from the database according to the specific date */

    public void getdailytrackdate(String date) {
        // Same query as getdailytrack but for a chosen date string, which must match the stored
        // date exactly, e.g. "05-03-" plus year and not "5-3-" plus year.
        pa_db = openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
        Log.e("date", date);
        // Clears the shared list and the views first, so a date with no rows leaves an empty list
        // on screen.
        dailytrackers.clear();
        member_daily_tracker_list.removeAllViews();
        Cursor cur = pa_db.rawQuery("SELECT  * FROM MemberDailyTracker where user_id = ? AND member_id=? AND date=? ", new String[]{userid, memberid, date});

        // The code assumes the column order id, member id, date, entry text, type, a sixth column
        // read as emailstr, and time. The constructor takes entry text before date.
        if (cur.getCount() > 0 && cur.moveToFirst()) {
            do {
                String member_daily_id = cur.getString(0);
                String member_id = cur.getString(1);
                String date1 = cur.getString(2);
                String tracker_txt = cur.getString(3);
                String txt_type = cur.getString(4);
                String emailstr = cur.getString(5);
                String time = cur.getString(6);

                dailytrackers.add(new MemberDailyTrackerResponseModel.memberdailytracker(member_daily_id, member_id, tracker_txt, date1, txt_type, emailstr, time));
            } while (cur.moveToNext());
        }
        cur.close();
        pa_db.close();
        // Past days are read-only, so fabadd is hidden. If its menu was open (fabvalue 1),
        // callOnClick closes it first so the child buttons do not stay out.
        if (fabadd.isShown()) {
            fabadd.hide();
            if (fabvalue == 1) {
                fabadd.callOnClick();
            }
        } else {
            fabadd.hide();
        }

        // With no rows the adapter is not rebuilt; the list was already emptied above.
        if (dailytrackers.size() > 0) {

            /*
            * Set the list in the recyclerview adapter*/
            memberDailyTrackAdapter = new RecyclerViewcMemberDailyTrackAdapter(MemberTrackActivity.this, dailytrackers);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MemberTrackActivity.this, LinearLayoutManager.VERTICAL, false);
            member_daily_tracker_list.setLayoutManager(linearLayoutManager);
            member_daily_tracker_list.setAdapter(memberDailyTrackAdapter);

        } else {
            Log.e("dailytracker", "" + dailytrackers.size());
        }
    }

    /*
     * Select image from gallery or camera*/

    private void selectImage() {
        try {
            // Checks the CAMERA permission without asking for it; when it is missing, only the
            // error1 toast is shown and neither camera nor gallery is offered.
            PackageManager pm = getPackageManager();
            int hasPerm = pm.checkPermission(Manifest.permission.CAMERA, getPackageName());

            if (hasPerm == PackageManager.PERMISSION_GRANTED) {
                final CharSequence[] options = {getResources().getString(R.string.takephoto), getResources().getString(R.string.choosegallery), getResources().getString(R.string.cancel2)};
                AlertDialog.Builder builder = new AlertDialog.Builder(MemberTrackActivity.this);
                builder.setTitle(getResources().getString(R.string.selectoption));
                builder.setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        // The chosen row is matched by comparing its label text with the same
                        // string resources used to build options.
                        if (options[item].equals(getResources().getString(R.string.takephoto))) {
                            dialog.dismiss();
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // With no output Uri in the intent, the camera app returns a small
                            // bitmap in the "data" extra, which onActivityResult saves itself.
                            startActivityForResult(intent, PICK_IMAGE_CAMERA);
                        } else if (options[item].equals(getResources().getString(R.string.choosegallery))) {
                            dialog.dismiss();
                            // Opens the system image picker over the external images collection;
                            // the result Uri is resolved to a file path later.
                            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, PICK_IMAGE_GALLERY);
                        } else if (options[item].equals(getResources().getString(R.string.cancel2))) {
                            dialog.dismiss();
                        }

                    }
                });

                /*
                 * Show the dialog*/
                builder.show();
            } else {
                Toast.makeText(MemberTrackActivity.this, getResources().getString(R.string.error1), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any exception thrown while building or showing the dialog ends here with the error2
            // toast.
            Toast.makeText(MemberTrackActivity.this, getResources().getString(R.string.error2), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /*
     * Request codes for the camera and gallery picks */
    private final int PICK_IMAGE_CAMERA = 1, PICK_IMAGE_GALLERY = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked. A cancelled pick usually brings null data, the next call
        // throws, and the catch below logs it, so no row is inserted.
        super.onActivityResult(requestCode, resultCode, data);
        inputStreamImg = null;
        if (requestCode == PICK_IMAGE_CAMERA) {
            try {
                Uri selectedImage = data.getData();
                // The captured image arrives as the thumbnail bitmap in the "data" extra, not as a
                // file.
                bitmap = (Bitmap) data.getExtras().get("data");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // Re-encoded as JPEG at quality 50 into memory before it is written out.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bytes);
                Log.e("Activity", "Pick from Camera::>>> ");
                // Each file is named IMG_ plus a yyyyMMdd_HHmmss timestamp and ".jpg", so two
                // captures within the same second reuse one name.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                String imageFileName = "IMG_" + timeStamp + ".jpg";
                // Saved under the app's internal files directory, so the path stays readable by
                // this app without storage permissions.
                destination = new File(getFilesDir().getPath() + "/", imageFileName);
                FileOutputStream fo;
                // Write errors are only logged; the code still goes on to insert the path below,
                // even when the file was not written.
                try {
                    destination.createNewFile();
                    fo = new FileOutputStream(destination);
                    fo.write(bytes.toByteArray());
                    fo.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }


                imgPath = destination.getAbsolutePath();
                pa_db = openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                // Type "3" marks an image row; its entry text is the absolute file path that the
                // adapter later loads.
                DB.memberdailytracker(pa_db, memberid, userid, getcurrentdate(), getcurrenttime(), imgPath, "3");
                dailytrackers.clear();
                // getdailytrack clears the list again and reloads today's rows, which now include
                // the new image.
                getdailytrack();
                Log.e("image path", destination.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == PICK_IMAGE_GALLERY) {
            try {

                Uri selectedImage = data.getData();
                // Decodes the picked image to check it can be read; a failure here skips the
                // insert through the catch.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bytes);
                Log.e("Activity", "Pick from Gallery::>>> ");

                // The stored value is the picked file's own path from MediaStore, not a copy, so
                // the entry depends on that file staying where it is.
                imgPath = getRealPathFromURI(selectedImage);
                destination = new File(imgPath.toString());
                imgPath = destination.getAbsolutePath();
                pa_db = openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                DB.memberdailytracker(pa_db, memberid, userid, getcurrentdate(), getcurrenttime(), imgPath, "3");
                dailytrackers.clear();
                getdailytrack();
                Log.e("image path", destination.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * Path and file of the selected image*/
    private String imgPath = null;
    private File destination = null;

    /*
     * Get the path for selected image*/
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /*
     * Insert the text in the database*/
    public void insertextbottomsheet() {
        // The text sheet closes only through the insert icon or the back key, and both show fabadd
        // again.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.bottomsheet_textinsert);
        // Outside touches are ignored, so the fab cannot stay hidden after a stray tap.
        dialog.setCanceledOnTouchOutside(false);
        ImageView insert_text = (ImageView) dialog.findViewById(R.id.insert_text);
        final EditText daily_txt = (EditText) dialog.findViewById(R.id.daily_txt);
        insert_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a truly empty field shows the toast; text made only of spaces is accepted
                // and saved.
                if (daily_txt.getText().toString().isEmpty() && daily_txt.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(MemberTrackActivity.this, getResources().getString(R.string.plsenterhere), Toast.LENGTH_SHORT).show();
                } else {
                    pa_db = openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                    String insertext = daily_txt.getText().toString();
                    Log.e("insertext", insertext);

                    // Type "1" marks a text row, and the typed text itself is stored as the entry
                    // text.
                    DB.memberdailytracker(pa_db, memberid, userid, getcurrentdate(), getcurrenttime(), insertext, "1");
                    dailytrackers.clear();
                    getdailytrack();
                    // The sheet is dismissed only after a successful insert and reload; an empty
                    // field keeps it open.
                    fabadd.show();
                    dialog.dismiss();
                }
            }
        });

        /*
        * Set on onkey listener for the bottomsheetdialog when they press the back key : here we cancel the dialog*/
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back closes the sheet and is consumed; other keys return false so the EditText
                // still gets them.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    fabadd.show();
                    dialog.dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
        /*
         * Show bottomsheetdialog*/
        dialog.show();
    }

    /*
     * Click on fab : then dialog open for facility of the audio start and stop*/
    public void inseraudiobottomsheet() {
        // Press-and-hold recorder: holding the record area starts recording and the timer, and
        // lifting the finger stops, saves and closes the sheet.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.bottomsheet_recordaudio);
        // Neither back-cancel nor outside touch can close it; only the close icon, the key
        // listener or the end of a recording do.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        LinearLayout record = (LinearLayout) dialog.findViewById(R.id.bottom_record);
        final TextView recordingtxt = (TextView) dialog.findViewById(R.id.recordingtxt);
        final TextView text_timer = (TextView) dialog.findViewById(R.id.text_timer);


        /*
         * Initialise values for timer*/
        final long[] startTime = {0};
        final Handler timerHandler = new Handler();
        final Runnable timerRunnable = new Runnable() {

            @Override
            public void run() {
                // Elapsed time as minutes and two-digit seconds; for example, 125300 ms gives 125
                // s, then 2 minutes and 5 seconds, shown as "2:05".
                long millis = System.currentTimeMillis() - startTime[0];
                int seconds = (int) (millis / 1000);
                int minutes = seconds / 60;
                seconds = seconds % 60;

                text_timer.setText(String.format("%d:%02d", minutes, seconds));
                // Reposts itself every 500 ms until ACTION_UP or ACTION_CANCEL removes it.
                timerHandler.postDelayed(this, 500);
            }
        };

        /*
         * Close dialog*/
        ImageView closeButton = (ImageView) dialog.findViewById(R.id.close_bottomaudio);
        // Closing here does not touch the recorder; recording only runs while the record area is
        // held.
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // if button is clicked, close the custom dialog
                fabadd.show();
                dialog.dismiss();
            }
        });

        /*
         * Set on onkey listener for the bottomsheetdialog when they press the back key : here we cancel the dialog*/
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returns true for every key, so all key presses are consumed while the sheet is
                // open, and back also closes it.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    fabadd.show();
                    dialog.dismiss();
                }
                return true;
            }
        });

        /*
         * Switch on.off the audio start and stop */
        record.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        // Returning true for ACTION_DOWN is needed so the view keeps receiving the
                        // rest of the gesture, including the ACTION_UP that stops recording.
                        startTime[0] = System.currentTimeMillis();
                        timerHandler.postDelayed(timerRunnable, 0);

                        Log.e("Audio", "Start Recording");
                        recordingtxt.setText(getResources().getString(R.string.recording));
                        startRecording();
                        return true;

                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Lifting or cancelling the gesture stops the timer, ends the recording
                        // and closes the sheet, so each open sheet saves at most one clip.
                        timerHandler.removeCallbacks(timerRunnable);
                        Log.e("Audio", "stop Recording");
                        recordingtxt.setText(getResources().getString(R.string.recorde));
                        Toast.makeText(MemberTrackActivity.this, getResources().getString(R.string.saved), Toast.LENGTH_SHORT).show();
                        stopRecording();
                        fabadd.show();
                        dialog.dismiss();
                }
                // A move event returns false; a cancelled gesture stops and saves the recording
                // the same way a release does.
                return false;
            }
        });

        /*
         * Show the bottomsheet dialog */
        dialog.show();
    }

    /*
     * Get the path + filename of the recorded audio*/
    private String getFilename() {
        // The file goes into the app-specific external Music directory, which is created when
        // missing.
        String filepath = Environment.getExternalStorageDirectory()
                .getAbsolutePath();
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_MUSIC), AUDIO_RECORDER_FOLDER);
        if (!file.exists()) {
            file.mkdirs();
        }

        // Each call builds a new name from getcurrentdatetime, e.g. 14 digits of ddMMyyyyHHmmss
        // plus ".3gp", and overwrites AudioSavePathInDevice with it.
        AudioSavePathInDevice = file.getAbsolutePath() + "/"
                + getcurrentdatetime()
                + AUDIO_RECORDER_FILE_EXT_3GP;
        return (AudioSavePathInDevice);
    }


    /*
     * Listeners that log media recorder errors and info*/
    private MediaRecorder.OnErrorListener errorListener = new MediaRecorder.OnErrorListener() {
        @Override
        public void onError(MediaRecorder mr, int what, int extra) {
            Log.e("Audio", "" + what + extra);
        }
    };

    private MediaRecorder.OnInfoListener infoListener = new MediaRecorder.OnInfoListener() {
        @Override
        public void onInfo(MediaRecorder mr, int what, int extra) {
            Log.e("Audio", "" + what + extra);
        }
    };

    /*
     * Initialise media recorder for recording the audio*/
    private void startRecording() {
        // A new recorder is made for each clip. MediaRecorder needs this setter order: source,
        // then output format, then output file, then encoder, then prepare and start; other orders
        // throw IllegalStateException.
        recorder = new MediaRecorder();

        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setOutputFile(getFilename());
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOnErrorListener(errorListener);
        recorder.setOnInfoListener(infoListener);

        Log.e("audio", getFilename());
        try {
            // If prepare or start fails, the error is only logged and recorder stays non-null, so
            // stopRecording's stop throws and its catch releases the recorder.
            recorder.prepare();
            recorder.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /*
     * Stop the audio recording*/
    private void stopRecording() {
        // Does nothing when no recorder was created, so a release without a recording inserts
        // nothing.
        if (null != recorder) {
            try {
                // stop throws a RuntimeException when nothing valid was recorded, for example on a
                // very short press. The catch then skips the database insert and releases the
                // recorder.
                recorder.stop();
                recorder.reset();
                // The recorder is released and cleared before the insert, so a database failure
                // cannot leave it open.
                recorder.release();
                recorder = null;
                pa_db = openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                // Type "2" marks an audio row, and its entry text is the file path that
                // getFilename produced.
                DB.memberdailytracker(pa_db, memberid, userid, getcurrentdate(), getcurrenttime(), AudioSavePathInDevice, "2");
                dailytrackers.clear();
                getdailytrack();
            } catch (RuntimeException stopException) {

                Log.e("stoperror", stopException.toString());
                if (recorder != null) {
                    recorder.release();
                    recorder = null;
                }
            }
        }
    }

    /*
     * Get the current date & time*/
    public String getcurrentdatetime() {
        String formattedDate = "";
        String formattedtime = "";
        String finaldate = "";
        SimpleDateFormat df_date = new SimpleDateFormat("ddMMyyyy", Locale.getDefault());
        df_date.setTimeZone(TimeZone.getDefault());
        formattedDate = df_date.format(new Date());
        Log.e("currentDate", "" + formattedDate);

        SimpleDateFormat df_time = new SimpleDateFormat("HHmmss", Locale.getDefault());
        df_time.setTimeZone(TimeZone.getDefault());
        formattedtime = df_time.format(new Date());
        Log.e("currentDate", "" + formattedtime);
        finaldate = formattedDate + formattedtime;

        return finaldate;
    }

    /**
     * The "dd-MM-yyyy" string stored in and queried on the date column; datepicker and the
     * calendar compare their picks with it to decide whether a day is today.
     */
    public String getcurrentdate() {
        String formattedDate = "";
        SimpleDateFormat df_date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        df_date.setTimeZone(TimeZone.getDefault());
        formattedDate = df_date.format(new Date());
        return formattedDate;
    }

    /**
     * Pattern "HH:mm a" gives 24-hour time plus an AM/PM marker; for example, 14:30 gives "14:30
     * PM".
     */
    public String getcurrenttime() {
        String formattedtime = "";
        SimpleDateFormat df_time = new SimpleDateFormat("HH:mm a", Locale.getDefault());
        df_time.setTimeZone(TimeZone.getDefault());
        formattedtime = df_time.format(new Date());
        return formattedtime;
    }

    /**
     * Loads today's rows for this user and member, replaces the adapter, scrolls to the last row
     * and makes fabadd follow scroll direction.
     */
    public void getdailytrack() {
        dailytrackers.clear();
        member_daily_tracker_list.removeAllViews();
        pa_db = openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
        String date = getcurrentdate();
        // Rows come back in whatever order SQLite returns without an ORDER BY, so "last" below
        // means the last row of this result.
        Cursor cur = pa_db.rawQuery("SELECT  * FROM MemberDailyTracker where user_id = ? AND member_id=? AND date=? ", new String[]{userid, memberid, date});

        if (cur.getCount() > 0 && cur.moveToFirst()) {
            do {
                String member_daily_id = cur.getString(0);
                String member_id = cur.getString(1);
                String date1 = cur.getString(2);
                String tracker_txt = cur.getString(3);
                String txt_type = cur.getString(4);
                String emailstr = cur.getString(5);
                String time = cur.getString(6);

                dailytrackers.add(new MemberDailyTrackerResponseModel.memberdailytracker(member_daily_id, member_id, tracker_txt, date1, txt_type, emailstr, time));
            } while (cur.moveToNext());
        }
        cur.close();
        // Closes the connection, which is why each later write reopens pa_db.
        pa_db.close();


        if (dailytrackers.size() > 0) {
            /*
             * Set the list in recyclerview adapter*/
            memberDailyTrackAdapter = new RecyclerViewcMemberDailyTrackAdapter(MemberTrackActivity.this, dailytrackers);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MemberTrackActivity.this, LinearLayoutManager.VERTICAL, false);
            member_daily_tracker_list.setLayoutManager(linearLayoutManager);
            member_daily_tracker_list.setAdapter(memberDailyTrackAdapter);
            // Scrolls to the last row returned, e.g. index 4 when five rows were loaded.
            member_daily_tracker_list.scrollToPosition(dailytrackers.size() - 1);

            /*
             * Apply ScrollListener to make the fab hide and show when we scroll up and down*/
            member_daily_tracker_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (dy > 0) {
                        // Scroll Down
                        if (!fabadd.isShown()) {
                            fabadd.show();
                        }
                    } else if (dy < 0) {
                        // Scroll Up
                        if (fabadd.isShown()) {
                            fabadd.hide();

                            if (fabvalue == 1) {
                                fabadd.callOnClick();
                            }
                        }
                    }
                }
            });
        } else {
            Log.e("dailytracker", "" + dailytrackers.size());
        }
    }

    /*
     * RECYCLER ADAPTER*/

    public class RecyclerViewcMemberDailyTrackAdapter extends RecyclerView.Adapter<RecyclerViewcMemberDailyTrackAdapter.ListItemViewHolder> implements Handler.Callback {

        List<MemberDailyTrackerResponseModel.memberdailytracker> datumList = new ArrayList<>();
        Activity context;

        /**
         * Keeps the caller's list reference rather than a copy; playingPosition -1 means nothing
         * is playing yet.
         */
        public RecyclerViewcMemberDailyTrackAdapter(Activity context, List<MemberDailyTrackerResponseModel.memberdailytracker> datumList) {
            this.context = context;
            this.datumList = datumList;
            playingPosition = -1;
            uiUpdateHandler = new Handler(this);
        }

        @Override
        public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dailytracker_listitem, parent, false);
            ListItemViewHolder listItemViewHolder = new ListItemViewHolder(view);
            return listItemViewHolder;
        }

        @Override
        public void onBindViewHolder(final ListItemViewHolder holder, final int position) {
            final int[] imageid = {0};
            String tracker_txt = "";
            String txt_type = datumList.get(position).getTxt_type();
            holder.daily_track_time.setText(datumList.get(position).getTime());
            // The play button and seek bar are tagged with the bound position.
            holder.daily_track_audioplay.setTag(position);
            // Disabled on every bind so a recycled view does not show a live seek bar until its
            // own row starts playing.
            holder.audio_seek.setEnabled(false);
            holder.audio_seek.setTag(position);

            // Only one of the three sections is made visible per row. A type other than "1", "2"
            // or "3" is only logged, and the sections keep whatever visibility the recycled view
            // had.
            if (txt_type.equalsIgnoreCase("1")) {
                holder.lnr_daily_text.setVisibility(View.VISIBLE);
                holder.daily_track_text.setText(datumList.get(position).getTracker_txt());
                holder.lnr_daily_audio.setVisibility(View.GONE);
                holder.lnr_daily_img.setVisibility(View.GONE);
                holder.text_time.setText(datumList.get(position).getTime());

            } else if (txt_type.equalsIgnoreCase("2")) {
                holder.lnr_daily_text.setVisibility(View.GONE);
                holder.lnr_daily_img.setVisibility(View.GONE);
                holder.lnr_daily_audio.setVisibility(View.VISIBLE);
                tracker_txt = datumList.get(position).getTracker_txt();
                holder.audio_time.setText(datumList.get(position).getTime());

            } else if (txt_type.equalsIgnoreCase("3")) {
                holder.lnr_daily_text.setVisibility(View.GONE);
                holder.lnr_daily_img.setVisibility(View.VISIBLE);
                holder.lnr_daily_audio.setVisibility(View.GONE);
                holder.img_time.setText(datumList.get(position).getTime());
                // For image rows the entry text is the image file path.
                final String path = datumList.get(position).getTracker_txt();
                final File imageFile1 = new File(path);
                if (imageFile1.exists()) {
                    BitmapFactory.decodeFile(imageFile1.getAbsolutePath());
                    RequestOptions options = new RequestOptions();
                    options.diskCacheStrategy(DiskCacheStrategy.NONE);
                    options.skipMemoryCache(true);
                    options.centerCrop();
                    // Loads the file scaled and centre-cropped to 150 by 150; when the file is
                    // missing, the ImageView keeps what it last showed.
                    Picasso.get()
                            .load(imageFile1)
                            .resize(150, 150)
                            .centerCrop()
                            .into(holder.daily_track_image);
                }

                // Tapping opens FullScreenImage with the file path in the "BitmapImage" extra, and
                // only while the file still exists.
                holder.daily_track_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (imageFile1.exists()) {
                            BitmapFactory.decodeFile(imageFile1.getAbsolutePath());

                            Intent intent = new Intent(MemberTrackActivity.this, FullScreenImage.class);
                            intent.putExtra("BitmapImage", path);
                            startActivity(intent);
                        }
                    }
                });

            } else {
                Log.e("type", "" + txt_type);
            }

            // Swiping left on the text section reveals its delete icon, and swiping right hides it
            // again.
            holder.lnr_daily_text.setOnTouchListener(new OnSwipeTouchListener(MemberTrackActivity.this) {
                @Override
                public void onSwipeRight() {
                    super.onSwipeRight();
                    holder.deletetxt.setVisibility(View.GONE);
                }

                @Override
                public void onSwipeLeft() {
                    super.onSwipeLeft();
                    holder.deletetxt.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSwipeTop() {
                    super.onSwipeTop();
                }

                @Override
                public void onSwipeBottom() {
                    super.onSwipeBottom();
                }
            });

            // The position used here is the one captured at bind time. After removing the row from
            // the table and the list, notifyDataSetChanged rebinds every row so each handler gets
            // its new position.
            holder.deletetxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pa_db = openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                    String member_daily_id = datumList.get(position).getMember_daily_id();
                    pa_db.execSQL("delete from MemberDailyTracker where member_daily_id=" + member_daily_id + ";");

                    holder.deletetxt.setVisibility(View.GONE);
                    datumList.remove(position);
                    notifyDataSetChanged();


                }
            });

            // Same swipe-to-reveal behaviour for the image section's delete icon.
            holder.lnr_daily_img.setOnTouchListener(new OnSwipeTouchListener(MemberTrackActivity.this) {
                @Override
                public void onSwipeRight() {
                    super.onSwipeRight();
                    holder.deleteimage.setVisibility(View.GONE);
                }

                @Override
                public void onSwipeLeft() {
                    super.onSwipeLeft();
                    holder.deleteimage.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSwipeTop() {
                    super.onSwipeTop();
                }

                @Override
                public void onSwipeBottom() {
                    super.onSwipeBottom();
                }
            });

            // Deletes the image row from the table and the list the same way as the text delete;
            // the image file itself is not removed.
            holder.deleteimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pa_db = openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                    String member_daily_id = datumList.get(position).getMember_daily_id();
                    pa_db.execSQL("delete from MemberDailyTracker where member_daily_id=" + member_daily_id + ";");

                    holder.deleteimage.setVisibility(View.GONE);
                    datumList.remove(position);
                    notifyDataSetChanged();
                }
            });

            // Same swipe-to-reveal behaviour for the audio section's delete icon.
            holder.lnr_daily_audio.setOnTouchListener(new OnSwipeTouchListener(MemberTrackActivity.this) {
                @Override
                public void onSwipeRight() {
                    super.onSwipeRight();
                    holder.deleteaudio.setVisibility(View.GONE);
                }

                @Override
                public void onSwipeLeft() {
                    super.onSwipeLeft();
                    holder.deleteaudio.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSwipeTop() {
                    super.onSwipeTop();
                }

                @Override
                public void onSwipeBottom() {
                    super.onSwipeBottom();
                }
            });

            // Deletes the audio row the same way; the recording file stays on disk.
            holder.deleteaudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pa_db = openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
                    String member_daily_id = datumList.get(position).getMember_daily_id();
                    pa_db.execSQL("delete from MemberDailyTracker where member_daily_id=" + member_daily_id + ";");

                    holder.deleteaudio.setVisibility(View.GONE);
                    datumList.remove(position);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reflects removals from the shared list, including those made by the activity's
            // swipe-to-delete.
            return datumList.size();
        }

        /**
         * Handles clicks on the play button and user drags on the seek bar, driving the adapter's
         * single MediaPlayer.
         */
        public final class ListItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
            ImageView daily_track_audioplay, deletetxt, deleteimage, deleteaudio;
            ImageView daily_track_image;
            SeekBar audio_seek;
            ImageView pause_btn;
            RelativeLayout lnr_daily_audio, lnr_daily_img;
            LinearLayout lnr_daily_text;
            TextView daily_track_text, daily_track_time, img_time, audio_time, text_time;
            private Handler myHandler = new Handler();


            public ListItemViewHolder(View itemView) {
                super(itemView);
                daily_track_audioplay = itemView.findViewById(R.id.daily_track_audioplay);
                daily_track_text = itemView.findViewById(R.id.daily_track_text);
                daily_track_image = itemView.findViewById(R.id.daily_track_image);
                lnr_daily_audio = itemView.findViewById(R.id.lnr_daily_audio);
                lnr_daily_img = itemView.findViewById(R.id.lnr_daily_img);
                audio_seek = itemView.findViewById(R.id.audio_seek);
                daily_track_time = itemView.findViewById(R.id.daily_track_time);
                pause_btn = itemView.findViewById(R.id.pause_btn);
                img_time = itemView.findViewById(R.id.img_time);
                audio_time = itemView.findViewById(R.id.audio_time);
                text_time = itemView.findViewById(R.id.text_time);
                lnr_daily_text = itemView.findViewById(R.id.lnr_daily_text);
                deleteaudio = itemView.findViewById(R.id.deleteaudio);
                deletetxt = itemView.findViewById(R.id.deletetxt);
                deleteimage = itemView.findViewById(R.id.deleteimage);

                daily_track_audioplay.setOnClickListener(this);
                // The holder listens to its own seek bar, but onProgressChanged only acts on user
                // changes.
                audio_seek.setOnSeekBarChangeListener(this);
            }

            @Override
            public void onClick(View view) {
                Toast.makeText(context, "check", Toast.LENGTH_SHORT).show();
                // A second tap on the row already loaded toggles pause and resume. A tap on
                // another row resets the old row's view, releases the old player and starts the
                // new file.
                if (getAdapterPosition() == playingPosition) {
                    Log.e("1", "2");
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    } else {
                        mediaPlayer.start();
                    }
                } else {
                    Log.e("1", "3");
                    // Set before the player starts so later taps on this row take the toggle
                    // branch.
                    playingPosition = getAdapterPosition();
                    if (mediaPlayer != null) {
                        if (playingHolder != null) {
                            updateNonPlayingView(playingHolder);
                        }
                        mediaPlayer.release();
                    }
                    playingHolder = this;

                    startMediaPlayer(datumList.get(playingPosition).getTracker_txt());
                }
                // Skipped when startMediaPlayer failed and released the player; otherwise it syncs
                // the seek bar range, progress and icon with the player state.
                if (mediaPlayer != null) {
                    updatePlayingView();
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Only user drags seek; the handler's own setProgress calls arrive with fromUser
                // false. The bar's max is the duration in milliseconds, so progress maps directly
                // to seekTo.
                if (fromUser) {
                    Toast.makeText(context, "check2", Toast.LENGTH_SHORT).show();
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            /**
             * Builds a fresh player for the stored path, prepares it synchronously and starts it;
             * on an IOException it releases and returns, leaving mediaPlayer null.
             */
            private void startMediaPlayer(String myUrl) {

                // Initialization of the media player
                mediaPlayer = new MediaPlayer();

                // This is the stream to be played
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mediaPlayer.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_MEDIA)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                                    .build());
                } else {
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                }
                try {
                    // This will automatically parse the path and return the representing object
                    Uri myUri = Uri.parse(myUrl);
                    Log.e("myUri", "" + myUri);
                    mediaPlayer.setDataSource(MemberTrackActivity.this, myUri);

                    // prepare blocks the calling thread until the file is ready to play.
                    mediaPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                    releaseMediaPlayer();
                    return;
                }
                // When the clip ends, the player is released, the row's view is reset and
                // playingPosition returns to -1, so the next tap starts the file again.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        releaseMediaPlayer();
                    }
                });

                // start playing the recorded audio
                mediaPlayer.start();
            }
        }

        /**
         * The what value that marks the seek-bar refresh message in handleMessage.
         */
        private static final int MSG_UPDATE_SEEK_BAR = 1845;
        private Handler uiUpdateHandler;
        private MediaPlayer mediaPlayer;
        /**
         * Adapter position of the loaded clip, or -1 when no player is loaded.
         */
        private int playingPosition;
        /**
         * Holder whose views show the current playback; updateNonPlayingView resets it when
         * playback moves or ends.
         */
        public ListItemViewHolder playingHolder;

        /**
         * Sets the seek bar range to the duration and the current position. While playing, it
         * schedules a refresh in 100 ms and shows the pause icon; otherwise it cancels refreshes
         * and shows the play icon.
         */
        private void updatePlayingView() {
            playingHolder.audio_seek.setMax(mediaPlayer.getDuration());
            playingHolder.audio_seek.setProgress(mediaPlayer.getCurrentPosition());
            playingHolder.audio_seek.setEnabled(true);
            if (mediaPlayer.isPlaying()) {
                uiUpdateHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEK_BAR, 100);
                playingHolder.daily_track_audioplay.setImageResource(R.drawable.pause);
            } else {
                uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR);
                playingHolder.daily_track_audioplay.setImageResource(R.drawable.play);
            }
        }

        /**
         * Pending refreshes are cancelled only when the holder being reset is the playing one, so
         * resetting another row leaves playback updates running.
         */
        private void updateNonPlayingView(ListItemViewHolder holder) {
            if (holder == playingHolder) {
                uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR);
            }
            holder.audio_seek.setEnabled(false);
            holder.audio_seek.setProgress(0);
            holder.daily_track_audioplay.setImageResource(R.drawable.play);
        }

        /**
         * Each refresh copies the player position into the playing row's seek bar and reschedules
         * itself 10 ms later, until removeMessages cancels it.
         */
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_SEEK_BAR:
                    playingHolder.audio_seek.setProgress(mediaPlayer.getCurrentPosition());
                    uiUpdateHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEK_BAR, 10);
                    return true;
            }
            return false;
        }

        /**
         * Releases the player only when one exists, since releaseMediaPlayer assumes mediaPlayer
         * is non-null.
         */
        void stopPlayer() {
            if (mediaPlayer != null) {
                releaseMediaPlayer();
            }
        }

        /**
         * Resets the playing row's view, frees the player and clears the playing position, so any
         * later tap starts playback from scratch.
         */
        private void releaseMediaPlayer() {
            if (playingHolder != null) {
                updateNonPlayingView(playingHolder);
            }
            mediaPlayer.release();
            mediaPlayer = null;
            playingPosition = -1;
        }
    }

    /*
     * Calendar dialog marking the days that have entries*/

    public void dialogcalendar() {
        // Shows the calendar first, then marks every day that has at least one entry for this user
        // and member; tapping a day loads that day's rows and closes the dialog.
        final Dialog calendardialog = new Dialog(MemberTrackActivity.this);
        calendardialog.setContentView(R.layout.dialog_calendar);
        calendardialog.show();
        CalendarView cv = (CalendarView) calendardialog.findViewById(R.id.calendar_view_todo);
        TextView cancelcalendar = (TextView) calendardialog.findViewById(R.id.cancelcalendar);

        // A set, so several entries on the same day mark it once; parsing the same "dd-MM-yyyy"
        // string always gives the same Date at midnight.
        final HashSet<Date> events = new HashSet<>();
        pa_db = openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
        // No date filter here, so every entry this member has ever had contributes a marked day.
        Cursor dailylist = pa_db.rawQuery("SELECT * FROM MemberDailyTracker where user_id = ? AND member_id=?", new String[]{userid, memberid});

        Log.e("todolist", "" + dailylist.getCount());
        if (dailylist != null) {
            if (dailylist.getCount() > 0) {
                if (dailylist.moveToFirst()) {
                    do {
                        String id = dailylist.getString(0);
                        String member_daily_id = dailylist.getString(1);
                        // Values that do not parse as dd-MM-yyyy are logged and left unmarked.
                        String date = dailylist.getString(2);

                        // Must use the same pattern as getcurrentdate, or stored dates would not
                        // parse.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                        try {
                            Date d = sdf.parse(date);
                            events.add(d);
                            // Called after each parsed date, so the calendar is redrawn as the set
                            // grows.
                            cv.updateCalendar(events);
                            Log.e("error3", "" + d);
                        } catch (ParseException e) {
                            e.printStackTrace();
                            Log.e("error2", e.toString());
                        }

                    } while (dailylist.moveToNext());
                }
            }
        }
        // Closing here means the tap handler below does not need this cursor or connection.
        dailylist.close();
        pa_db.close();

        cv.setEventHandler(new CalendarView.EventHandler() {
            @Override
            public void onDayLongPress(Date date) {
                // A long press only marks the day in the in-memory set; nothing is written to the
                // database.
                events.add(date);
                cv.updateCalendar(events);
                SimpleDateFormat.getDateInstance();
                Log.e("error4", "" + date);
            }

            @Override
            public void setEvents() {
                // Redraws the calendar with the current set of marked days.
                cv.updateCalendar(events);
            }

            @Override
            public void onclik(Date date) {
                // The tapped date is formatted as "dd-MM-yyyy" so it can be compared with today
                // and used as the query value.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                SimpleDateFormat.getDateInstance();
                String date_calendar = sdf.format(date);
                // Today is reloaded through getdailytrack; any other day goes through
                // getdailytrackdate, which keeps the add button hidden.
                if (date_calendar.equalsIgnoreCase(getcurrentdate())) {
                    getdailytrack();
                } else {
                    getdailytrackdate(sdf.format(date));
                }


                // Closed after the load, so the list shown on return already holds the chosen
                // day's rows.
                calendardialog.dismiss();
            }
        });

        cancelcalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog without loading anything, so the list keeps the day already
                // shown.
                calendardialog.cancel();
            }
        });
    }

}
