// Stand-in for the angads25 toggle library's LabeledSwitch (not served by the registry): an on/off
// switch drawn as a rounded track with a knob and an ON/OFF label. Usable from XML; a tap flips it
// and then tells the OnToggledListener the new state.
package com.github.angads25.toggle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.angads25.toggle.model.ToggleableView;

/**
 * Unlike the library's LabeledSwitch, this stub ignores the XML attributes for state, colors and
 * labels; its colors and ON/OFF text are fixed.
 */
public class LabeledSwitch extends ToggleableView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        isOn = !isOn;
        invalidate();
        if (onToggledListener != null) {
            onToggledListener.onSwitched(this, isOn);
        }
        super.performClick();
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float dp = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (64 * dp), widthMeasureSpec),
                resolveSize((int) (32 * dp), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2;
        track.set(0, 0, w, h);
        paint.setColor(isOn ? Color.rgb(0x2E, 0x7D, 0x32) : Color.rgb(0x75, 0x75, 0x75));
        canvas.drawRoundRect(track, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(isOn ? w - r : r, r, r * 0.8f, paint);
        paint.setTextSize(h * 0.35f);
        paint.setTextAlign(Paint.Align.CENTER);
        float y = r - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(isOn ? "ON" : "OFF", isOn ? (w - 2 * r) / 2 : 2 * r + (w - 2 * r) / 2, y, paint);
    }
}
