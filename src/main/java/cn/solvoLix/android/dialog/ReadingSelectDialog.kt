/*
 * Shows a reading-settings dialog that restores switch, radio and icon states from stored
 * preferences and then reports each user change to a single OnCheckedChangeListener. A nested
 * Builder copies its values onto a new dialog, and init reads mBookShelfMode and mIsShowReadMode
 * to decide which sections are visible. init restores every state before initClick attaches the
 * handlers. Of the settings here, this class writes back only the audio speed; the others,
 * including the auto-page interval, are only passed to the listener.
 */
package cn.solvoLix.android.dialog

import android.content.Context
import android.view.View
import android.widget.RadioGroup

import cn.solvoLix.android.R
import cn.solvoLix.android.databinding.DialogReadSettingBinding
import cn.solvoLix.lib_base.base.BaseDialog
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import cn.solvoLix.lib_base.utils.ToastUtil

class ReadingSelectDialog(context: Context) :
    BaseDialog<DialogReadSettingBinding>(context),
    RadioGroup.OnCheckedChangeListener {
    private var mTitle: String? = null
    private var mMsg: String? = null
    /**
     * When true, init hides the read-mode section; false shows it.
     */
    private var mIsShowReadMode = false
    private var mIsRepeatMode = false
    /**
     * Only the exact string "2" hides the shelf-mode options in init; null or any other value
     * shows them.
     */
    private var mBookShelfMode: String? = null
    private var mIsAutoRead: Boolean? = null
    private var mIsAutoNextBook: Boolean? = null
    private var mIsShowChinese: Boolean? = null
    private var mIsAutoAudio: Boolean? = null
    private var mIsPageAnimate: Boolean? = null
    private var mIsReadModePhoto: Boolean? = null
    private var mAudioSpeed: Float? = null
    /**
     * Auto-page interval in seconds. init overwrites it from preferences, defaulting to 1, and the
     * plus and minus handlers keep it between 1 and 10 when it starts in that range.
     */
    private var mAutoPageTime: Int = 1

    /**
     * The single receiver for all change callbacks. Every call uses ?., so changes are silently
     * dropped while it is null.
     */
    private var mListener: OnCheckedChangeListener? = null

    /**
     * The Boolean callbacks carry the new on/off state. onAutoPageTime and onAudioSpeedChange
     * carry the new value after each change.
     */
    interface OnCheckedChangeListener {
        fun onReadModeChange(state: Boolean)
        fun onPageAnimateChange(state: Boolean)
        fun onAutoNextBookChange(state: Boolean)
        fun onAutoPagerChange(state: Boolean)
        fun onShowTranslateChange(state: Boolean)
        fun onAutoAudioChange(state: Boolean)
        fun onReadRepeatMode(state: Boolean)
        fun onAutoPageTime(value: Int)
        fun onAudioSpeedChange(value: Float)
    }

    override fun getLayoutID(): Int = R.layout.dialog_read_setting

    override fun init() {

        if (mBookShelfMode == "2") {
            mBind.layoutShelfModeOptions.visibility = View.GONE
        } else {
            mBind.layoutShelfModeOptions.visibility = View.VISIBLE
        }
        // Stored switch states: 1 means enabled
        var isAutoRead = SharePreferenceUtils("auto_pager", -1).value as Int

        // Each key defaults to -1, so a missing preference shows as off. The value must have been
        // stored as an Int, or the cast throws.
        mBind.switchAutoPager.setChecked(isAutoRead == 1)
        isAutoRead = SharePreferenceUtils("auto_next_book", -1).value as Int
        mBind.switchAutoNextBook.setChecked(isAutoRead == 1)
        isAutoRead = SharePreferenceUtils("show_translate_button", -1).value as Int
        mBind.switchShowTranslate.setChecked(isAutoRead == 1)
        isAutoRead = SharePreferenceUtils("auto_audio", -1).value as Int
        mBind.switchAutoAudio.setChecked(isAutoRead == 1)

        // Page animate uses a pair of check icons instead of a switch. Exactly one icon shows as
        // selected, and it is Off whenever the stored value is anything but 1.
        isAutoRead = SharePreferenceUtils("page_animate", -1).value as Int
        if (isAutoRead == 1) {

            mBind.ivPageAnimateOn.setImageResource(R.drawable.ic_page_check_selected)
            mBind.ivPageAnimateOff.setImageResource(R.drawable.ic_page_check_unselected)
        } else {

            mBind.ivPageAnimateOn.setImageResource(R.drawable.ic_page_check_unselected)
            mBind.ivPageAnimateOff.setImageResource(R.drawable.ic_page_check_selected)
        }

        // Read mode uses the same pair-of-icons scheme as page animate.
        isAutoRead = SharePreferenceUtils("read_mode", -1).value as Int

        if (isAutoRead == 1) {
            mBind.ivReadModeOn.setImageResource(R.drawable.ic_page_check_selected)
            mBind.ivReadModeOff.setImageResource(R.drawable.ic_page_check_unselected)
        } else {

            mBind.ivReadModeOn.setImageResource(R.drawable.ic_page_check_unselected)
            mBind.ivReadModeOff.setImageResource(R.drawable.ic_page_check_selected)
        }

        isAutoRead = SharePreferenceUtils("read_repeat_mode", -1).value as Int
        mBind.switchRepeatMode.setChecked(isAutoRead == 1)


        // A true mIsShowReadMode hides the read-mode section.
        if (mIsShowReadMode) {
            mBind.layoutReadMode.visibility = View.GONE
        } else {
            mBind.layoutReadMode.visibility = View.VISIBLE
        }

        // The exact float comparisons match because onCheckedChanged stores only these same
        // literals. For example, a stored 1.25f checks rb_1_25, while the default -1f, or any
        // other value, leaves no button checked.
        val audioSpeed = SharePreferenceUtils("audio_speed", -1f).value as Float
        if (audioSpeed == 0.5f) {
            mBind.rgAudioSpeed.check(R.id.rb_0_5)
        } else if (audioSpeed == 0.8f) {
            mBind.rgAudioSpeed.check(R.id.rb_0_8)
        } else if (audioSpeed == 1.0f) {
            mBind.rgAudioSpeed.check(R.id.rb_1_0)
        } else if (audioSpeed == 1.25f) {
            mBind.rgAudioSpeed.check(R.id.rb_1_25)
        } else if (audioSpeed == 1.5f) {
            mBind.rgAudioSpeed.check(R.id.rb_1_5)
        }
        // The label is the number followed by the seconds character, so 3 gives "3秒".
        mAutoPageTime=SharePreferenceUtils("auto_page_time",1).value as Int
        mBind.tvAutoPageTime.text = "${mAutoPageTime.toString()}秒"
        // Listeners are attached only after all states are restored, so the setChecked and check
        // calls above do not call back into mListener.
        initClick()
    }

    /**
     * Wires each control to its callback. Switches redraw themselves, but the icon pairs are
     * swapped by hand in the same click that notifies the listener.
     */
    private fun initClick() {
        mBind.switchAutoPager.setOnCheckedChangeListener { buttonView, isChecked ->
            mListener?.onAutoPagerChange(isChecked)
        }
        mBind.switchAutoNextBook.setOnCheckedChangeListener { buttonView, isChecked ->
            mListener?.onAutoNextBookChange(isChecked)
        }
        mBind.switchShowTranslate.setOnCheckedChangeListener { buttonView, isChecked ->
            mListener?.onShowTranslateChange(isChecked)
        }
        mBind.switchAutoAudio.setOnCheckedChangeListener { buttonView, isChecked ->
            mListener?.onAutoAudioChange(isChecked)
        }
        mBind.switchRepeatMode.setOnCheckedChangeListener { buttonView, isChecked ->
            mListener?.onReadRepeatMode(isChecked)
        }
        // Clicking the On row reports true and marks On as selected; the Off row below does the
        // opposite.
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
        mBind.tvAutoPageTimeMinus.setOnClickListener {
            // Minus stops at 1 and shows a toast instead. From 5, for example, it drops to 4,
            // notifies the listener and relabels; the new value is not saved here.
            if (mAutoPageTime<=1){
                ToastUtil.showMsg("最短选择1s为翻页间隔时间")
                return@setOnClickListener
            }
            mAutoPageTime--
            mListener?.onAutoPageTime(mAutoPageTime)
            mBind.tvAutoPageTime.text=mAutoPageTime.toString()+"秒"
        }

        mBind.tvAutoPageTimePlus.setOnClickListener {
            // Plus stops at 10 and shows a toast, so a value of 10 or more is never raised.
            if (mAutoPageTime>=10){
                ToastUtil.showMsg("最长选择10s翻页间隔时间")
                return@setOnClickListener
            }
            mAutoPageTime++
            mListener?.onAutoPageTime(mAutoPageTime)
            mBind.tvAutoPageTime.text=mAutoPageTime.toString()+"秒"
        }
        mBind.layoutPageAnimateOff.setOnClickListener {
            mListener?.onPageAnimateChange(false)
            mBind.ivPageAnimateOn.setImageResource(R.drawable.ic_page_check_unselected)
            mBind.ivPageAnimateOff.setImageResource(R.drawable.ic_page_check_selected)
        }


        // The dialog itself handles speed changes in onCheckedChanged.
        mBind.rgAudioSpeed.setOnCheckedChangeListener(this@ReadingSelectDialog)
    }

    override fun observe() {

    }

    override fun onStart() {
        super.onStart()
        // The width is the margin_300dp dimension in pixels, truncated by toInt, and it is applied
        // after super.onStart.
        initSetWidth(context.resources.getDimension(R.dimen.margin_300dp).toInt())
    }


    /**
     * p1 is the id of the checked button. Each known id reports its speed to the listener and then
     * writes it to audio_speed, which init reads back next time. Any other id, including the -1
     * RadioGroup passes when cleared, does nothing.
     */
    override fun onCheckedChanged(p0: RadioGroup?, p1: Int) {

        when (p1) {
            R.id.rb_1_25 -> {
                mListener?.onAudioSpeedChange(1.25f)
                SharePreferenceUtils("audio_speed", -1f).value = 1.25f
            }
            R.id.rb_1_5 -> {
                mListener?.onAudioSpeedChange(1.5f)
                SharePreferenceUtils("audio_speed", -1f).value = 1.5f
            }

            R.id.rb_0_8 -> {
                mListener?.onAudioSpeedChange(0.8f)
                SharePreferenceUtils("audio_speed", -1f).value = 0.8f
            }
            R.id.rb_0_5 -> {
                mListener?.onAudioSpeedChange(0.5f)
                SharePreferenceUtils("audio_speed", -1f).value = 0.5f
            }
            R.id.rb_1_0 -> {
                mListener?.onAudioSpeedChange(1.0f)
                SharePreferenceUtils("audio_speed", -1f).value = 1.0f
            }
        }
    }

    /**
     * Replaces any listener set through the Builder.
     */
    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        this.mListener = listener
    }

    /**
     * Collects settings through chained setters, each returning the same Builder. Because it is
     * nested, build can assign the dialog's private fields directly.
     */
    class Builder {
        private var mTitle: String? = null
        private var mMsg: String? = null
        private var mIsShowReadMode = false
        private var mIsRepeatMode = false
        private var mBookShelfMode: String? = null
        private var mIsAutoRead: Boolean? = null
        private var mIsAutoNextBook: Boolean? = null
        private var mIsShowChinese: Boolean? = null
        private var mIsAutoAudio: Boolean? = null
        private var mIsPageAnimate: Boolean? = null
        private var mIsReadModePhoto: Boolean? = null
        private var mAudioSpeed: Float? = null
        private var mOnClickListener: OnCheckedChangeListener? = null



        fun setTitle(title:String?):Builder{
            mTitle=title
            return this
        }

        fun setMsg(msg:String?):Builder{
            mMsg=msg
            return this
        }

        fun setIsShowReadMode(isShowReadMode:Boolean):Builder{
            mIsShowReadMode=isShowReadMode
            return this
        }

        fun setIsRepeatMode(isRepeatMode:Boolean):Builder{
            mIsRepeatMode=isRepeatMode
            return this
        }
        fun setBookShelfMode(bookShelfMode:String?):Builder{
            mBookShelfMode=bookShelfMode
            return this
        }

        fun setAutoRead(isAutoRead:Boolean?):Builder{
            mIsAutoRead=isAutoRead
            return this
        }

        fun setAutoNextBook(isAutoNextBook:Boolean?):Builder{
            mIsAutoNextBook=isAutoNextBook
            return this
        }

        fun setPageAnimate(isPageAnimate:Boolean?):Builder{
            mIsPageAnimate=isPageAnimate
            return this
        }

        fun setShowChinese(isShowChinese:Boolean?):Builder{
            mIsShowChinese=isShowChinese
            return this
        }

        fun setAutoAudio(isAutoAudio:Boolean?):Builder{
            mIsAutoAudio=isAutoAudio
            return this
        }


        fun setAudioSpeed(audioSpeed:Float?):Builder{
            mAudioSpeed=audioSpeed
            return this
        }

        fun setOnCheckedChangeListener(onClickListener: OnCheckedChangeListener):Builder{
            this.mOnClickListener = onClickListener
            return this@Builder
        }

        /**
         * Copies the collected values and the listener onto a new dialog. Values set on the
         * Builder afterwards do not reach the returned dialog.
         */
        fun build(context: Context):ReadingSelectDialog{
            var dialog= ReadingSelectDialog(context)
            dialog.mTitle=mTitle
            dialog.mMsg=mMsg
            dialog.mIsShowReadMode=mIsShowReadMode
            dialog.mIsRepeatMode=mIsRepeatMode
            dialog.mBookShelfMode=mBookShelfMode
            dialog.mIsAutoRead=mIsAutoRead
            dialog.mIsAutoNextBook=mIsAutoNextBook
            dialog.mIsShowChinese=mIsShowChinese
            dialog.mIsAutoAudio=mIsAutoAudio
            dialog.mIsPageAnimate=mIsPageAnimate
            dialog.mIsReadModePhoto=mIsReadModePhoto
            dialog.mAudioSpeed=mAudioSpeed
            dialog.mListener=mOnClickListener
            return dialog
        }
    }


}
