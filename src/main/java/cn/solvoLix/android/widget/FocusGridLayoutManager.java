/*
 * Takes over grid focus movement only where the default search fails. A focus direction becomes a
 * position offset of one item or one span, isOutOfBounds decides whether that move is allowed, and
 * the laid-out view at the resulting position is returned.
 */
package cn.solvoLix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FocusGridLayoutManager extends GridLayoutManager {
    public FocusGridLayoutManager(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    // Position offset for a focus direction (View.FOCUS_LEFT/UP/RIGHT/DOWN)
    public int getOffsetForDirection(int direction) {
        int spanCount = getSpanCount();
        int orientation = getOrientation();
        // Orientation 1 is VERTICAL and 0 is HORIZONTAL; directions 17, 33, 66 and 130 are
        // FOCUS_LEFT, UP, RIGHT and DOWN, and any other direction gives 0.
        if (orientation != 1) {
            if (orientation != 0) {
                return 0;
            }
            if (direction != 17) {
                // Horizontal: up is -1, down +1, left -spanCount and right +spanCount.
                return direction != 33 ? direction != 66 ? direction != 130 ? 0 : 1 : spanCount : -1;
            }
            return -spanCount;
        }
        if (direction != 17) {
            // Vertical: left is -1, right +1, up -spanCount and down +spanCount.
            return direction != 33 ? direction != 66 ? direction != 130 ? 0 : spanCount : 1 : -spanCount;
        }
        return -1;
    }

    @Override
    public View getChildAt(int index) {
        return super.getChildAt(index);
    }

    @Override
    public int getChildCount() {
        return super.getChildCount();
    }

    @Override
    public View getFocusedChild() {
        return super.getFocusedChild();
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public int getNextPosition(int position, int direction) {
        int offsetForDirection = getOffsetForDirection(direction);
        // A blocked move, or an offset of 0, keeps the current position.
        return isOutOfBounds(position, offsetForDirection) ? position : position + offsetForDirection;
    }

    @Override
    public int getPosition(View view) {
        return super.getPosition(view);
    }

    @Override
    public int getSpanCount() {
        return super.getSpanCount();
    }

    @Override
    public View onFocusSearchFailed(View view, int direction, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A null result from the default search is passed on. Any other result is replaced by the
        // view at the computed position, which findViewByPosition returns as null if that position
        // is not laid out.
        if (super.onFocusSearchFailed(view, direction, recycler, state) == null) {
            return null;
        }
        return findViewByPosition(getNextPosition(getPosition(view), direction));
    }

    public final boolean isOutOfBounds(int position, int offset) {
        int spanCount = getSpanCount();
        int abs = Math.abs(offset);
        boolean result = true;
        if (abs == 1) {
            // For a one-step move, the new column must stay in 0..spanCount-1; with 3 spans,
            // position 5 is column 2 and +1 makes 3, so the move is blocked.
            int column = (position % spanCount) + offset;
            if (column < 0 || column >= spanCount) {
                return true;
            }
            result = false;
        } else {
            int target = position + offset;
            if (target < 0 && target >= spanCount) {
                return true;
            }
            result = false;
        }
        return result;
    }
}
