package cn.solvoLix.android.widget.calendarlistview.library;

/**
 * What the day picker asks of its host: the span of years to show, and where taps and the
 * "scrolled to the earliest month" event go.
 */
public interface CalendarListener {
    /**
     * Earliest year shown; the list starts at its January.
     */
    int getMinYear();

    /**
     * Latest year shown; the list ends at its December, or at the current month if that is earlier.
     */
    int getMaxYear();

    /**
     * A day was tapped. month is zero-based as in java.util.Calendar (0 = January).
     */
    void onDayOfMonthSelected(int year, int month, int day);

    /**
     * Range mode only: called after the second tap, with first no later than last.
     */
    void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays);

    /**
     * The list was scrolled up to its earliest month. The host may widen the range (for example
     * lower getMinYear) and then call DayPickerView.updateMonths().
     */
    void updateIndex();
}
