/*
 * Hosts the app's navigation graph with a bottom bar and a side drawer, and can jump to a chosen
 * bottom tab when started from a notification. onCreate links the bottom bar to the NavController
 * and marks seven destinations as top-level. It also attaches the drawer to that configuration, so
 * up navigation at a top-level destination opens the drawer. Back first closes an open drawer
 * before doing the usual back action.
 */
package in.sixsix.paapp;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.sixsix.paapp.Utilities.PreferenceConnector;

public class navigation_activity extends AppCompatActivity {
    private DrawerLayout drawerLayout;
    AppBarConfiguration appBarConfiguration;
    NavController navController;
    FloatingActionButton fab;
    SQLiteDatabase pa_db;
    String Userid;
    TextView name;
    BottomNavigationView navView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_activity);
        navView = (findViewById(R.id.nav_view));
        drawerLayout = findViewById(R.id.main_drawer);
        Userid = PreferenceConnector.readString(this, PreferenceConnector.userid,
                "");

        // Because the drawer layout is set here, navigateUp from any of these top-level
        // destinations opens the drawer instead of popping the back stack.
        appBarConfiguration = new AppBarConfiguration.Builder(R.id.navigation_home,
                R.id.navigation_dashboard, R.id.navigation_notifications, R.id.salary,
                R.id.side_navigation_home, R.id.side_navigation_dashboard,
                R.id.side_navigation_dailyreminder)
                .setDrawerLayout(drawerLayout)
                .build();
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupWithNavController(navView, navController);

        // A FromNotification value of "1" selects the notifications tab and "2" selects the
        // dashboard tab. A missing or other value leaves the graph's start destination. Selecting
        // the item after setupWithNavController makes the NavController move to that destination.
        String fromnotification = getIntent().getStringExtra("FromNotification");
        if (fromnotification != null && fromnotification.contentEquals("1")) {
            Log.e("nav", "in");
            navView.setSelectedItemId(R.id.navigation_notifications);
        }
        else if (fromnotification!=null&&fromnotification.contentEquals("2"))
        {
            Log.e("nav", "in");
            navView.setSelectedItemId(R.id.navigation_dashboard);
        }
    }

    @Override
    public void onBackPressed() {
        Log.i("back", "onBackPressed: ");
        // Closing the drawer comes first, so back does not leave the screen while the drawer is
        // open.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            Log.i("back", "onBackPressed: DRAWER IS OPEN -  CLOSING IT");
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        Log.i("navup", "onSupportNavigateUp: ");
        // When NavigationUI cannot handle up navigation for the current destination, the
        // activity's default up handling is used.
        return NavigationUI.navigateUp(navController, appBarConfiguration)
                || super.onSupportNavigateUp();

    }


}
