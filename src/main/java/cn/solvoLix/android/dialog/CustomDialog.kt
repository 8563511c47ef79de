/*
 * Shows a dialog with a title and an image that Glide loads from a string source, plus copy and
 * close controls that forward to a listener. Builder stores the values, and build copies the
 * title, image source and listener into a new dialog. init binds them once, and onStart sets a
 * fixed width from a dimension resource.
 */
package cn.solvoLix.android.dialog

import android.annotation.SuppressLint
import android.content.Context
import cn.solvoLix.android.R
import cn.solvoLix.android.databinding.LayoutCustomBinding
import cn.solvoLix.lib_base.base.BaseDialog
import com.bumptech.glide.Glide

class CustomDialog(context: Context) : BaseDialog<LayoutCustomBinding>(context) {


    private var mTitle: String? = null
    private var mContent: String? = null
    private var mQr: String? = null

    private var mListener: OnClickListener? = null

    class Builder {

        private var mOnClickListener: OnClickListener? = null

        private var mTitle: String? = null
        private var mContent: String? = null
        private var mImg: String? = null

        fun setTitle(title: String?): Builder {
            mTitle = title
            return this
        }

        fun setContent(content: String?): Builder {
            mContent = content
            return this
        }

        fun setImage(img: String?): Builder {
            mImg = img
            return this
        }

        fun setOnCheckedChangeListener(onClickListener: OnClickListener): Builder {
            mOnClickListener = onClickListener
            return this
        }

        fun build(context: Context): CustomDialog {
            val dialog = CustomDialog(context)

            dialog.mTitle = mTitle
            dialog.mQr = mImg
            dialog.mListener = mOnClickListener
            return dialog
        }
    }

    @SuppressLint("SetTextI18n")
    override fun init() {
        mBind.tvCustomWechat.text = mTitle
        // skipMemoryCache(true) keeps this image out of Glide's memory cache, so each showing
        // fetches it again from the disk cache or the source.
        Glide.with(mContext).asDrawable().load(mQr).skipMemoryCache(true).into(mBind.ivCustomWechat)
        initClick()
    }

    override fun observe() {
    }

    override fun getLayoutID(): Int = R.layout.layout_custom

    private fun initClick() {
        // The copy control maps to onOk and the close icon to onCancel. Neither handler dismisses
        // the dialog itself.
        mBind.tvCustomCopy.setOnClickListener {
            mListener?.onOk(this)
        }
        mBind.icCustomClose.setOnClickListener {
            mListener?.onCancel(this)
        }
    }


    interface OnClickListener {
        fun onCancel(dialog: CustomDialog)
        fun onOk(dialog: CustomDialog)
    }

    /**
     * The click lambdas read mListener when tapped, so this replaces any Builder listener, even
     * after init.
     */
    fun setOnClickListener(listener: OnClickListener) {
        mListener = listener
    }

    /**
     * getDimension yields a float in pixels, and toInt drops its fraction before the width is
     * applied.
     */
    override fun onStart() {
        super.onStart()
        initSetWidth(context.resources.getDimension(R.dimen.margin_310dp).toInt())
    }
}
