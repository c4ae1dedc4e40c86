package com.bitvale.switcher;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the SwitcherX switch library, which no registry here serves. It keeps the checked
 * state as the view's activated state and draws one rounded bar: green when on, grey when off.
 * It does not animate.
 */
public class SwitcherX extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SwitcherX(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked, boolean withAnimation) {
        setActivated(checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(isActivated() ? Color.rgb(0x43, 0xA0, 0x47) : Color.rgb(0x9E, 0x9E, 0x9E));
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
    }
}
