/*
 * Robolectric tests that drive the member list, a member's day log, the bank details screen and
 * the accounts screen through their real views, and check both what is shown and the rows in the
 * app's SQLite database. setUp stores "1" as the current user id and creates the tables before any
 * activity is built, so seeded rows for user "1" are visible and a row for user "2" must be
 * filtered out. Seeding goes through DB's insert helpers before the activity under test is built,
 * so each screen reads it on creation. The helpers below lay lists out so their rows exist, replay
 * touch gestures and drain the main looper after each action before the asserts run.
 */
package in.sixsix.paapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import in.sixsix.paapp.Activities.AccountActivity;
import in.sixsix.paapp.Activities.BankDetailsActivity;
import in.sixsix.paapp.Activities.FullScreenImage;
import in.sixsix.paapp.Activities.MemberListActivity;
import in.sixsix.paapp.Activities.MemberTrackActivity;
import in.sixsix.paapp.Utilities.DB;
import in.sixsix.paapp.Utilities.PreferenceConnector;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MembersBankAccountsTest {
    /**
     * The Robolectric application, set anew in setUp; every helper uses it as its Context for the
     * database, strings and preferences.
     */
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Written before any activity is built, so each screen reads "1" as the signed-in user and
        // the user_id='1' filters in the queries below match the rows they save.
        PreferenceConnector.writeString(app, PreferenceConnector.userid, "1");
        SQLiteDatabase db = db();
        // Tables are created up front, so the counts below can run before any screen has touched
        // the database.
        DB.create_table(db, app);
        db.close();
    }

    // ---- helpers

    SQLiteDatabase db() {
        // Opens the database the screens write to, so counts and lookups here see their inserts;
        // every caller closes it again right away.
        return app.openOrCreateDatabase("personalAssistant_db", Context.MODE_PRIVATE, null);
    }

    /**
     * Returns the number of rows the query yields, with args bound to its ? marks; each call opens
     * and closes its own handle, so none stays open while a screen writes.
     */
    int count(String sql, String... args) {
        SQLiteDatabase db = db();
        Cursor c = db.rawQuery(sql, args);
        int n = c.getCount();
        c.close();
        db.close();
        return n;
    }

    /**
     * Returns column 0 of the first row; callers use it only where a row must exist, since on an
     * empty result moveToFirst fails and getString throws.
     */
    String one(String sql, String... args) {
        SQLiteDatabase db = db();
        Cursor c = db.rawQuery(sql, args);
        c.moveToFirst();
        String s = c.getString(0);
        c.close();
        db.close();
        return s;
    }

    /**
     * Runs every task already due on the paused main looper, such as posted dialog shows and list
     * refreshes, without moving the clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the looper clock ahead by ms and runs what falls due, which lets time-based work such
     * as swipe animations finish.
     */
    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    String str(int id) {
        return app.getString(id);
    }

    /**
     * Today shifted by offset days, in the dd-MM-yyyy form the day-log rows store in their date
     * column; Calendar.add rolls across month and year ends, so -1 on the first of a month gives
     * the last day of the month before.
     */
    static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(c.getTime());
    }

    static View row(RecyclerView list, int pos) {
        // Without a measure and layout pass no view holder is bound and
        // findViewHolderForAdapterPosition returns null; 480 by 2000 px gives room for every row
        // these tests create. Callers ask again after each data change, so the holder reflects the
        // current adapter.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /* A quick left fling from x1 to x2 at height y of the view, in its own coordinates. */
    static void fling(View v, float x1, float x2, float y) {
        // All events share this down time, so the view sees one gesture.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y, 0));
        for (int i = 1; i <= 4; i++) {
            // Four moves, 10 ms apart, each a fifth further along; from 400 to 10 they land at
            // 322, 244, 166 and 88 before the UP at 10 after 50 ms.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x2, y, 0));
        // A full second lets the swipe's settle animation end and its callback run, which is where
        // the confirmation dialog appears.
        idleFor(1000);
    }

    /* The swipe-left of a row, with the confirmation dialog's positive button. */
    static void swipeAwayAndConfirm(RecyclerView list, int pos) {
        View r = row(list, pos);
        // Starts at x = 400, near the right edge of the 480 px list, at the row's vertical middle
        // so the gesture lands on that row and not on a neighbour.
        fling(list, 400, 10, r.getTop() + r.getHeight() / 2f);
        // The cast holds only while the confirmation is the newest dialog; a sheet opened later in
        // the test would break it.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    void addMember(Activity a, String name) {
        // The add button opens a sheet; idling lets it show, so getLatestDialog finds it, and the
        // second idle lets the list refresh after the insert.
        a.findViewById(R.id.addmember).performClick();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.member_name)).setText(name);
        d.findViewById(R.id.insert_member).performClick();
        idle();
    }

    MemberTrackActivity openTrack(String memberId) {
        // "membername" is always "Asha" whatever the id, so only "memberid" picks whose rows are
        // loaded.
        Intent i = new Intent(app, MemberTrackActivity.class).putExtra("memberid", memberId).putExtra("membername", "Asha");
        // setup() runs create, start and resume, so the list is already filled from the database
        // for that member when this returns.
        return Robolectric.buildActivity(MemberTrackActivity.class, i).setup().get();
    }

    static RecyclerView trackList(Activity a) {
        return a.findViewById(R.id.member_daily_tracker_list);
    }

    static int shown(RecyclerView list, int pos, int section) {
        // Each row carries a text, an audio and an image section; this returns one section's
        // visibility so a test can tell which entry type the row was bound as.
        return row(list, pos).findViewById(section).getVisibility();
    }

    // ---- members

    @Test
    public void members_addListSwipeAwayWithItsEntriesAndOpenOne() {
        MemberListActivity a = Robolectric.buildActivity(MemberListActivity.class).setup().get();
        // With no members yet, the welcome panel is the only thing shown.
        assertEquals(View.VISIBLE, a.findViewById(R.id.welcomeindividual).getVisibility());
        a.findViewById(R.id.addmember).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Submitting with the name field empty must set an error on the field and write nothing.
        sheet.findViewById(R.id.insert_member).performClick();
        assertEquals(str(R.string.kindentername), ((EditText) sheet.findViewById(R.id.member_name)).getError().toString());
        assertEquals(0, count("SELECT * FROM MemberTrack"));
        // Dismissed so that addMember's getLatestDialog returns its own new sheet rather than this
        // one.
        sheet.dismiss();

        addMember(a, "Asha");
        addMember(a, "Ravi");
        RecyclerView list = a.findViewById(R.id.memberlist);
        assertEquals(2, list.getAdapter().getItemCount());
        // Ravi, added second, sits at position 1, so the list keeps insertion order.
        assertEquals("Ravi", ((TextView) row(list, 1).findViewById(R.id.member_list_name)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.welcomeindividual).getVisibility());

        String asha = one("SELECT member_id FROM MemberTrack WHERE membername='Asha'");
        SQLiteDatabase db = db();
        // Arguments run member id, user id, date, time, text and type; this entry for Asha checks
        // that removing a member also removes that member's day entries.
        DB.memberdailytracker(db, asha, "1", day(0), "10:00 AM", "walk", "1");
        db.close();

        // Position 0 is Asha, the first member added.
        swipeAwayAndConfirm(list, 0);
        assertEquals(0, count("SELECT * FROM MemberTrack WHERE member_id=?", asha));
        assertEquals(0, count("SELECT * FROM MemberDailyTracker WHERE member_id=?", asha));
        assertEquals(1, list.getAdapter().getItemCount());

        // Ravi's row has moved up, and a tap opens Ravi's own day
        row(list, 0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MemberTrackActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Ravi", next.getStringExtra("membername"));
        assertEquals(one("SELECT member_id FROM MemberTrack WHERE membername='Ravi'"), next.getStringExtra("memberid"));
    }

    // ---- member's day

    @Test
    public void track_textEntry_emptyRefused_quoteStoredOnce_listedAsText() {
        MemberTrackActivity a = openTrack("7");
        // The add button only opens the menu; fabtext then opens the text sheet.
        a.findViewById(R.id.fabadd).performClick();
        a.findViewById(R.id.fabtext).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // An empty submit shows a toast and inserts nothing, checked by the zero count next.
        sheet.findViewById(R.id.insert_text).performClick();
        assertEquals(str(R.string.plsenterhere), ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("SELECT * FROM MemberDailyTracker"));

        ((EditText) sheet.findViewById(R.id.daily_txt)).setText("Asha's walk");
        sheet.findViewById(R.id.insert_text).performClick();
        idle();
        assertFalse(sheet.isShowing());
        // The filter pins every stored field at once: member 7, user 1, type "1" for text and
        // today's date.
        assertEquals("Asha's walk", one("SELECT tracker_txt FROM MemberDailyTracker WHERE member_id='7' AND user_id='1' AND txt_type='1' AND date=?", day(0)));
        RecyclerView list = trackList(a);
        assertEquals(View.VISIBLE, shown(list, 0, R.id.lnr_daily_text));
        assertEquals(View.GONE, shown(list, 0, R.id.lnr_daily_audio));
        assertEquals("Asha's walk", ((TextView) row(list, 0).findViewById(R.id.daily_track_text)).getText().toString());
    }

    @Test
    public void track_audioEntry_holdToRecord_releaseSaves_thenPlays() {
        MemberTrackActivity a = openTrack("7");
        a.findViewById(R.id.fabadd).performClick();
        a.findViewById(R.id.fabaudio).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        View record = sheet.findViewById(R.id.bottom_record);
        long t = SystemClock.uptimeMillis();
        // Holding the record button down starts recording; the sheet label changes to the
        // recording text at once.
        record.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(str(R.string.recording), ((TextView) sheet.findViewById(R.id.recordingtxt)).getText().toString());
        // Releasing it two seconds later ends the recording, shows the saved toast and closes the
        // sheet.
        record.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        assertEquals(str(R.string.saved), ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());

        // Type "2" rows store the recording's file path rather than text.
        String path = one("SELECT tracker_txt FROM MemberDailyTracker WHERE member_id='7' AND txt_type='2'");
        assertTrue(path, path.endsWith(".3gp"));
        RecyclerView list = trackList(a);
        assertEquals(View.VISIBLE, shown(list, 0, R.id.lnr_daily_audio));

        // Tells the media player shadow that this path has a 1000 ms clip that prepares with no
        // delay, so play can start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ImageView play = row(list, 0).findViewById(R.id.daily_track_audioplay);
        play.performClick();
        // While playing, the play icon turns into the pause drawable, and the seek bar's max
        // equals the clip length, 1000.
        assertEquals(R.drawable.pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        assertEquals(1000, ((android.widget.SeekBar) row(list, 0).findViewById(R.id.audio_seek)).getMax());
    }

    @Test
    public void track_imageEntries_fromCameraAndGallery_tapOpensFullScreen() throws Exception {
        // Robolectric starts no manifest provider; Picasso takes its context from this one
        Robolectric.setupContentProvider(PicassoProvider.class, "in.sixsix.paapp.com.squareup.picasso");
        MemberTrackActivity a = openTrack("7");
        a.findViewById(R.id.fabadd).performClick();
        // camera
        a.findViewById(R.id.fabimage).performClick();
        idle();
        // The image button opens a chooser; picking the take-photo entry starts the camera intent
        // for a result.
        pickOption(str(R.string.takephoto));
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // An 8 by 8 bitmap stands as the camera thumbnail, passed back under the "data" extra the
        // way the capture action returns it.
        Bitmap thumb = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", thumb));
        idle();
        String camPath = one("SELECT tracker_txt FROM MemberDailyTracker WHERE txt_type='3'");
        // The camera image must be written as a real file under the app's files directory, and its
        // path is what the row stores.
        assertTrue(camPath, camPath.startsWith(a.getFilesDir().getPath()) && new File(camPath).exists());

        // gallery: a picture in the media store; the screen resolves its uri to the file path
        ContentValues media = new ContentValues();
        // A media store row gets a DATA path from the content resolver; a real PNG is then written
        // at that path so the screen can both resolve the uri to the path and read the picture.
        media.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.png");
        media.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = a.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, media);
        Cursor c = a.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        c.moveToFirst();
        File picked = new File(c.getString(0));
        c.close();
        picked.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picked)) {
            thumb.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registers the picture's bytes under the uri, so opening a stream on the uri returns
        // them.
        shadowOf(a.getContentResolver()).registerInputStream(uri, new java.io.FileInputStream(picked));
        a.findViewById(R.id.fabimage).performClick();
        idle();
        pickOption(str(R.string.choosegallery));
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
        // Two type "3" rows for today, one per source; the next check proves the gallery row holds
        // the picked file's absolute path, not the uri.
        assertEquals(2, count("SELECT * FROM MemberDailyTracker WHERE txt_type='3' AND date=?", day(0)));
        assertEquals(1, count("SELECT * FROM MemberDailyTracker WHERE tracker_txt=?", picked.getAbsolutePath()));

        RecyclerView list = trackList(a);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, shown(list, 1, R.id.lnr_daily_img));
        // Row 1 is the gallery entry, the second saved; a tap on its picture opens the full-screen
        // screen with the stored path under "BitmapImage".
        row(list, 1).findViewById(R.id.daily_track_image).performClick();
        Intent full = shadowOf(a).getNextStartedActivity();
        assertEquals(FullScreenImage.class.getName(), full.getComponent().getClassName());
        assertEquals(picked.getAbsolutePath(), full.getStringExtra("BitmapImage"));
        FullScreenImage f = Robolectric.buildActivity(FullScreenImage.class, full).setup().get();
        // Building that screen from the same intent proves it decodes the file into a bitmap
        // drawable.
        assertTrue(((ImageView) f.findViewById(R.id.fullscreen_image)).getDrawable() instanceof BitmapDrawable);
    }

    /**
     * Clicks each chooser item whose text equals label; with no match nothing is clicked and the
     * next started activity is null, so the following line fails.
     */
    void pickOption(String label) {
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.ListView items = chooser.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (label.equals(items.getAdapter().getItem(i).toString())) {
                items.performItemClick(null, i, i);
            }
        }
        idle();
    }

    /* The CalendarView's cell of that dd-MM-yyyy day, or null when the month grid does not show it. */
    static TextView cell(View v, String day) {
        // A depth-first search that returns the first TextView whose Date tag formats to the given
        // day, which is how the calendar's day cells are identified.
        if (v instanceof TextView && v.getTag() instanceof Date
                && new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format((Date) v.getTag()).equals(day)) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            TextView t = cell(((android.view.ViewGroup) v).getChildAt(i), day);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    @Test
    public void track_calendar_marksDaysWithEntries_pickOtherDayListsIt_swipeDeletes() {
        // Two entries yesterday and one today for member 7, plus one two days back for member 8,
        // which must not be marked on member 7's calendar.
        String other = day(-1);
        SQLiteDatabase db = db();
        DB.memberdailytracker(db, "7", "1", other, "09:00 AM", "yesterday", "1");
        DB.memberdailytracker(db, "7", "1", other, "09:30 AM", "second", "1");
        DB.memberdailytracker(db, "7", "1", day(0), "10:00 AM", "today", "1");
        DB.memberdailytracker(db, "8", "1", day(-2), "10:00 AM", "other member", "1");
        db.close();
        MemberTrackActivity a = openTrack("7");
        RecyclerView list = trackList(a);
        // On opening, only today's entry is listed.
        assertEquals(1, list.getAdapter().getItemCount());

        a.findViewById(R.id.pick_daily_date).performClick();
        idle();
        Dialog cal = ShadowDialog.getLatestDialog();
        View cv = cal.findViewById(R.id.calendar_view_todo);
        assertTrue(cell(cv, other).isActivated());
        assertTrue(cell(cv, day(0)).isActivated());
        TextView otherMember = cell(cv, day(-2));
        // Member 8's day may be missing from the grid, so null passes as well as an unmarked cell.
        assertTrue(otherMember == null || !otherMember.isActivated());
        // Tapping a marked day closes the calendar and lists that day's two entries, "second" at
        // 09:30 after "yesterday" at 09:00.
        cell(cv, other).performClick();
        idle();
        assertFalse(cal.isShowing());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("second", ((TextView) row(list, 1).findViewById(R.id.daily_track_text)).getText().toString());

        swipeAwayAndConfirm(list, 0);
        assertEquals(0, count("SELECT * FROM MemberDailyTracker WHERE tracker_txt='yesterday'"));

        // swipe the moved-up row's text left: its delete icon shows; a tap on it deletes its own entry
        View text = row(list, 0).findViewById(R.id.lnr_daily_text);
        // Coordinates are local to the text section; a left drag across it reveals that row's
        // delete icon rather than triggering the list swipe.
        fling(text, 300, 20, 10);
        View delete = row(list, 0).findViewById(R.id.deletetxt);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        idle();
        assertEquals(0, count("SELECT * FROM MemberDailyTracker WHERE tracker_txt='second'"));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    // ---- bank details

    @Test
    public void bank_addWithFieldChecks_listsOnlyTheUsers_copyToClipboard() {
        SQLiteDatabase db = db();
        // Arguments run user id, bank, account number, area, holder and IFSC; this row belongs to
        // user "2" and must stay out of user "1"'s list.
        DB.bankdetails(db, "2", "Other Bank", "999", "Madurai", "Someone", "OTHR0001");
        db.close();
        BankDetailsActivity a = Robolectric.buildActivity(BankDetailsActivity.class).setup().get();
        a.findViewById(R.id.add_new_bank_details).performClick();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        int[] fields = {R.id.bankname, R.id.account_number, R.id.ifsccode, R.id.areaname, R.id.holdername};
        int[] errors = {R.string.enterbankname, R.string.enteraccnum, R.string.enterifsc, R.string.enterarea, R.string.enterholder};
        String[] values = {"State Bank", "12345", "SBIN0001", "Chennai", "Asha"};
        // Each pass submits, checks that the error is on field i, then fills it, so the error
        // moves one field along: first the bank name, then the account number, on to the holder.
        for (int i = 0; i < fields.length; i++) {
            d.findViewById(R.id.submit_bankdetails).performClick();
            EditText field = d.findViewById(fields[i]);
            assertEquals(str(errors[i]), field.getError().toString());
            field.setText(values[i]);
        }
        // Nothing is saved until all five fields hold text.
        assertEquals(0, count("SELECT * FROM BankDetails WHERE user_id='1'"));
        d.findViewById(R.id.submit_bankdetails).performClick();
        idle();
        assertFalse(d.isShowing());

        RecyclerView list = a.findViewById(R.id.bankdetails_list);
        // One row, so user "2"'s bank row is left out.
        assertEquals(1, list.getAdapter().getItemCount());
        View r = row(list, 0);
        assertEquals("Asha", ((TextView) r.findViewById(R.id.list_holdername)).getText().toString());
        assertEquals("Chennai", ((TextView) r.findViewById(R.id.list_areaname)).getText().toString());
        assertEquals("SBIN0001", ((TextView) r.findViewById(R.id.list_ifsccode)).getText().toString());

        r.findViewById(R.id.copybank).performClick();
        assertEquals(str(R.string.Copied), ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text takes each label from resources; name and area follow a bare colon,
        // while bank, account and IFSC follow a colon and a space.
        assertEquals(str(R.string.name) + ":Asha\n" + str(R.string.bankname) + ": State Bank\n" + str(R.string.acc) + ": 12345\n"
                        + str(R.string.area) + ":Chennai\n" + str(R.string.IFSC) + ": SBIN0001",
                clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void bank_deleteByIconAndBySwipe() {
        SQLiteDatabase db = db();
        DB.bankdetails(db, "1", "First Bank", "111", "Chennai", "Asha", "FRST0001");
        DB.bankdetails(db, "1", "Second Bank", "222", "Salem", "Asha", "SCND0001");
        db.close();
        BankDetailsActivity a = Robolectric.buildActivity(BankDetailsActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.bankdetails_list);
        assertEquals(2, list.getAdapter().getItemCount());

        // The swipe removes the first bank; the delete icon then removes the second, leaving the
        // table empty.
        swipeAwayAndConfirm(list, 0);
        assertEquals(0, count("SELECT * FROM BankDetails WHERE bankname='First Bank'"));
        assertEquals(1, list.getAdapter().getItemCount());

        // the second bank's row has moved up, and its delete icon deletes its own entry
        row(list, 0).findViewById(R.id.deletebank).performClick();
        idle();
        assertEquals(0, count("SELECT * FROM BankDetails"));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    // ---- accounts

    @Test
    public void accounts_listAll_activeHighlighted_tapSwitches_addUserOpensLogin() {
        SQLiteDatabase db = db();
        // Asha is inserted first and Ravi second; with the current id "1", Asha's row shows as the
        // active one.
        DB.userdetails(db, "Asha", "9000000001", "asha@example.com", "pw1", "", "01-02-1990", "1");
        DB.userdetails(db, "Ravi", "9000000002", "ravi@example.com", "pw2", "", "03-04-1991", "3");
        db.close();
        AccountActivity a = Robolectric.buildActivity(AccountActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.acount_recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        // getColor(int) reads the theme's primary colour, which marks the active account's name.
        int primary = a.getResources().getColor(R.color.colorPrimary);
        TextView asha = row(list, 0).findViewById(R.id.name);
        TextView ravi = row(list, 1).findViewById(R.id.name);
        assertEquals("Asha", asha.getText().toString());
        assertEquals(primary, asha.getCurrentTextColor());
        assertTrue(primary != ravi.getCurrentTextColor());

        // Tapping Ravi's row stores "2", which matches Ravi's insertion position rather than the
        // "3" passed as the last argument, and moves the highlight to his row.
        row(list, 1).performClick();
        idle();
        assertEquals("2", PreferenceConnector.readString(app, PreferenceConnector.userid, ""));
        assertEquals(primary, ((TextView) row(list, 1).findViewById(R.id.name)).getCurrentTextColor());
        assertTrue(primary != ((TextView) row(list, 0).findViewById(R.id.name)).getCurrentTextColor());

        a.findViewById(R.id.adduser).performClick();
        // Adding a user opens the login screen by class name and finishes the accounts screen.
        assertEquals("in.sixsix.paapp.Activities.LoginActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
