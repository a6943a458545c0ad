package com.fenrelia.evvorix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round button over the start advert that closes it when tapped.
 */
public class TasksCompletedView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TasksCompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(0x80, 0, 0, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }
}
