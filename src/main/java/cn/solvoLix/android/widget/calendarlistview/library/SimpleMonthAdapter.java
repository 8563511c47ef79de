package cn.solvoLix.android.widget.calendarlistview.library;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import cn.solvoLix.android.bean.clock.AllClockBean;

/**
 * One row per month, from January of listener.getMinYear() to the current month (or December of
 * listener.getMaxYear() if that comes first). Days found in the clock-in list are marked; taps are
 * passed on to the listener.
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.MonthHolder>
    implements SimpleMonthView.OnDayClickListener {

    private final Context context;
    private final CalendarListener listener;
    private final boolean landIsCur;
    /**
     * One instance is shared with every month view, which reads it when drawing. A change here
     * shows after a redraw.
     */
    private final SelectedDays<CalendarDay> selectedDays = new SelectedDays<>();
    /**
     * Checked-in days as "yyyy-MM-dd", the same form MyCalendarActivity compares bean.date with.
     */
    private final Set<String> clockDates = new HashSet<>();
    private List<AllClockBean> clockInList = new ArrayList<>();
    private boolean single = true;
    /**
     * Months counted as year * 12 + month (month zero-based); both ends included.
     */
    private int firstMonth;
    private int lastMonth;

    public SimpleMonthAdapter(Context context, CalendarListener listener, boolean landIsCur,
                              List<AllClockBean> clockInList) {
        this.context = context;
        this.listener = listener;
        this.landIsCur = landIsCur;
        setClockData(clockInList);
        updateMonthRange();
    }

    /**
     * Re-reads the year span from the listener. Returns how many months were added (or, if
     * negative, removed) at the top of the list, so the caller can keep its scroll position; the
     * value from the constructor's first call means nothing.
     */
    public int updateMonthRange() {
        int oldFirst = this.firstMonth;
        Calendar now = Calendar.getInstance();
        // Months are counted as year * 12 + month. For example, March 2024 is 2024 * 12 + 2 =
        // 24290.
        int current = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH);
        this.firstMonth = this.listener.getMinYear() * 12;
        // The end is December of the maximum year, but never later than the current month, so
        // future months never get a row.
        this.lastMonth = Math.min(this.listener.getMaxYear() * 12 + Calendar.DECEMBER, current);
        // If the minimum year lies after the current month, the list holds a single row for
        // January of that year. This keeps getItemCount at 1 or more.
        if (this.lastMonth < this.firstMonth) {
            this.lastMonth = this.firstMonth;
        }
        // If firstMonth moves from 2023 * 12 to 2022 * 12, this returns 12, meaning twelve rows
        // were added on top.
        return oldFirst - this.firstMonth;
    }

    /**
     * Keeps the list (MyCalendarActivity refills the same instance) and rebuilds the marked dates.
     */
    public void setClockData(List<AllClockBean> list) {
        // A null list is replaced by an empty one so refreshClockDates can always iterate.
        this.clockInList = list != null ? list : new ArrayList<AllClockBean>();
        refreshClockDates();
    }

    public void refreshClockDates() {
        this.clockDates.clear();
        for (AllClockBean bean : this.clockInList) {
            if (bean != null && bean.getDate() != null) {
                // The date is trimmed so surrounding spaces do not stop it from matching
                // CalendarDay.toString().
                this.clockDates.add(bean.getDate().trim());
            }
        }
    }

    public void setSingle(boolean single) {
        this.single = single;
        // Changing mode drops any selection, so a half-made range does not carry over.
        this.selectedDays.setFirst(null);
        this.selectedDays.setLast(null);
        notifyDataSetChanged();
    }

    public SelectedDays<CalendarDay> getSelectedDays() {
        return this.selectedDays;
    }

    /**
     * Position of the month that holds today, or the last row if today is past the range.
     */
    public int getCurrentMonthPosition() {
        Calendar now = Calendar.getInstance();
        int current = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH);
        // With the range running from January 2022 (24264) and today in March 2024 (24290), this
        // gives 26. If the count falls below the first month, the max keeps the result at 0.
        return Math.max(0, Math.min(current, this.lastMonth) - this.firstMonth);
    }

    @Override
    public int getItemCount() {
        // Both ends are included, hence the + 1.
        return this.lastMonth - this.firstMonth + 1;
    }

    @NonNull
    @Override
    public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SimpleMonthView view = new SimpleMonthView(this.context, this.landIsCur);
        view.setLayoutParams(new RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnDayClickListener(this);
        return new MonthHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MonthHolder holder, int position) {
        int month = this.firstMonth + position;
        // Division and remainder undo year * 12 + month, so 24290 gives 2024 and 2 (March).
        holder.monthView.setMonth(month / 12, month % 12, this.clockDates, this.selectedDays);
    }

    @Override
    public void onDayClick(SimpleMonthView view, CalendarDay day) {
        // The listener hears of every tap in both modes, before the selection changes.
        this.listener.onDayOfMonthSelected(day.getYear(), day.getMonth(), day.getDay());
        if (this.single) {
            this.selectedDays.setFirst(day);
            this.selectedDays.setLast(null);
        } else if (this.selectedDays.getFirst() == null || this.selectedDays.getLast() != null) {
            // First tap, or a new range after a finished one.
            this.selectedDays.setFirst(day);
            this.selectedDays.setLast(null);
        } else {
            CalendarDay first = this.selectedDays.getFirst();
            // If the second tap is earlier than the first, the two are swapped so first is never
            // later than last.
            if (day.compareTo(first) < 0) {
                this.selectedDays.setFirst(day);
                this.selectedDays.setLast(first);
            } else {
                this.selectedDays.setLast(day);
            }
            this.listener.onDateRangeSelected(this.selectedDays);
        }
        // Every bound month is redrawn, because a range or a moved selection can span several
        // months.
        notifyDataSetChanged();
    }

    public static class MonthHolder extends RecyclerView.ViewHolder {
        final SimpleMonthView monthView;

        MonthHolder(SimpleMonthView monthView) {
            super(monthView);
            this.monthView = monthView;
        }
    }

    /**
     * One day; month is zero-based as in java.util.Calendar.
     */
    public static class CalendarDay implements Serializable, Comparable<CalendarDay> {
        private static final long serialVersionUID = 1L;
        private int year;
        private int month;
        private int day;

        public CalendarDay() {
            this(Calendar.getInstance());
        }

        public CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public CalendarDay(Calendar calendar) {
            this(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

        public int getYear() {
            return this.year;
        }

        public int getMonth() {
            return this.month;
        }

        public int getDay() {
            return this.day;
        }

        public Date getDate() {
            Calendar calendar = Calendar.getInstance();
            // clear() zeroes the time fields, so the Date is midnight local time of that day.
            calendar.clear();
            calendar.set(this.year, this.month, this.day);
            return calendar.getTime();
        }

        @Override
        public int compareTo(CalendarDay other) {
            if (this.year != other.year) {
                return this.year < other.year ? -1 : 1;
            }
            if (this.month != other.month) {
                return this.month < other.month ? -1 : 1;
            }
            return Integer.compare(this.day, other.day);
        }

        @Override
        public boolean equals(Object o) {
            // Equality follows compareTo, so two separate instances for the same day match.
            // isSelectedEnd relies on this.
            return o instanceof CalendarDay && compareTo((CalendarDay) o) == 0;
        }

        @Override
        public int hashCode() {
            // This is consistent with equals. Because day < 32, distinct days within the same
            // month map to distinct values.
            return (this.year * 12 + this.month) * 32 + this.day;
        }

        /**
         * "yyyy-MM-dd" with the month shifted to 1..12, e.g. 2024, 2, 5 gives "2024-03-05".
         */
        @Override
        public String toString() {
            // Locale.US keeps ASCII digits, so the string matches the clockDates keys whatever the
            // device locale is.
            return String.format(Locale.US, "%04d-%02d-%02d", this.year, this.month + 1, this.day);
        }
    }

    /**
     * The tapped day (first) and, in range mode, the end of the range (last).
     */
    public static class SelectedDays<K> implements Serializable {
        private static final long serialVersionUID = 1L;
        private K first;
        private K last;

        public K getFirst() {
            return this.first;
        }

        public void setFirst(K first) {
            this.first = first;
        }

        public K getLast() {
            return this.last;
        }

        public void setLast(K last) {
            this.last = last;
        }
    }
}
