package in.sixsix.paapp.Utilities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Animations of the add button and its three small buttons: the add button turns, the small
 * buttons slide in and out.
 */
public class FabAnimate {

    /**
     * Every turn and slide lasts this many milliseconds, so the add button and the small buttons
     * move in step.
     */
    private static final long DURATION = 200;

    /*
     * Closed state: the small button is hidden until showIn*/
    public static void init(FloatingActionButton fab) {
        fab.setVisibility(View.GONE);
        // One button-height below its place, where showIn starts its slide. getHeight is 0 before
        // layout, and then there is no offset.
        fab.setTranslationY(fab.getHeight());
        fab.setAlpha(0f);
    }

    /*
     * Turns the add button open (rotate true) or back closed, and returns rotate*/
    public static boolean rotateFab(View v, boolean rotate) {
        v.animate().setDuration(DURATION).rotation(rotate ? 135f : 0f);
        return rotate;
    }

    public static void showIn(final FloatingActionButton fab) {
        // The tag holds the wanted state. showOut's end listener reads it, so it must be set
        // before the animation starts.
        fab.setTag(true);
        fab.setVisibility(View.VISIBLE);
        fab.setAlpha(0f);
        fab.setTranslationY(fab.getHeight());
        // setListener(null) drops a hide listener that showOut may have left on this animator,
        // which would otherwise also run when this animation ends.
        fab.animate().setDuration(DURATION).translationY(0).alpha(1f).setListener(null).start();
    }

    public static void showOut(final FloatingActionButton fab) {
        fab.setTag(false);
        fab.setVisibility(View.VISIBLE);
        fab.setAlpha(1f);
        fab.setTranslationY(0);
        fab.animate().setDuration(DURATION).translationY(fab.getHeight()).alpha(0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // a showIn started meanwhile keeps the button
                        if (Boolean.FALSE.equals(fab.getTag())) {
                            fab.setVisibility(View.GONE);
                        }
                    }
                }).start();
    }
}
