/*
 * Shows the static terms-and-conditions layout and has no other behaviour.
 */
package in.sixsix.paapp.Activities;

import android.app.Activity;
import android.os.Bundle;

import in.sixsix.paapp.R;

public class TermsandCondition extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.termsandcondition);
    }
}
