/*
 * Renders a paged, growing list of AudioListBean rows with a cover, title, score and creation
 * time, on top of PageListMoreCommonRecyclerAdapter, which holds mListData. The base class asks
 * getContentViewHolder for content holders and onBindContentViewHolder to fill them. Each row has
 * two tap targets that report to one OnMulClickListener, told apart by an integer code: 100 for
 * the button and 200 for the rest of the row.
 */
package cn.solvoLix.android.ui.study.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import cn.ralrario.recyclerview_tool.adapter.PageListMoreCommonRecyclerAdapter
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.AudioListBean
import cn.solvoLix.android.click.OnMulClickListener
import com.bumptech.glide.Glide

class MyAudioContentAdapter(mContext: Context?, mListData: MutableList<AudioListBean>) :
    PageListMoreCommonRecyclerAdapter<AudioListBean>(mContext, mListData) {
    private var mItemClickListener: OnMulClickListener<AudioListBean>? = null


    override fun getContentViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val view: View =
            View.inflate(parent.context, R.layout.item_my_audio_content, null)
        return TitleViewHolder(view)
    }

    override fun onBindContentViewHolder(holder11: ContentViewHolder, position: Int) {
        val bean: AudioListBean = mListData[position]
        // The cast holds because getContentViewHolder only returns TitleViewHolder.
        val holder: TitleViewHolder = holder11 as TitleViewHolder

        holder.tvAudioTitle.text = bean.title
        // Concatenating with an empty string turns the score into text for the TextView.
        holder.tvAudioScore.text = "" + bean.score
        holder.tvAudioTime.text = bean.createTime

        // The cover is kept out of the memory cache, so each bind fetches it again through Glide's
        // other caches.
        Glide.with(holder.ivBookBg.context).asDrawable().load(bean.cover).skipMemoryCache(true).into(holder.ivBookBg)
        // The button takes the tap itself, so pressing it sends code 100 and not the row's 200.
        holder.btnAudioShape.setOnClickListener {
            mItemClickListener?.onItemClick(bean, position, 100)
        }
        holder.itemView.setOnClickListener {
            mItemClickListener?.onItemClick(
                bean,
                position,
                200
            )
        }
    }


    /**
     * Replaces any previous listener; with none set, the safe calls drop taps silently.
     */
    fun setItemClickListener(listener: OnMulClickListener<AudioListBean>) {
        mItemClickListener = listener
    }

    inner class TitleViewHolder(itemView: View) : ContentViewHolder(itemView) {
        val ivBookBg: ImageView = itemView.findViewById(R.id.iv_book_bg)
        val tvAudioTitle: TextView = itemView.findViewById(R.id.tv_audio_title)
        val tvAudioScore: TextView = itemView.findViewById(R.id.tv_audio_score)
        val tvAudioTime: TextView = itemView.findViewById(R.id.tv_audio_time)
        val btnAudioShape: Button = itemView.findViewById(R.id.btn_audio_shape)

    }


}
