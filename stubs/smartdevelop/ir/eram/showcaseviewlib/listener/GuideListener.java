// Stand-in for the showcaseviewlib GuideView library (not served by the registry): told when a tip closes.
package smartdevelop.ir.eram.showcaseviewlib.listener;

import android.view.View;

public interface GuideListener {
    /** called once after the tip is gone; view is the view the tip pointed at */
    void onDismiss(View view);
}
