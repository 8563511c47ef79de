/*
 * Shows a reading-settings dialog whose controls start from values stored through
 * SharePreferenceUtils and whose user changes are reported to an OnCheckedChangeListener. init()
 * reads each stored key, sets the switches, the paired check images, the audio-speed radio group
 * and the auto-page-time label, and only then calls initClick() to attach handlers, so restoring
 * state raises no callbacks. Audio speed is the one setting this class writes back to preferences.
 * Every other change, including the page-time steps, is only passed to the listener. Builder
 * copies its values into a new dialog, and onStart fixes the dialog width each time it starts.
 */
package cn.solvoLix.android.dialog

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import cn.solvoLix.android.R
import cn.solvoLix.android.databinding.DialogToReadSettingBinding
import cn.solvoLix.lib_base.base.BaseDialog
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import cn.solvoLix.lib_base.utils.ToastUtil

/**
 * The dialog is its own RadioGroup listener: initClick registers it on rgAudioSpeed, and
 * onCheckedChanged turns the checked button id into a speed.
 */
class ToReadSelectDialog(context: Context) : BaseDialog<DialogToReadSettingBinding>(context),
    RadioGroup.OnCheckedChangeListener {

    private var mTitle: String? = null
    private var mMsg: String? = null
    /**
     * Builder.build copies this in and init reads it to pick the visibility of layoutReadMode.
     */
    private var mIsShowReadMode: Boolean = false
    private var mIsRepeatMode: Boolean = false
    /**
     * init compares this with the string "2" to choose the visibility of layoutShelfModeOptions.
     */
    private var mBookShelfMode: String? = null
    private var mIsAutoRead: Boolean? = null
    private var mIsAutoNextBook: Boolean? = null
    private var mIsShowChinese: Boolean? = null
    private var mIsAutoAudio: Boolean? = null
    private var mIsPageAnimate: Boolean? = null
    private var mIsReadModePhoto: Boolean? = null
    private var mIsEarMode: Boolean? = null
    /**
     * Holds the auto-page interval in seconds. It starts at 1, init replaces it with the stored
     * value, and the minus and plus handlers step it within 1 to 10. The steps are not written
     * back to preferences here.
     */
    private var mAutoPageTime = 1
    private var mAudioSpeed: Float? = null
    /**
     * May be null. Every callback goes through a safe call, so events are simply dropped while no
     * listener is set. The Builder or setOnCheckedChangeListener can set it, and a later set
     * replaces the earlier one.
     */
    private var mListener: OnCheckedChangeListener? = null

    override fun getLayoutID(): Int {
        return R.layout.dialog_to_read_setting
    }

    /**
     * Each on/off setting is stored as an Int where 1 means on, and the default -1 or any other
     * value means off. For example, "auto_pager" = 1 checks switchAutoPager, while a missing key
     * gives -1 and leaves it unchecked.
     */
    override fun init() {
        // Only the exact string "2" hides layoutShelfModeOptions. A null or any other mode leaves it visible.
        if (mBookShelfMode == "2") {
            mBind.layoutShelfModeOptions.visibility = View.GONE
        } else {
            mBind.layoutShelfModeOptions.visibility = View.VISIBLE
        }

        // These local vals shadow the fields of the same name, so the fields set by the Builder
        // are left untouched by init.
        val mIsAutoRead = SharePreferenceUtils("auto_pager", -1).value
        mBind.switchAutoPager.isChecked = mIsAutoRead == 1
        val mIsAutoNextBook = SharePreferenceUtils("auto_next_book", -1).value
        mBind.switchAutoNextBook.isChecked = mIsAutoNextBook == 1
        val mIsShowChinese = SharePreferenceUtils("show_translate_button", -1).value
        mBind.switchShowTranslate.isChecked = mIsShowChinese == 1
        val mIsAutoAudio = SharePreferenceUtils("auto_audio", -1).value
        mBind.switchAutoAudio.isChecked = mIsAutoAudio == 1
        val mIsPageAnimate = SharePreferenceUtils("page_animate", -1).value
        // Any value other than 1, including the default -1, marks ivPageAnimateOff as the selected page-animate
        // choice.
        if (mIsPageAnimate == 1) {
            mBind.ivPageAnimateOn.setImageResource(R.drawable.ic_page_check_selected)
            mBind.ivPageAnimateOff.setImageResource(R.drawable.ic_page_check_unselected)
        } else {
            mBind.ivPageAnimateOn.setImageResource(R.drawable.ic_page_check_unselected)
            mBind.ivPageAnimateOff.setImageResource(R.drawable.ic_page_check_selected)
        }

        val mTextReadMode = SharePreferenceUtils("read_mode", -1).value
        // As with page animate, only 1 selects ivReadModeOn. Anything else selects ivReadModeOff.
        if (mTextReadMode == 1) {
            mBind.ivReadModeOn.setImageResource(R.drawable.ic_page_check_selected)
            mBind.ivReadModeOff.setImageResource(R.drawable.ic_page_check_unselected)
        } else {
            mBind.ivReadModeOn.setImageResource(R.drawable.ic_page_check_unselected)
            mBind.ivReadModeOff.setImageResource(R.drawable.ic_page_check_selected)
        }
        val mIsRepeatMode = SharePreferenceUtils("read_repeat_mode", -1).value
        mBind.switchRepeatMode.isChecked = mIsRepeatMode == 1
        // A true flag hides layoutReadMode, and false shows it.
        if (this.mIsShowReadMode) {
            mBind.layoutReadMode.visibility = View.GONE
        } else {
            mBind.layoutReadMode.visibility = View.VISIBLE
        }
        // The stored float is compared exactly against the five radio speeds. The default -1f or
        // any other value checks no button. Because check() runs before initClick registers this
        // as the group listener, restoring the speed does not call onCheckedChanged or rewrite the
        // preference.
        val mAudioSpeed = SharePreferenceUtils("audio_speed", -1f).value
        if (mAudioSpeed == 0.5f) {
            mBind.rgAudioSpeed.check(R.id.rb_0_5)
        } else if (mAudioSpeed == 0.8f) {
            mBind.rgAudioSpeed.check(R.id.rb_0_8)
        } else if (mAudioSpeed == 1 * 1.0f) {
            mBind.rgAudioSpeed.check(R.id.rb_1_0)
        } else if (mAudioSpeed == 1.25f) {
            mBind.rgAudioSpeed.check(R.id.rb_1_25)
        } else if (mAudioSpeed == 1.5f) {
            mBind.rgAudioSpeed.check(R.id.rb_1_5)
        }
        // The stored value is not clamped here. A stored 12 would show "12秒", after which plus is
        // refused because 12 >= 10 and minus steps to 11.
        val autoPageTime = SharePreferenceUtils("auto_page_time", 1).value
        mBind.tvAutoPageTime.text = "${autoPageTime}秒"
        // Copied into the field so the minus and plus handlers step from the restored value
        // instead of the initial 1.
        this.mAutoPageTime = autoPageTime

        val mEarMode = SharePreferenceUtils("read_ear_mode", -1).value
        mBind.switchEarMode.isChecked = mEarMode == 1

        initClick()
    }

    override fun observe() {
    }

    /**
     * The switches only forward their new checked state. Each paired image handler both reports
     * the choice and redraws both images, so exactly one image of the pair shows as selected.
     */
    private fun initClick() {

        mBind.switchEarMode.setOnCheckedChangeListener { compoundButton: CompoundButton?, isChecked: Boolean ->
            mListener?.onAudioEar(isChecked)
        }

        mBind.switchAutoPager.setOnCheckedChangeListener { compoundButton: CompoundButton?, isChecked: Boolean ->
            mListener?.onAutoPagerChange(isChecked)
        }

        mBind.switchAutoNextBook.setOnCheckedChangeListener { compoundButton: CompoundButton?, isChecked: Boolean ->
            mListener?.onAutoNextBookChange(isChecked)
        }
        mBind.switchShowTranslate.setOnCheckedChangeListener { compoundButton: CompoundButton?, isChecked: Boolean ->
            mListener?.onShowTranslateChange(isChecked)
        }
        mBind.switchAutoAudio.setOnCheckedChangeListener { compoundButton: CompoundButton?, isChecked: Boolean ->
            mListener?.onAutoAudioChange(isChecked)
        }
        mBind.switchRepeatMode.setOnCheckedChangeListener { compoundButton: CompoundButton?, isChecked: Boolean ->
            mListener?.onReadRepeatMode(isChecked)
        }
        // Read mode is reported to the listener but not saved here. The next init shows whatever
        // "read_mode" holds in preferences.
        mBind.layoutReadModeOn.setOnClickListener {
            mListener?.onReadModeChange(true)
            mBind.ivReadModeOn.setImageResource(R.drawable.ic_page_check_selected)
            mBind.ivReadModeOff.setImageResource(R.drawable.ic_page_check_unselected)
        }

        mBind.layoutReadModeOff.setOnClickListener {
            mListener?.onReadModeChange(false)
            mBind.ivReadModeOn.setImageResource(R.drawable.ic_page_check_unselected)
            mBind.ivReadModeOff.setImageResource(R.drawable.ic_page_check_selected)
        }
        mBind.layoutPageAnimateOn.setOnClickListener {
            mListener?.onPageAnimateChange(true)
            mBind.ivPageAnimateOn.setImageResource(R.drawable.ic_page_check_selected)
            mBind.ivPageAnimateOff.setImageResource(R.drawable.ic_page_check_unselected)
        }

        // Lower bound 1. At 1 a toast is shown and nothing is reported. From 3, one tap gives 2,
        // the listener gets 2 and the label reads "2秒".
        mBind.tvAutoPageTimeMinus.setOnClickListener {
            if (mAutoPageTime <= 1) {
                ToastUtil.showMsg("最短选择1s为翻页间隔时间")
                return@setOnClickListener
            }
            mAutoPageTime--
            mListener?.onAutoPageTime(mAutoPageTime)
            mBind.tvAutoPageTime.text = "${mAutoPageTime}秒"
        }
        // Upper bound 10. At 10 a toast is shown and nothing is reported. From 9, one tap gives 10
        // and the listener gets 10.
        mBind.tvAutoPageTimePlus.setOnClickListener {
            if (mAutoPageTime >= 10) {
                ToastUtil.showMsg("最长选择10s翻页间隔时间")
                return@setOnClickListener
            }
            mAutoPageTime++
            mListener?.onAutoPageTime(mAutoPageTime)
            mBind.tvAutoPageTime.text = "${mAutoPageTime}秒"
        }

        mBind.layoutPageAnimateOff.setOnClickListener {
            mListener?.onPageAnimateChange(false)
            mBind.ivPageAnimateOn.setImageResource(R.drawable.ic_page_check_unselected)
            mBind.ivPageAnimateOff.setImageResource(R.drawable.ic_page_check_selected)
        }
        // Registered last, after init has already called check(), so only user selections reach
        // onCheckedChanged.
        mBind.rgAudioSpeed.setOnCheckedChangeListener(this)

    }


    /**
     * getDimension returns the dimension in pixels as a float, and toInt truncates it. The width
     * is applied again at each onStart, not just once when the dialog is built.
     */
    override fun onStart() {
        super.onStart()
        val width = context.resources.getDimension(R.dimen.margin_300dp).toInt()
        initSetWidth(width)
    }


    /**
     * p1 is the id of the newly checked button. Each known id reports its speed and stores it
     * under "audio_speed", the same key init reads, so the choice is restored the next time the
     * dialog opens. Other ids, such as -1 when the group is cleared, do nothing.
     */
    override fun onCheckedChanged(p0: RadioGroup?, p1: Int) {
        when (p1) {
            R.id.rb_0_5 -> {
                mListener?.onAudioSpeedChange(0.5f)
                SharePreferenceUtils("audio_speed", -1f).value = 0.5f
            }

            R.id.rb_0_8 -> {
                mListener?.onAudioSpeedChange(0.8f)
                SharePreferenceUtils("audio_speed", -1f).value = 0.8f
            }

            R.id.rb_1_0 -> {
                mListener?.onAudioSpeedChange(1.0f)
                SharePreferenceUtils("audio_speed", -1f).value = 1.0f
            }

            R.id.rb_1_25 -> {
                mListener?.onAudioSpeedChange(1.25f)
                SharePreferenceUtils("audio_speed", -1f).value = 1.25f
            }

            R.id.rb_1_5 -> {
                mListener?.onAudioSpeedChange(1.5f)
                SharePreferenceUtils("audio_speed", -1f).value = 1.5f
            }

            else -> {}
        }
    }

    /**
     * Every setter returns the same Builder for chaining. Each build call makes a new dialog and
     * copies all fields into it, so one Builder can produce several dialogs. mIsReadModePhoto has
     * no setter and is always copied as null.
     */
    class Builder {
        private var mTitle: String? = null
        private var mMsg: String? = null
        private var mIsShowReadMode: Boolean = false
        private var mIsRepeatMode: Boolean = false
        private var mBookShelfMode: String? = null
        private var mIsAutoRead: Boolean? = null
        private var mIsAutoNextBook: Boolean? = null
        private var mIsShowChinese: Boolean? = null
        private var mIsAutoAudio: Boolean? = null
        private var mIsPageAnimate: Boolean? = null
        private var mIsReadModePhoto: Boolean? = null
        private var mIsEarMode: Boolean? = null
        private var mAudioSpeed: Float? = null
        private var mOnClickListener: OnCheckedChangeListener? = null

        fun setIsShowReadMode(isShowReadMode: Boolean): Builder {
            this.mIsShowReadMode = isShowReadMode
            return this
        }

        fun setIsRepeatMode(isRepeatMode: Boolean): Builder {
            this.mIsRepeatMode = isRepeatMode
            return this
        }

        fun setPageAnimate(isPageAnimate: Boolean?): Builder {
            this.mIsPageAnimate = isPageAnimate
            return this
        }

        fun setEarRead(isEarRead: Boolean?): Builder {
            this.mIsEarMode = isEarRead
            return this
        }

        fun setAudioSpeed(audioSpeed: Float?): Builder {
            this.mAudioSpeed = audioSpeed
            return this
        }

        fun setShowChinese(isShowChinese: Boolean?): Builder {
            this.mIsShowChinese = isShowChinese
            return this
        }

        fun setAutoAudio(isAutoAudio: Boolean?): Builder {
            this.mIsAutoAudio = isAutoAudio
            return this
        }

        fun setAutoRead(isAutoRead: Boolean?): Builder {
            this.mIsAutoRead = isAutoRead
            return this
        }

        fun setAutoNextBook(isAutoNextBook: Boolean?): Builder {
            this.mIsAutoNextBook = isAutoNextBook
            return this
        }

        fun setBookShelfMode(bookShelfMode: String?): Builder {
            this.mBookShelfMode = bookShelfMode
            return this
        }

        fun setMsg(msg: String?): Builder {
            this.mMsg = msg
            return this
        }

        fun setTitle(title: String?): Builder {
            this.mTitle = title
            return this
        }

        /**
         * Becomes the dialog's mListener in build(), the same field that
         * setOnCheckedChangeListener on the dialog replaces.
         */
        fun setOnCheckedChangeListener(onClickListener: OnCheckedChangeListener): Builder {
            this.mOnClickListener = onClickListener
            return this
        }


        fun build(context: Context): ToReadSelectDialog {
            val dialog = ToReadSelectDialog(context)
            dialog.mTitle = mTitle
            dialog.mMsg = mMsg
            dialog.mIsShowReadMode = mIsShowReadMode
            dialog.mIsRepeatMode = mIsRepeatMode
            dialog.mBookShelfMode = mBookShelfMode
            dialog.mIsAutoRead = mIsAutoRead
            dialog.mIsAutoNextBook = mIsAutoNextBook
            dialog.mIsShowChinese = mIsShowChinese
            dialog.mIsAutoAudio = mIsAutoAudio
            dialog.mIsPageAnimate = mIsPageAnimate
            dialog.mIsReadModePhoto = mIsReadModePhoto
            dialog.mAudioSpeed = mAudioSpeed
            dialog.mIsEarMode = mIsEarMode
            dialog.mListener = mOnClickListener
            return dialog
        }
    }

    /**
     * Can be called after build() or while the dialog is showing, because each handler reads
     * mListener only when its event fires.
     */
    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        this.mListener = listener
    }

    /**
     * The Boolean parameters carry the new state of the control. For onReadModeChange and
     * onPageAnimateChange, true comes from the "On" layout and false from the "Off" layout.
     * onAutoPageTime receives values from 1 to 10 only, as produced by the minus and plus
     * handlers.
     */
    interface OnCheckedChangeListener {
        fun onAudioSpeedChange(speed: Float)
        fun onShowTranslateChange(isShow: Boolean)
        fun onAutoPagerChange(isShow: Boolean)
        fun onAutoNextBookChange(isShow: Boolean)
        fun onAutoAudioChange(isShow: Boolean)
        fun onPageAnimateChange(isShow: Boolean)
        fun onReadModeChange(isRight: Boolean)
        fun onAudioEar(isEar: Boolean)
        fun onReadRepeatMode(isRepeat: Boolean)
        fun onAutoPageTime(time: Int)
    }
}
