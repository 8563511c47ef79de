/*
 * Thickens text by drawing glyphs with a fill-and-stroke paint. The stroke width comes from styled
 * attribute 0 of StyleableIds.BoldTextView, defaulting to 0.5, or from setStrokeWidth at run time.
 */
package cn.solvoLix.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.solvoLix.android.StyleableIds;

public class BoldTextView extends AppCompatTextView {
    public float strokeWidth = 0.5f;

    public BoldTextView(Context context) {
        this(context, null);
    }

    public BoldTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BoldTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.strokeWidth = context.obtainStyledAttributes(attributeSet, StyleableIds.BoldTextView, defStyleAttr, 0).getFloat(0, this.strokeWidth);
    }

    public float getStrokeWidth() {
        return this.strokeWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        // Set on every draw because the width can change between frames and the paint belongs to
        // the TextView.
        paint.setStrokeWidth(this.strokeWidth);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        super.onDraw(canvas);
    }

    public void setStrokeWidth(float f) {
        this.strokeWidth = f;
        // invalidate triggers a redraw so the new width shows at once.
        invalidate();
    }
}
