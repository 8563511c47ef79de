/*
 * Binds a list of Sentence items to rows that show the sentence text, an optional translation, a
 * recording score and three buttons: play the sample audio, play the user's own recording, and
 * record. Each tap is passed to the OnToReadClickListener with a fixed action code (0, 1 or 2),
 * the row position and the tapped view, so the caller does the playback or recording itself.
 * Afterwards the caller sets clickPos and the Sentence flags. A row shows a playing or recording
 * icon only when its position equals clickPos and its matching flag is set, so both must be
 * updated before the rows are bound again.
 */
package cn.solvoLix.android.ui.classes.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.Sentence
import cn.solvoLix.android.click.OnToReadClickListener
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import cn.solvoLix.lib_base.widget.CircleProgressView

class ToReadListAdapter(private var itemList: List<Sentence>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mItemClickListener: OnToReadClickListener<Sentence>? = null
    /**
     * Position of the row the user last acted on. It starts at 0, so the first row shows an active
     * icon if its flags are set before setClickPos is called.
     */
    private var clickPos = 0

    fun setClickPos(clickPos: Int) {
        this.clickPos = clickPos
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemBean = itemList[position]
        // The setting is read on every bind, so a change to it appears once the rows are bound
        // again.
        val isTranslateOpen =
            SharePreferenceUtils("show_translate_button", -1).value as Int
        val text = itemBean.text
        val translation = itemBean.translation

        // The own-recording button and the score appear only when the Sentence holds a recording
        // that has a file; a score stored without a file stays hidden.
        if (itemBean.recording?.file != null) {
            (holder as ContentViewHolder).itemMyAudio.visibility = View.VISIBLE
            holder.itemAudioScore.visibility = View.VISIBLE
        } else {
            (holder as ContentViewHolder).itemMyAudio.visibility = View.GONE
            holder.itemAudioScore.visibility = View.GONE
        }
        (holder as ContentViewHolder).itemEnglishText.text = text ?: ""
        holder.itemChineseText.text = translation ?: ""

        // The translation row is visible only when the setting equals 1 and the translation text
        // isn't blank; any other setting value hides it.
        if (isTranslateOpen == 1) {
            if (holder.itemChineseText.text.isNotBlank()) {
                holder.itemChineseText.visibility = View.VISIBLE
            } else {
                holder.itemChineseText.visibility = View.GONE
            }
        } else {
            holder.itemChineseText.visibility = View.GONE
        }
        // A missing recording or score clears the text, so a recycled row doesn't keep a score
        // from an earlier item.
        holder.itemAudioScore.text = itemBean.recording?.score ?: ""

        // Every branch sets the icon explicitly because recycled holders still carry the images of
        // rows bound earlier.
        if (itemBean.isPlayAudio && clickPos == position) {
            holder.itemPlay.setImageResource(R.mipmap.pause)
            // When either audio is shown as playing, stopRecord is called on the circle view of
            // that row.
            holder.itemToAudioCircle.stopRecord()
        } else {
            holder.itemPlay.setImageResource(R.mipmap.play)
        }
        if (itemBean.isPlayMyAudio && clickPos == position) {
            holder.itemMyAudio.setImageResource(R.mipmap.pause)
            holder.itemToAudioCircle.stopRecord()
        } else {
            holder.itemMyAudio.setImageResource(R.mipmap.tape_play)
        }
        if (itemBean.isToReadAudio && clickPos == position) {
            holder.itemToAudio.setImageResource(R.mipmap.tapeing)
        } else {
            holder.itemToAudio.setImageResource(R.mipmap.tape)
        }
        // Listeners are replaced on each bind so that they capture this row's Sentence and
        // position rather than those of an earlier item.
        holder.itemPlay.setOnClickListener {
            mItemClickListener?.onPlayAudioClick(
                itemBean,
                position,
                0,
                holder.itemPlay
            )
        }
        holder.itemMyAudio.setOnClickListener {
            mItemClickListener?.onPlayMyAudioClick(
                itemBean,
                position,
                1,
                holder.itemMyAudio
            )
        }
        holder.itemToAudio.setOnClickListener {
            mItemClickListener?.onToReadAudioClick(
                itemBean,
                position,
                2,
                holder.itemToAudio,
                holder.itemToAudioCircle
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val titleView =
            View.inflate(parent.context, R.layout.item_to_read_detail, null)
        return ContentViewHolder(titleView)
    }

    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemEnglishText = itemView.findViewById<TextView>(R.id.item_tv_english_text)
        val itemChineseText = itemView.findViewById<TextView>(R.id.item_tv_chinese_text)
        val itemAudioScore = itemView.findViewById<TextView>(R.id.item_tv_audio_score)
        val itemPlay = itemView.findViewById<ImageView>(R.id.item_iv_play_read)
        val itemMyAudio= itemView.findViewById<ImageView>(R.id.item_iv_play_my_audio)
        val itemToAudioCircle = itemView.findViewById<CircleProgressView>(R.id.item_read_audio_progress)
        val itemToAudio = itemView.findViewById<ImageView>(R.id.item_iv_audio_read)
    }

    /**
     * 设置列表点击事件
     */
    fun setItemClickListener(listener: OnToReadClickListener<Sentence>) {
        mItemClickListener = listener
    }

    /**
     * 刷新数据源
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(newData: List<Sentence>) {
        // Keeps a copy of newData, so later changes to the caller's list don't change what this
        // adapter holds.
        itemList = newData.toMutableList()
    }

}
