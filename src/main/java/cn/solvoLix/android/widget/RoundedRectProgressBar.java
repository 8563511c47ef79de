/*
 * Draws a horizontal bar as two rounded rectangles: a full-width background and a progress part
 * whose width is the percentage held in progress. Colors come from styled attributes, the corner
 * radius is recalculated from the height on each measure, and setProgress clamps to 0–100 and
 * requests a redraw.
 */
package cn.solvoLix.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.solvoLix.android.StyleableIds;

public class RoundedRectProgressBar extends View {
    public int backgroundColor;
    public float cornerRadius;
    public int progressColor;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the rounded edges.
     */
    public Paint paint = new Paint(1);
    public int progress = 0;

    public RoundedRectProgressBar(Context context) {
        this(context, null);
    }

    public RoundedRectProgressBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @SuppressLint({"NonConstantResourceId"})
    public RoundedRectProgressBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, StyleableIds.RoundedRectProgressBar, defStyleAttr, 0);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            // Only attributes present in the XML are visited, so a missing color stays 0, which is
            // fully transparent.
            if (index == 0) {
                this.backgroundColor = obtainStyledAttributes.getColor(index, -7829368);
            } else if (index == 1) {
                this.progressColor = obtainStyledAttributes.getColor(index, -16776961);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setColor(this.backgroundColor);
        this.paint.setStyle(Paint.Style.FILL);
        RectF rectF = new RectF(0.0f, 0.0f, getMeasuredWidth(), getMeasuredHeight());
        canvas.drawRoundRect(rectF, this.cornerRadius, this.cornerRadius, this.paint);
        this.paint.setColor(this.progressColor);
        this.paint.setStyle(Paint.Style.FILL);
        // Width scales by progress over 100; at a width of 200 and progress of 30, the bar is 60
        // pixels wide.
        RectF rectF2 = new RectF(0.0f, 0.0f, (getMeasuredWidth() * this.progress) / 100.0f, getMeasuredHeight());
        canvas.drawRoundRect(rectF2, this.cornerRadius, this.cornerRadius, this.paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Integer division: a height of 22 gives a radius of 4.
        this.cornerRadius = getMeasuredHeight() / 5;
    }

    public void setProgress(int i) {
        // 150 becomes 100, and -5 becomes 0.
        if (i > 100) {
            this.progress = 100;
        } else {
            if (i < 0) {
                i = 0;
            }
            this.progress = i;
        }
        // postInvalidate lets the call come from any thread.
        postInvalidate();
    }
}
