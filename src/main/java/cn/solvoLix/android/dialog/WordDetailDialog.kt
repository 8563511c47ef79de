/*
 * Shows a dictionary entry (word, translation, explanation lines and UK/US phonetics) with two
 * speech buttons. The Builder places the BookWordQueryBean and listener on the dialog. init fills
 * the text views from the bean and wires the buttons. The buttons only pass the matching audio url
 * and the dialog to OnClickListener and play nothing themselves.
 */
package cn.solvoLix.android.dialog

import android.annotation.SuppressLint
import android.content.Context

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.BookWordQueryBean
import cn.solvoLix.android.databinding.DialogWordDetailBinding
import cn.solvoLix.lib_base.base.BaseDialog

class WordDetailDialog(context: Context) : BaseDialog<DialogWordDetailBinding>(context) {

    override fun getLayoutID(): Int {
        return R.layout.dialog_word_detail
    }

    private var mListener: OnClickListener? = null
    private var wordDetailBean: BookWordQueryBean? = null

    @SuppressLint("SetTextI18n")
    override fun init() {
        initClick()
        // With no bean, every text view keeps its layout default. Null fields are shown as empty
        // strings, so a missing phonetic renders as "英 //".
        wordDetailBean?.apply {
            val wordStr = this.word
            val transStr = this.trans
            val ukPhoneticSymbol = this.ukPhonetic
            val usPhoneticSymbol = this.usPhonetic
            mBind.tvWord.text = wordStr ?: ""
            mBind.tvTrans.text = transStr ?: ""
            // Each explanation goes on its own line.
            mBind.tvExplains.text = explains.joinToString("\n")
            mBind.tvUkPhonetic.text = "英 /${ukPhoneticSymbol ?: ""}/"
            mBind.tvUsPhonetic.text = "美 /${usPhoneticSymbol ?: ""}/"
        }

    }

    override fun observe() {

    }


    override fun onStart() {
        super.onStart()
        initSetWidth(width = context.resources.getDimension(R.dimen.margin_300dp).toInt())
    }

    private fun initClick() {

        mBind.ukSpeechButton.setOnClickListener {
            // Without a bean the tap is ignored. A null url is passed on as an empty string, so
            // listeners receive "" rather than null.
            val bean = wordDetailBean ?: return@setOnClickListener
            mListener?.ukSpeech(bean.ukSpeech ?: "", this)
        }
        mBind.usSpeechButton.setOnClickListener {
            val bean = wordDetailBean ?: return@setOnClickListener
            mListener?.usSpeech(bean.usSpeech ?: "", this)
        }
    }

    class Builder {
        private var mOnClickListener: OnClickListener? = null
        private var wordQueryBean: BookWordQueryBean? = null

        fun setData(wordQueryBean: BookWordQueryBean?): Builder {
            this.wordQueryBean = wordQueryBean
            return this
        }


        fun setOnCheckedChangeListener(onClickListener: OnClickListener): Builder {
            this.mOnClickListener = onClickListener
            return this
        }

        fun build(context: Context): WordDetailDialog {
            val dialog = WordDetailDialog(context)
            dialog.mListener = mOnClickListener
            dialog.wordDetailBean = wordQueryBean
            return dialog
        }


    }

    interface OnClickListener {
        fun ukSpeech(url: String, dialog: WordDetailDialog)
        fun usSpeech(url: String, dialog: WordDetailDialog)
    }

    fun setOnClickListener(listener: OnClickListener) {
        this.mListener = listener
    }
}
