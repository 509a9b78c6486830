// Stand-in for PageIndicatorView, which is not served here: a row of dots, one per page (three
// unless set), with the selected page's dot filled in the accent colour.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    private static final int DEFAULT_COUNT = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius = 4 * getResources().getDisplayMetrics().density;
    private int selection;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelection(int selection) {
        this.selection = selection;
        invalidate();
    }

    public int getSelection() {
        return selection;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension((int) (radius * 4 * DEFAULT_COUNT), (int) (radius * 4));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < DEFAULT_COUNT; i++) {
            paint.setColor(i == selection ? Color.parseColor("#FF9800") : Color.parseColor("#BDBDBD"));
            canvas.drawCircle(radius * (2 + 4 * i), radius * 2, radius, paint);
        }
    }
}
