// Stand-in for com.whinc's RatingBar: a row of 5 drawn stars; a tap on star n sets the count to n.
package com.whinc.widget.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RatingBar extends View {
    public interface OnRatingChangeListener {
        void onChange(RatingBar view, int preCount, int curCount);
    }

    private static final int MAX = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private int count;
    private OnRatingChangeListener listener;

    public RatingBar(Context context, AttributeSet attrs) {
        // Layout attributes reach only View, so the library's own attributes, such as a maximum or
        // starting count, have no effect here and the maximum is always five.
        super(context, attrs);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public void setCount(int count) {
        int pre = this.count;
        this.count = count;
        invalidate();
        if (listener != null && pre != count) listener.onChange(this, pre, count);
    }

    public int getCount() {
        return count;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * MAX, widthSpec), resolveSize(size, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) MAX, r = Math.min(cell, getHeight()) * 0.45f;
        for (int i = 0; i < MAX; i++) {
            star.reset();
            for (int p = 0; p < 10; p++) {
                double a = Math.PI * p / 5 - Math.PI / 2;
                float rr = p % 2 == 0 ? r : r * 0.45f;
                float x = cell * i + cell / 2 + (float) (rr * Math.cos(a)), y = getHeight() / 2f + (float) (rr * Math.sin(a));
                if (p == 0) star.moveTo(x, y);
                else star.lineTo(x, y);
            }
            star.close();
            paint.setColor(i < count ? Color.rgb(255, 193, 7) : Color.LTGRAY);
            canvas.drawPath(star, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP)
            setCount(Math.max(1, Math.min(MAX, (int) (e.getX() / (getWidth() / (float) MAX)) + 1)));
        return true;
    }
}
