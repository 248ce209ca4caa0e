// Stand-in for the showcaseviewlib GuideView library (not served by the registry): a dimmed overlay
// over the activity's window with a frame round the target view and a box with a title and a text
// next to it. A touch anywhere closes it and then tells the GuideListener.
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

public class GuideView extends FrameLayout {

    private final View target;
    private final GuideListener listener;
    private final LinearLayout tip;
    private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int margin;

    private GuideView(Context context, Builder b) {
        super(context);
        target = b.targetView;
        listener = b.guideListener;
        margin = (int) (16 * getResources().getDisplayMetrics().density);
        setBackgroundColor(0xB3000000);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(margin / 4f);
        frame.setColor(Color.WHITE);

        tip = new LinearLayout(context);
        tip.setOrientation(LinearLayout.VERTICAL);
        tip.setBackgroundColor(Color.WHITE);
        tip.setPadding(margin, margin, margin, margin);
        TextView title = new TextView(context);
        title.setText(b.title);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.titleTextSize);
        TextView text = new TextView(context);
        text.setText(b.contentText);
        text.setTextColor(Color.DKGRAY);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.contentTextSize);
        tip.addView(title);
        tip.addView(text);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        addView(tip, params);

        // DismissType.anywhere, the only type: a touch anywhere on the overlay closes it
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** Puts the tip over the window of the activity the builder's context belongs to. */
    public void show() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void dismiss() {
        if (getParent() == null) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        if (listener != null) {
            listener.onDismiss(target);
        }
    }

    /** target's bounds in this view's coordinates, or null when there is no target */
    private int[] targetBounds() {
        if (target == null || !target.isAttachedToWindow()) {
            return null;
        }
        int[] me = new int[2];
        int[] it = new int[2];
        getLocationInWindow(me);
        target.getLocationInWindow(it);
        int left = it[0] - me[0], top = it[1] - me[1];
        return new int[]{left, top, left + target.getWidth(), top + target.getHeight()};
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int[] t = targetBounds();
        if (t == null) {
            return;
        }
        // below the target when it fits, else above it
        if (t[3] + margin + tip.getHeight() <= getHeight()) {
            tip.setY(t[3] + margin);
        } else {
            tip.setY(Math.max(0, t[1] - margin - tip.getHeight()));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int[] t = targetBounds();
        if (t != null) {
            // The target is only outlined by a white frame drawn over the dimmed background, which
            // covers the target too, unlike the library, which leaves the target's area clear of
            // the dimming.
            canvas.drawRect(t[0], t[1], t[2], t[3], frame);
        }
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String contentText;
        private View targetView;
        private int titleTextSize = 18;
        private int contentTextSize = 14;
        private DismissType dismissType = DismissType.anywhere;
        private GuideListener guideListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setTargetView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        public Builder setContentTextSize(int size) {
            this.contentTextSize = size;
            return this;
        }

        public Builder setTitleTextSize(int size) {
            this.titleTextSize = size;
            return this;
        }

        /**
         * The chosen type is stored but nothing in this stub reads it: every tip closes on a touch
         * anywhere, through the click listener set in the constructor, unlike the library, where
         * the DismissType decides which touches close the tip.
         */
        public Builder setDismissType(DismissType dismissType) {
            this.dismissType = dismissType;
            return this;
        }

        public Builder setGuideListener(GuideListener guideListener) {
            this.guideListener = guideListener;
            return this;
        }

        public GuideView build() {
            return new GuideView(context, this);
        }
    }
}
