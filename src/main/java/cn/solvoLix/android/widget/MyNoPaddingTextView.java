/*
 * Shrinks a text view to the tight pixel box of its glyphs and draws the text so that box starts
 * at the view's top-left corner, dropping font padding. onMeasure creates and fills textBounds, so
 * it has to run before onDraw.
 */
package cn.solvoLix.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class MyNoPaddingTextView extends AppCompatTextView {
    public Rect textBounds;

    public MyNoPaddingTextView(Context context) {
        super(context);
    }

    public MyNoPaddingTextView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MyNoPaddingTextView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        String text = getText().toString();
        int left = this.textBounds.left;
        int top = this.textBounds.top;
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        // Bounds are measured from the baseline origin, so top is negative; a top of -20 puts the
        // baseline at y = 20 and the glyph tops at 0.
        canvas.drawText(text, -left, -top, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.textBounds == null) {
            this.textBounds = new Rect();
        }
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), this.textBounds);
        // The size super measured is replaced, ignoring the measure specs.
        setMeasuredDimension(this.textBounds.width(), this.textBounds.height());
    }
}
