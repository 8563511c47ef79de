/*
 * Shows a list of Sentence items in a dialog and passes the audio clicks from each row to an
 * outside listener. The Builder stores the list and the listener, and build copies them onto a new
 * dialog. init then wraps the list in a fresh ArrayList and hands it to the adapter. The two play
 * callbacks set the sentence's audio flags, notify the listener and redraw the list. setNotifyAll
 * swaps in new data later.
 */
package cn.solvoLix.android.dialog

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import cn.solvoLix.android.R
import cn.solvoLix.android.bean.Sentence
import cn.solvoLix.android.click.OnToReadClickListener
import cn.solvoLix.android.databinding.DialogToReadListBinding
import cn.solvoLix.android.ui.classes.adapter.ToReadListAdapter
import cn.solvoLix.android.widget.MySpaceItemDecoration
import cn.solvoLix.lib_base.base.BaseDialog

class ToReadListDialog(context: Context) : BaseDialog<DialogToReadListBinding>(context) {
    /**
     * Read by init and setNotifyAll; the adapter always gets a copy, never this list itself.
     */
    private var sentences: List<Sentence>? = null
    private lateinit var toReadAdapter: ToReadListAdapter
    private var mListener: OnClickListener? = null

    override fun getLayoutID(): Int {
        return R.layout.dialog_to_read_list
    }

    override fun init() {
        // 初始化adapter
        val data = arrayListOf<Sentence>()
        // A null list leaves the adapter with an empty list instead of failing.
        sentences?.let { data.addAll(it) }
        toReadAdapter = ToReadListAdapter(data)
        // A grid with span count 1 lays the rows out as a single vertical column.
        mBind.rvReadList.layoutManager = GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)
        mBind.rvReadList.addItemDecoration(
            MySpaceItemDecoration(
                0,
                5,
                0,
                5,
                true,
                true
            )
        )
        mBind.rvReadList.adapter = toReadAdapter
        toReadAdapter.setItemClickListener(object : OnToReadClickListener<Sentence> {
            override fun onPlayAudioClick(
                data: Sentence,
                pos: Int,
                type: Int,
                view: View
            ) {
                // Marks this sentence as playing the source audio and clears its other two flags,
                // so only one flag is true on it.
                data.isPlayAudio = true
                data.isPlayMyAudio = false
                data.isToReadAudio = false
                // The listener gets the dialog itself, so it can call setNotifyAll or close it.
                mListener?.onPlayAudioClick(data, pos, type, view, this@ToReadListDialog)
                setNotifyList(data, pos)
            }

            override fun onPlayMyAudioClick(
                data: Sentence,
                pos: Int,
                type: Int,
                view: View
            ) {
                data.isPlayAudio = false
                data.isPlayMyAudio = true
                data.isToReadAudio = false
                mListener?.onPlayMyAudioClick(data, pos, type, view, this@ToReadListDialog)
                setNotifyList(data, pos)
            }

            override fun onToReadAudioClick(
                data: Sentence,
                pos: Int,
                type: Int,
                view: View,
                view2: View
            ) {
                // No flags change and nothing is redrawn here; the listener must handle any
                // refresh.
                mListener?.onToReadAudioClick(data, pos, type, view, view2, this@ToReadListDialog)
            }
        })
        // Back presses and outside touches can't close the dialog. The close icon only reports
        // onCancel, so the listener must dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mBind.ivReadClose.setOnClickListener {
            mListener?.onCancel(this@ToReadListDialog)
        }
    }

    override fun observe() {
    }

    override fun onStart() {
        super.onStart()
        // Resets the width on each start from a dimension resource.
        initSetWidth(context.resources.getDimension(R.dimen.margin_320dp).toInt())
    }

    // 更新单个item
    fun setNotifyList(sentence: Sentence, pos: Int) {
        sentences?.toMutableList()?.set(pos, sentence)
        // Tells the adapter which row was clicked, then redraws every row rather than just that
        // one.
        toReadAdapter.setClickPos(pos)
        toReadAdapter.notifyDataSetChanged()
    }

    // 更新整体数据
    fun setNotifyAll(sentence: List<Sentence>?) {
        // A null argument keeps the current list but still redraws the adapter with a fresh copy
        // of it.
        if (sentence != null) {
            sentences = sentence
        }
        val data = arrayListOf<Sentence>()
        sentences?.let { data.addAll(it) }
        toReadAdapter.updateData(data)
        toReadAdapter.notifyDataSetChanged()
    }

    /**
     * Replaces any listener set through the Builder.
     */
    fun setOnClickListener(listener: OnClickListener) {
        mListener = listener
    }

    class Builder {
        private var sentences: List<Sentence>? = null
        private var mOnClickListener: OnClickListener? = null

        fun build(context: Context): ToReadListDialog {
            val dialog = ToReadListDialog(context)
            // Each build gives the new dialog the same list reference, not a copy.
            dialog.sentences = sentences
            dialog.mListener = mOnClickListener
            return dialog
        }

        fun setData(
            sentences: List<Sentence>?
        ): Builder {
            this.sentences = sentences
            return this
        }

        fun setOnClickListener(onClickListener: OnClickListener): Builder {
            this.mOnClickListener = onClickListener
            return this
        }
    }

    interface OnClickListener {
        fun onPlayAudioClick(data: Sentence, pos: Int, type: Int, view: View, dialog: ToReadListDialog)

        fun onPlayMyAudioClick(data: Sentence, pos: Int, type: Int, view: View, dialog: ToReadListDialog)

        fun onToReadAudioClick(data: Sentence, pos: Int, type: Int, view: View, view2: View, dialog: ToReadListDialog)

        fun onCancel(dialog: ToReadListDialog)
    }


}
