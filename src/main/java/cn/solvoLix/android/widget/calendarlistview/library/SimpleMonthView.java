/*
 * Draws one month of the picker and turns taps into days. setMonth must run first: it stores the
 * month and computes the grid fields (first column, day count, rows, today and last tappable day)
 * that onMeasure, onDraw and dayAt all read. Before that call rows and daysInMonth are 0, so the
 * view measures as title and header only and draws no days. The clock-date set and the selection
 * object are held as passed, so changes to them show on the next draw. A tap on a past or current
 * day reaches the listener as a new CalendarDay.
 */
package cn.solvoLix.android.widget.calendarlistview.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;

import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;
import java.util.Set;

/**
 * One month: a "yyyy年M月" title, a Sunday-first week header, and a 7-column grid of days.
 * Checked-in days get a filled green circle, today is drawn in the theme purple, the selected
 * day(s) get a purple ring, and days after today are grey and cannot be tapped.
 */
public class SimpleMonthView extends View {

    /**
     * Called only on ACTION_UP, and only for a day dayAt accepts: inside the grid and not after
     * today.
     */
    public interface OnDayClickListener {
        void onDayClick(SimpleMonthView view, SimpleMonthAdapter.CalendarDay day);
    }

    private static final int COLOR_TITLE = 0xFF333333;
    private static final int COLOR_WEEK = 0xFF999999;
    private static final int COLOR_DAY = 0xFF333333;
    private static final int COLOR_FUTURE = 0xFFAFAFAF;
    private static final int COLOR_THEME = 0xFF7B61FF;
    private static final int COLOR_RANGE = 0xFFE7E1FF;
    private static final int COLOR_CLOCKED = 0xFF2EAD5B;
    private static final int COLOR_ON_CLOCKED = 0xFFFFFFFF;
    /**
     * Index matches firstColumn, so 0 is Sunday; onDraw reads all seven in order.
     */
    private static final String[] WEEK_LABELS = {"日", "一", "二", "三", "四", "五", "六"};

    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint weekPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final float density;
    private final int titleHeight;
    private final int weekHeight;
    private final int rowHeight;
    private final int bottomPadding;

    private int year;
    private int month;
    /**
     * Column (0 = Sunday) of the 1st, and the number of days and of week rows in the month.
     */
    private int firstColumn;
    private int daysInMonth;
    private int rows;
    /**
     * Day of this month that is today, 0 if today is in another month; days after lastEnabledDay
     * are in the future.
     */
    private int today;
    private int lastEnabledDay;
    private Set<String> clockDates = Collections.emptySet();
    /**
     * Both ends are read at draw time, so a tap that changes the selection shows once this view is
     * redrawn.
     */
    private SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays;
    private OnDayClickListener onDayClickListener;

    public SimpleMonthView(Context context, boolean landIsCur) {
        super(context);
        this.density = context.getResources().getDisplayMetrics().density;
        // Landscape has little height and much width: shorter rows keep a whole month on screen.
        this.rowHeight = dp(landIsCur ? 36 : 46);
        this.titleHeight = dp(44);
        this.weekHeight = dp(28);
        this.bottomPadding = dp(8);

        this.titlePaint.setColor(COLOR_TITLE);
        this.titlePaint.setTextSize(sp(context, 16));
        this.titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        this.titlePaint.setTextAlign(Paint.Align.CENTER);
        this.weekPaint.setColor(COLOR_WEEK);
        this.weekPaint.setTextSize(sp(context, 12));
        this.weekPaint.setTextAlign(Paint.Align.CENTER);
        this.dayPaint.setTextSize(sp(context, 14));
        this.dayPaint.setTextAlign(Paint.Align.CENTER);
        // The stroke width affects only the selection ring; style and colour are set before each
        // circle because one paint draws all three kinds.
        this.circlePaint.setStrokeWidth(dp(1.5f));
    }

    private static float sp(Context context, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, context.getResources().getDisplayMetrics());
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 1.5 dp at density 2.75 is 4.125 + 0.5, which truncates to
        // 4.
        return (int) (value * this.density + 0.5f);
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        this.onDayClickListener = listener;
    }

    /**
     * month is zero-based. clockDates holds "yyyy-MM-dd" keys of checked-in days.
     */
    public void setMonth(int year, int month, Set<String> clockDates,
                         SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {
        this.year = year;
        this.month = month;
        this.clockDates = clockDates != null ? clockDates : Collections.<String>emptySet();
        this.selectedDays = selectedDays;

        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time so only the date fields are set, making the 1st of the
        // month a clean lookup.
        calendar.clear();
        calendar.set(year, month, 1);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so this gives 0..6; a month starting on Wednesday
        // gives 4 - 1 = 3.
        this.firstColumn = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        this.daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Ceiling of cells over 7: a 31-day month starting in column 6 needs (6 + 31 + 6) / 7 = 6
        // rows, a 28-day month starting on Sunday needs 34 / 7 = 4.
        this.rows = (this.firstColumn + this.daysInMonth + 6) / 7;

        Calendar now = Calendar.getInstance();
        int nowMonth = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH);
        int thisMonth = year * 12 + month;
        this.today = thisMonth == nowMonth ? now.get(Calendar.DAY_OF_MONTH) : 0;
        // Past months are fully tappable, the current month up to today, later months not at all.
        if (thisMonth < nowMonth) {
            this.lastEnabledDay = this.daysInMonth;
        } else if (thisMonth == nowMonth) {
            this.lastEnabledDay = this.today;
        } else {
            this.lastEnabledDay = 0;
        }
        // The row count can differ from the previous month bound to this recycled view, so the
        // height must be measured again.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent; height fits the grid, e.g. 5 portrait rows give 44 + 28 + 5 *
        // 46 + 8 = 310 dp.
        int height = this.titleHeight + this.weekHeight + this.rows * this.rowHeight + this.bottomPadding;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7f;

        String title = String.format(Locale.CHINA, "%d年%d月", this.year, this.month + 1);
        canvas.drawText(title, getWidth() / 2f, centerBaseline(this.titlePaint, this.titleHeight / 2f), this.titlePaint);

        float weekCenterY = this.titleHeight + this.weekHeight / 2f;
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_LABELS[i], cellWidth * (i + 0.5f), centerBaseline(this.weekPaint, weekCenterY), this.weekPaint);
        }

        // Half the smaller cell side minus 4 dp, so the ring drawn 2 dp wider still stays inside
        // its cell.
        float radius = Math.min(cellWidth, this.rowHeight) / 2f - dp(4);
        for (int day = 1; day <= this.daysInMonth; day++) {
            // Cell index in the grid: with firstColumn 3, day 10 is cell 12, so column 12 % 7 = 5
            // and row 12 / 7 = 1.
            int cell = this.firstColumn + day - 1;
            float cx = cellWidth * (cell % 7 + 0.5f);
            float cy = this.titleHeight + this.weekHeight + this.rowHeight * (cell / 7 + 0.5f);
            SimpleMonthAdapter.CalendarDay calendarDay = new SimpleMonthAdapter.CalendarDay(this.year, this.month, day);
            // toString gives "yyyy-MM-dd" with a one-based month, the same form as the trimmed
            // keys in the set; any other form never matches.
            boolean clocked = this.clockDates.contains(calendarDay.toString());

            // Draw order matters: the range fill, then the green fill over it, then the ring on
            // top, and the number last so it stays readable.
            if (isInsideRange(calendarDay)) {
                this.circlePaint.setStyle(Paint.Style.FILL);
                this.circlePaint.setColor(COLOR_RANGE);
                canvas.drawCircle(cx, cy, radius, this.circlePaint);
            }
            if (clocked) {
                this.circlePaint.setStyle(Paint.Style.FILL);
                this.circlePaint.setColor(COLOR_CLOCKED);
                canvas.drawCircle(cx, cy, radius, this.circlePaint);
            }
            if (isSelectedEnd(calendarDay)) {
                this.circlePaint.setStyle(Paint.Style.STROKE);
                this.circlePaint.setColor(COLOR_THEME);
                canvas.drawCircle(cx, cy, radius + dp(2), this.circlePaint);
            }

            // A checked-in day keeps white text even when it is today, since the green fill is
            // behind it.
            if (clocked) {
                this.dayPaint.setColor(COLOR_ON_CLOCKED);
            } else if (day == this.today) {
                this.dayPaint.setColor(COLOR_THEME);
            } else if (day > this.lastEnabledDay) {
                this.dayPaint.setColor(COLOR_FUTURE);
            } else {
                this.dayPaint.setColor(COLOR_DAY);
            }
            this.dayPaint.setTypeface(day == this.today ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            canvas.drawText(String.valueOf(day), cx, centerBaseline(this.dayPaint, cy), this.dayPaint);
        }
    }

    /**
     * Baseline that centres one line of the paint's text on centerY.
     */
    private static float centerBaseline(Paint paint, float centerY) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative and descent positive; ascent -30 and descent 8 put the baseline 11 px
        // below centerY.
        return centerY - (metrics.ascent + metrics.descent) / 2f;
    }

    private boolean isSelectedEnd(SimpleMonthAdapter.CalendarDay day) {
        // equals returns false for null, so with no range end only the first day gets a ring.
        return this.selectedDays != null
            && (day.equals(this.selectedDays.getFirst()) || day.equals(this.selectedDays.getLast()));
    }

    private boolean isInsideRange(SimpleMonthAdapter.CalendarDay day) {
        if (this.selectedDays == null) {
            return false;
        }
        SimpleMonthAdapter.CalendarDay first = this.selectedDays.getFirst();
        SimpleMonthAdapter.CalendarDay last = this.selectedDays.getLast();
        // Strictly between the ends, which get a ring instead; nothing is filled until both ends
        // are set.
        return first != null && last != null && day.compareTo(first) > 0 && day.compareTo(last) < 0;
    }

    /**
     * Day under the point, or 0 for the title, the header, an empty cell or a future day.
     */
    private int dayAt(float x, float y) {
        float top = this.titleHeight + this.weekHeight;
        if (y < top || x < 0 || x >= getWidth()) {
            return 0;
        }
        // The cast truncates, so any point in the band of a row maps to that row.
        int row = (int) ((y - top) / this.rowHeight);
        int column = (int) (x / (getWidth() / 7f));
        // Cells before the 1st give day 0 or less: row 0, column 2 with firstColumn 3 gives 0 and
        // is rejected.
        int day = row * 7 + column - this.firstColumn + 1;
        // lastEnabledDay never exceeds daysInMonth, so this check also rejects blank cells after
        // the month's last day.
        if (row >= this.rows || day < 1 || day > this.lastEnabledDay) {
            return 0;
        }
        return day;
    }

    /**
     * A drag is taken over by the scrolling list (which sends CANCEL), so an UP here is a tap.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false for a touch off any day gives up the gesture, so its UP never
                // arrives here.
                return dayAt(event.getX(), event.getY()) > 0;
            case MotionEvent.ACTION_UP:
                int day = dayAt(event.getX(), event.getY());
                if (day > 0 && this.onDayClickListener != null) {
                    playSoundEffect(SoundEffectConstants.CLICK);
                    this.onDayClickListener.onDayClick(this, new SimpleMonthAdapter.CalendarDay(this.year, this.month, day));
                }
                // UP is consumed whether or not it landed on a day.
                return true;
            default:
                // MOVE and CANCEL are consumed with no action, so only an UP can select a day.
                return true;
        }
    }
}
