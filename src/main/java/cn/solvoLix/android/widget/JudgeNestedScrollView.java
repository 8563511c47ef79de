/*
 * Decides whether to take a touch gesture from its children by summing how far the finger has
 * moved along each axis since ACTION_DOWN. It intercepts a move only when the vertical total beats
 * the horizontal one, reaches the touch slop and passes 10 pixels, and only while needScroll is
 * true. Other actions go to NestedScrollView's own logic.
 */
package cn.solvoLix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class JudgeNestedScrollView extends NestedScrollView {
    public float lastX;
    public float lastY;
    public boolean needScroll;
    public float totalMoveX;
    public float totalMoveY;
    /**
     * Set only by the three-argument constructor; with the other two it stays 0, and only the
     * 10-pixel test limits interception.
     */
    public int touchSlop;

    public JudgeNestedScrollView(@NonNull Context context) {
        super(context);
        this.needScroll = true;
    }

    public JudgeNestedScrollView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.needScroll = true;
    }

    public JudgeNestedScrollView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.needScroll = true;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        boolean z = true;
        if (motionEvent.getAction() == 0) {
            this.totalMoveY = 0.0f;
            this.totalMoveX = 0.0f;
            this.lastX = motionEvent.getX();
            this.lastY = motionEvent.getY();
        } else if (motionEvent.getAction() == 2) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            // Absolute steps are summed, so back-and-forth motion adds up: +6 then -6 in x gives a
            // totalMoveX of 12.
            this.totalMoveX += Math.abs(x - this.lastX);
            this.totalMoveY += Math.abs(y - this.lastY);
            this.lastX = x;
            this.lastY = y;
            float f = this.totalMoveX;
            float f2 = this.totalMoveY;
            // Intercept only mainly vertical drags past the touch slop
            if (f >= f2 || f2 < this.touchSlop || (f < 10.0f && f2 < 10.0f)) {
                // With a slop of 16, totals of x 4 and y 20 intercept, while x 4 and y 12 do not.
                z = false;
            }
            return z && this.needScroll;
        }
        // ACTION_DOWN and every action other than a move fall through to NestedScrollView's own
        // decision.
        return super.onInterceptTouchEvent(motionEvent);
    }

    public void setNeedScroll(boolean z) {
        this.needScroll = z;
    }
}
