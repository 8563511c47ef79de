/*
 * Shows an app update prompt with version text, release notes, install and cancel buttons, and
 * download progress. The Builder copies version, content and listener onto the dialog. init writes
 * the first two into the layout and wires the buttons to OnClickListener.onOk and onCancel. During
 * a download the caller pushes state through setProgressState, which either swaps the visible
 * button or updates the progress bar and a megabyte counter.
 */
package cn.solvoLix.android.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import cn.solvoLix.android.R
import cn.solvoLix.android.databinding.DialogUpdateBinding
import cn.solvoLix.lib_base.base.BaseDialog

import java.text.DecimalFormat

class UpdateAppDialog(context: Context) :
    BaseDialog<DialogUpdateBinding>(context) {
    override fun getLayoutID(): Int {
        return R.layout.dialog_update
    }

    private var mVersion: String? = null
    private var mContent: String? = null
    private var mListener: OnClickListener? = null

    @SuppressLint("SetTextI18n")
    override fun init() {
        mBind.tvVersion.text = "版本: $mVersion"
        mBind.tvContent.text = mContent
        initClick()
    }

    override fun observe() {
    }

    /**
     * Always keeps one decimal digit, so for example 5 becomes "5.0".
     */
    private fun changeFloatToString(num: Float): String {
        val df = DecimalFormat("0.0")
        return df.format(num)

    }

    override fun onStart() {
        super.onStart()
        this.initSetWidth(
            width = context.resources.getDimension(R.dimen.margin_320dp)
                .toInt()
        )
    }

    private fun initClick() {
        mBind.btnInstall.setOnClickListener {
            // The listener is looked up when the button is tapped, so one set through
            // setOnClickListener after build also works; without one, taps do nothing.
            mListener?.onOk()
        }
        mBind.btnCancel.setOnClickListener {
            mListener?.onCancel()
        }
    }

    /**
     * Two negative progress values switch buttons instead of showing progress: -1 hides install
     * and shows download, and -2 does the reverse. Any other value is treated as a percentage.
     */
    fun setProgressState(progress: Long?, fileSize: Long?) {
        when (progress) {
            -1L -> {
                mBind.btnInstall.visibility = View.GONE
                mBind.btnDownload.visibility = View.VISIBLE
            }

            -2L -> {
                mBind.btnInstall.visibility = View.VISIBLE
                mBind.btnDownload.visibility = View.GONE
            }

            else -> {
                // A null progress leaves the bar at its previous value.
                progress?.toInt()
                    ?.let { mBind.progressBar.progress = it }

                mBind.tvProgress.text = "$progress%"

                if (progress != null && fileSize != null) {
                    // progress is a percentage of fileSize
                    val pr = progress * fileSize / 100f
                    val size = pr / 1024f / 1024f

                    val sizeSum = fileSize / 1024f / 1024f
                    val sizeStr = changeFloatToString(size)
                    val sizeSumStr = changeFloatToString(sizeSum)

                    mBind.tvDownloadStatus.text =
                        "安装包下载中，请稍后 ($sizeStr" + "M/" + "${sizeSumStr}M)"
                }
            }
        }

    }

    class Builder {
        private var mVersion: String? = null
        private var mContent: String? = null
        private var mOnClickListener: OnClickListener? = null

        fun setVersion(version: String?): Builder {
            this.mVersion = version
            return this
        }

        fun setContent(content: String?): Builder {
            this.mContent = content
            return this
        }

        fun setOnCheckedChangeListener(onClickListener: OnClickListener): Builder {
            this.mOnClickListener = onClickListener
            return this
        }

        fun build(context: Context): UpdateAppDialog {
            val dialog = UpdateAppDialog(context)
            dialog.mVersion = mVersion
            dialog.mContent = mContent
            dialog.mListener = mOnClickListener
            return dialog
        }


    }

    interface OnClickListener {
        fun onOk()
        fun onCancel()
    }

    fun setOnClickListener(listener: OnClickListener) {
        this.mListener = listener
    }
}
