/*
 * Lets the user pick a date on a CalendarView in a full-width panel at the bottom of the screen,
 * and reports it to a listener as text plus a Long. An optional start string from the Builder sets
 * the calendar's initial date. Every later calendar change overwrites that same timeString, and
 * the OK handler reports it. Close forwards to onCancel, and neither button dismisses the dialog.
 */
package cn.solvoLix.android.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import cn.solvoLix.android.R
import cn.solvoLix.android.databinding.DialogDateViewBinding
import cn.solvoLix.lib_base.base.BaseDialog
import cn.solvoLix.lib_base.utils.dateToms2
import cn.solvoLix.lib_base.utils.dateYearAndDayAndMonth

class DataTimeDialog(context: Context) : BaseDialog<DialogDateViewBinding>(context) {
    private var mCode: Int? = null
    /**
     * Holds the chosen date as text. It stays null until the Builder supplies one or the user
     * changes the calendar.
     */
    private var timeString: String? = null


    private var mListener: OnClickListener? = null

    class Builder {
        private var mOnClickListener: OnClickListener? = null
        private var mCode: Int? = null
        private var timeString: String? = null

        fun setOnCheckedChangeListener(onClickListener: OnClickListener): Builder {
            mOnClickListener = onClickListener
            return this
        }

        fun setTimeString(timeString: String): Builder {
            this.timeString = timeString
            return this
        }

        fun build(context: Context): DataTimeDialog {
            val dialog = DataTimeDialog(context)

            dialog.mListener = mOnClickListener
            dialog.mCode = mCode
            dialog.timeString = timeString
            return dialog
        }
    }

    @SuppressLint("SetTextI18n")
    override fun init() {
        // Only 1 blocks back presses and outside touches. Any other value, null included, leaves
        // both at their defaults.
        if (mCode == 1) {
            isCancelable = false
            setCanceledOnTouchOutside(false)
        }
        // dateToms2 turns the string into the Long that the calendar takes as its date. With no
        // string, the calendar keeps its default date.
        timeString?.apply {
            val currentTime = dateToms2(this)
            mBind.calendarView.date = currentTime
        }
        initClick()
    }

    override fun observe() {
    }

    override fun getLayoutID(): Int = R.layout.dialog_date_view

    private fun initClick() {
        mBind.okButton.setOnClickListener {
            // With no string, the calendar's current date is converted to text, and the listener
            // is skipped if that yields null. Otherwise the string is parsed back, so msg and
            // longTime come from the same text.
            if (timeString.isNullOrEmpty()) {
                val currentTime = dateYearAndDayAndMonth(mBind.calendarView.date)
                currentTime?.also {
                    mListener?.onOk(this, it, mBind.calendarView.date)
                }
            } else {
                timeString?.also {
                    val time = dateToms2(it)
                    mListener?.onOk(this, it, time)
                }
            }
        }
        mBind.closeText.setOnClickListener {
            mListener?.onCancel(this)
        }

        // month is zero-based, so month + 1 is written, with a leading zero for months 0 to 8. For
        // example, month 8 and day 5 give year-09-05, and month 10 and day 12 give year-11-12.
        mBind.calendarView.setOnDateChangeListener { date, year, month, day ->
            Log.d("DataTimeDialog", "date==$date,year==$year,Month==$month,day==$day")
            timeString = if (month < 9) {
                if (day < 10) {
                    "$year-0${month + 1}-0$day"
                } else {
                    "$year-0${month + 1}-$day"
                }
            } else {
                if (day < 10) {
                    "$year-${month + 1}-0$day"
                } else {
                    "$year-${month + 1}-$day"
                }
            }
        }
    }


    interface OnClickListener {
        fun onCancel(dialog: DataTimeDialog)
        fun onOk(dialog: DataTimeDialog, msg: String, longTime: Long)
    }

    /**
     * Replaces any Builder listener. The click lambdas read it when tapped.
     */
    fun setOnClickListener(listener: OnClickListener) {
        mListener = listener
    }

    override fun onStart() {
        super.onStart()
        window?.also { window ->
            val params = window.attributes
            // Bottom gravity and MATCH_PARENT width stretch the dialog across the bottom of the
            // screen. The transparent background removes the window's default frame, so only the
            // layout shows.
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = params
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
