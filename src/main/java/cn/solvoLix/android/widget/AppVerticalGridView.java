/*
 * Adds two D-pad rules to a leanback VerticalGridView. Pressing down on the row above a partly
 * filled last row, where no item sits directly below, selects the last item. Pressing back while
 * away from the first item returns to it instead of leaving. The down rule needs columnNumbers,
 * which setColumnNumbers keeps equal to the grid's column count.
 */
package cn.solvoLix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.leanback.widget.VerticalGridView;

public class AppVerticalGridView extends VerticalGridView {
    /**
     * Zero, the default, turns the down-key rule off.
     */
    public int columnNumbers;

    public AppVerticalGridView(Context context) {
        this(context, null);
    }

    public AppVerticalGridView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AppVerticalGridView(final Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // 0 is ACTION_DOWN, 4 is KEYCODE_BACK and 20 is KEYCODE_DPAD_DOWN; key-up events always
        // take the default path.
        if (keyEvent.getAction() == 0) {
            int keyCode = keyEvent.getKeyCode();
            if (keyCode != 4) {
                // Moving down from the row above a partly filled last row jumps to the last item
                if (keyCode == 20 && this.columnNumbers != 0 && getAdapter() != null) {
                    int itemCount = getAdapter().getItemCount();
                    int columns = this.columnNumbers;
                    if (itemCount >= columns - 1 && itemCount % columns != 0) {
                        int selectedPosition = getSelectedPosition();
                        int perRow = this.columnNumbers;
                        int rowCount = (itemCount / perRow) + 1;
                        int rowCheck = 1 % perRow + selectedPosition;
                        // With 4 columns and 10 items, rowCount is 3. Positions 4 to 7 give 4/4 +
                        // 1 = 2 = rowCount - 1, and only 6 and 7 pass pos + 1 + 4 > 10, so those
                        // two jump to item 9 while 4 and 5 move down normally.
                        if ((rowCheck == 0 ? selectedPosition / perRow : (selectedPosition / perRow) + 1) == rowCount - 1 && selectedPosition + 1 + perRow > itemCount) {
                            setSelectedPositionSmooth(itemCount - 1);
                            return true;
                        }
                    }
                }
            } else if (getSelectedPosition() > 0) {
                // Back returns to the first item before leaving the grid
                setSelectedPosition(0);
                return true;
            }
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    public void setColumnNumbers(int columnNumbers) {
        this.columnNumbers = columnNumbers;
        setNumColumns(columnNumbers);
    }
}
