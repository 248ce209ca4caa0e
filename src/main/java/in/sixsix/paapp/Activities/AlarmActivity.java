/*
 * Shows the alarm screen layout and does nothing else.
 */
package in.sixsix.paapp.Activities;

import android.app.Activity;
import android.os.Bundle;

import in.sixsix.paapp.R;

public class AlarmActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alarmactivity);
    }
}
