/*
 * Shows a bottom sheet of listening-timer choices (off, 15, 30, 60, 90) and keeps the chosen value
 * under the ear_play_time key through SharePreferenceUtils. init reads the stored value into mType
 * and paints the rows. Each row click overwrites mType, saves it, repaints and reports it through
 * the listener. onStart pins the window to the bottom at full width. The dialog never dismisses
 * itself: both callbacks receive the dialog, so the caller decides when to close it.
 */
package cn.solvoLix.android.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import cn.solvoLix.android.R
import cn.solvoLix.android.databinding.DialogEarClockViewBinding
import cn.solvoLix.lib_base.base.BaseDialog
import cn.solvoLix.lib_base.utils.SharePreferenceUtils

/**
 * 开启听书定时器
 */
class EarClockDialog(context: Context) : BaseDialog<DialogEarClockViewBinding>(context) {
    /**
     * Set by Builder.build or setOnClickListener. The click handlers read it only when tapped, so
     * replacing it after init still takes effect. While it is null, a tap on an option only saves
     * and repaints.
     */
    private var mListener: OnClickListener? = null

    /**
     * Holds the selected option, which after a click is one of 0, 15, 30, 60 or 90. It is both the
     * value written to ear_play_time and the time passed to onSelect.
     */
    private var mType = 0 //0为关闭定时


    /**
     * 点击事件
     */
    private fun initClick() {
        // Every option handler runs the same steps in this order. mType is set first because the
        // saved value and setSelectView both read it. The listener is notified last, so it sees
        // rows that already show the new choice.
        mBind.timerOffLayout.setOnClickListener {
            mType = 0
            SharePreferenceUtils("ear_play_time", -1).value = mType
            setSelectView()
            mListener?.onSelect(this, mType)
        }

        mBind.timer15Layout.setOnClickListener {
            mType = 15
            SharePreferenceUtils("ear_play_time", -1).value = mType
            setSelectView()
            mListener?.onSelect(this, mType)
        }

        mBind.timer30Layout.setOnClickListener {
            mType = 30
            SharePreferenceUtils("ear_play_time", -1).value = mType
            setSelectView()
            mListener?.onSelect(this, mType)
        }

        mBind.timer60Layout.setOnClickListener {
            mType = 60
            SharePreferenceUtils("ear_play_time", -1).value = mType
            setSelectView()
            mListener?.onSelect(this, mType)
        }

        mBind.timer90Layout.setOnClickListener {
            mType = 90
            SharePreferenceUtils("ear_play_time", -1).value = mType
            setSelectView()
            mListener?.onSelect(this, mType)
        }

        // Both cancel paths only notify the listener; no timer value is saved or changed.
        mBind.cancelButton.setOnClickListener {
            mListener?.onCancel(this)
        }
        mBind.closeButton.setOnClickListener {
            mListener?.onCancel(this)
        }
    }

    /**
     * Derives every row's look from mType alone: the matching row gets text_green_color and a
     * visible check, and all others get black text with the check hidden. For example, mType 30
     * highlights only timer30, while a value outside the five options leaves no row highlighted.
     */
    private fun setSelectView() {
        mBind.timerOffText.setTextColor(if (mType == 0) ContextCompat.getColor(mBind.timerOffText.context, R.color.text_green_color) else ContextCompat.getColor(mBind.timerOffText.context, R.color.black))
        mBind.timerOffCheck.isVisible = mType == 0

        mBind.timer15Text.setTextColor(if (mType == 15) ContextCompat.getColor(mBind.timer15Text.context, R.color.text_green_color) else ContextCompat.getColor(mBind.timer15Text.context, R.color.black))
        mBind.timer15Check.isVisible = mType == 15

        mBind.timer30Text.setTextColor(if (mType == 30) ContextCompat.getColor(mBind.timer30Text.context, R.color.text_green_color) else ContextCompat.getColor(mBind.timer30Text.context, R.color.black))
        mBind.timer30Check.isVisible = mType == 30

        mBind.timer60Text.setTextColor(if (mType == 60) ContextCompat.getColor(mBind.timer60Text.context, R.color.text_green_color) else ContextCompat.getColor(mBind.timer60Text.context, R.color.black))
        mBind.timer60Check.isVisible = mType == 60

        mBind.timer90Text.setTextColor(if (mType == 90) ContextCompat.getColor(mBind.timer90Text.context, R.color.text_green_color) else ContextCompat.getColor(mBind.timer90Text.context, R.color.black))
        mBind.timer90Check.isVisible = mType == 90
    }

    override fun getLayoutID(): Int {
        return R.layout.dialog_ear_clock_view
    }

    @SuppressLint("SetTextI18n")
    override fun init() {
        // Restores the last saved choice before painting, so setSelectView has to run after this
        // assignment to show the stored selection.
        mType = SharePreferenceUtils("ear_play_time", 0).value

        setSelectView()

        initClick()
    }

    override fun observe() {
    }


    /**
     * 选择回调
     */
    interface OnClickListener {
        fun onSelect(dialog: EarClockDialog, time: Int)
        fun onCancel(dialog: EarClockDialog)
    }

    override fun onStart() {
        super.onStart()

        // window can be null, hence the check; the edited attributes are assigned back so the
        // window applies the new gravity and width.
        val dialogWindow = window
        if (dialogWindow != null) {
            val lp: WindowManager.LayoutParams = dialogWindow.attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            dialogWindow.attributes = lp

            // A transparent window background leaves only the layout's own drawing visible around
            // the sheet.
            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }


    /**
     * Carries only the listener; build hands it to a new dialog, and a later setOnClickListener
     * call on that dialog replaces it.
     */
    class Builder {
        private var mOnClickListener: OnClickListener? = null

        fun setOnCheckedChangeListener(onClickListener: OnClickListener): Builder {
            mOnClickListener = onClickListener
            return this
        }

        fun build(context: Context): EarClockDialog {
            val dialog = EarClockDialog(context)
            dialog.mListener = mOnClickListener
            return dialog
        }
    }

    fun setOnClickListener(listener: OnClickListener) {
        mListener = listener
    }
}
