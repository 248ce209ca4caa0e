// Stand-in for the judemanutd autostarter library (not served by the registry). That library opens
// a phone maker's own auto-start settings screen; no device here has one, so this helper reports
// none and opens nothing.
package com.judemanutd.autostarter;

import android.content.Context;

public class AutoStartPermissionHelper {

    private static final AutoStartPermissionHelper INSTANCE = new AutoStartPermissionHelper();

    private AutoStartPermissionHelper() {
    }

    public static AutoStartPermissionHelper getInstance() {
        return INSTANCE;
    }

    /** true only when the device has a vendor auto-start settings screen: never here */
    public boolean isAutoStartPermissionAvailable(Context context) {
        // Always false in this stub; the library gives true on supported makers' phones.
        return false;
    }

    /** opens the vendor auto-start screen and says whether it did; with none to open, false */
    public boolean getAutoStartPermission(Context context) {
        return false;
    }
}
