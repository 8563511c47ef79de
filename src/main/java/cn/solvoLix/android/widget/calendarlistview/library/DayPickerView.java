package cn.solvoLix.android.widget.calendarlistview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cn.solvoLix.android.bean.clock.AllClockBean;

/**
 * Vertical list of months (see SimpleMonthAdapter), opened at the current month. Scrolling up to
 * the earliest month asks the listener for more (updateIndex); the host answers with
 * updateMonths(), and the months added on top do not move what is on screen.
 */
public class DayPickerView extends RecyclerView {
    private final LinearLayoutManager layoutManager;
    private SimpleMonthAdapter adapter;
    private CalendarListener listener;
    /**
     * Set once updateIndex has been sent, so one pull to the top asks only once; cleared by updateMonths.
     */
    private boolean waitingForMonths = false;

    public DayPickerView(Context context) {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public DayPickerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        setLayoutManager(this.layoutManager);
        setVerticalScrollBarEnabled(false);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy < 0 means the list is moving toward its top. This fires on every scroll step
                // while row 0 is visible, so requestEarlierMonths guards against repeats.
                if (dy < 0 && layoutManager.findFirstVisibleItemPosition() == 0) {
                    requestEarlierMonths();
                }
            }
        });
    }

    /**
     * landIsCur: the screen is landscape (shorter day rows). clockInList is kept, not copied: the
     * host refills it and calls notifyDataChanged().
     */
    public void setup(boolean landIsCur, List<AllClockBean> clockInList, CalendarListener listener) {
        this.listener = listener;
        this.adapter = new SimpleMonthAdapter(getContext(), listener, landIsCur, clockInList);
        setAdapter(this.adapter);
        // The list opens at today's month, or at the last row if today is past the range.
        scrollToPosition(this.adapter.getCurrentMonthPosition());
    }

    /**
     * true: each tap only reports its day; false: every second tap also reports a range.
     */
    public void setSingle(boolean single) {
        if (this.adapter != null) {
            this.adapter.setSingle(single);
        }
    }

    public void setAllClockData(List<AllClockBean> clockInList) {
        if (this.adapter != null) {
            this.adapter.setClockData(clockInList);
        }
    }

    /**
     * Re-reads the clock-in list and redraws the months.
     */
    public void notifyDataChanged() {
        if (this.adapter != null) {
            this.adapter.refreshClockDates();
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Re-reads the year span from the listener, keeping the month on screen where it is.
     */
    public void updateMonths() {
        // This is cleared even when there is no adapter, so the next pull to the top can ask
        // again.
        this.waitingForMonths = false;
        if (this.adapter == null) {
            return;
        }
        int firstVisible = this.layoutManager.findFirstVisibleItemPosition();
        View firstView = this.layoutManager.findViewByPosition(firstVisible);
        // The top of the first row is often negative when it is partly scrolled off. It is read
        // before the data changes so the row can be put back at the same pixel.
        int offset = firstView != null ? firstView.getTop() : 0;
        // This must run before notifyDataSetChanged so the new count is in place. If the host
        // lowers the minimum year by one, this returns 12 and the row that was at position 0 is
        // now at 12.
        int addedOnTop = this.adapter.updateMonthRange();
        this.adapter.notifyDataSetChanged();
        if (firstVisible != NO_POSITION) {
            // The clamp covers a range that shrank, where addedOnTop is negative, and keeps the
            // index inside the new list.
            int position = Math.max(0, Math.min(firstVisible + addedOnTop, this.adapter.getItemCount() - 1));
            this.layoutManager.scrollToPositionWithOffset(position, offset);
        }
    }

    public SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> getSelectedDays() {
        return this.adapter != null ? this.adapter.getSelectedDays() : null;
    }

    private void requestEarlierMonths() {
        if (!this.waitingForMonths && this.listener != null) {
            this.waitingForMonths = true;
            this.listener.updateIndex();
        }
    }
}
