/*
 * Binds a list of BookData to book rows. Each row shows the title, a cover loaded with Glide,
 * either a progress bar or a download icon, an optional score badge, a lock overlay and a
 * read-count line. A row's look comes only from its BookData fields and from DownloadGO's check on
 * the book id, so a change appears only after the row is rebound. setBookUploadProgressItem writes
 * progress into the list and rebinds just that row. Taps on locked rows show a toast instead of
 * reaching the listener.
 */
package cn.solvoLix.android.ui.bookshelf.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.BookData
import cn.solvoLix.android.click.OnItemClickListener
import cn.solvoLix.android.widget.RoundedRectProgressBar
import cn.solvoLix.lib_base.flowdown.DownloadGO
import cn.solvoLix.lib_base.utils.ToastUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class BookListAdapter(private val itemList: List<BookData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var focusPos = -1
    private var mItemClickListener: OnItemClickListener<BookData>? = null


    override fun getItemCount(): Int = itemList.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemBean = itemList[position]
        val itemViewHolder = holder as ContentViewHolder
        val imageView = itemViewHolder.imageView
        val ivDownload = itemViewHolder.ivDownload
        val tvBookName = itemViewHolder.tvBookName
        val tvBookTime = itemViewHolder.tvBookTime
        tvBookName.text = itemBean.title
        // bookUploadProgress is a Long. Only values strictly between 0 and 100 count as in
        // progress.
        var isDownloadOver = itemBean.bookUploadProgress;
        var isVoiceRead = itemBean.read
        var isLock = itemBean.isLock;
        var readScore = itemBean.recordingScore;
        // DownloadGO is asked again on every bind for this book id.
        var isFile= DownloadGO.getBookListParentFileIsFile(itemBean.id)
        // For example, 45 hides the download icon and shows the bar at 45. A value of 0 or 100
        // hides the bar and lets isFile decide whether the icon shows.
        if(isDownloadOver>0&&isDownloadOver<100){
            ivDownload.visibility = View.GONE;
            itemViewHolder.bookUploadProgress.visibility=View.VISIBLE;
            itemViewHolder.bookUploadProgress.progress=isDownloadOver.toInt()
        }else{
            itemViewHolder.bookUploadProgress.visibility=View.GONE;
            if (isFile){
                ivDownload.visibility = View.VISIBLE;
            }else{
                ivDownload.visibility = View.GONE;
            }
        }
        // An empty recordingScore hides the badge. Otherwise the score is parsed as an integer and
        // shown only when above zero, so "85" shows 85 and "0" hides the badge.
        if(readScore.length==0){
            itemViewHolder.llReadScore.visibility = View.GONE;
        }else{
            if(Integer.parseInt(readScore)>0){
                itemViewHolder.llReadScore.visibility = View.VISIBLE;
                itemViewHolder.tvReadScore.setText("$readScore")
            }else{
                itemViewHolder.llReadScore.visibility = View.GONE;
            }
        }
        // Only the exact string "1" shows the lock overlay. Any other value hides it.
        if(isLock=="1"){
            itemViewHolder.rlLockLayout.visibility=View.VISIBLE;
        }else{
            itemViewHolder.rlLockLayout.visibility=View.GONE;
        }
        // A read value of "0" shows the unread label in the unread color. Any other value is put
        // into the count text, so "3" shows that the book was read 3 times.
        if(isVoiceRead=="0"){
            tvBookTime.text="未读"
            tvBookTime.setTextColor(ContextCompat.getColor(tvBookTime.context,R.color.text_un_read_color));
        }else{
            tvBookTime.text="已读${isVoiceRead}遍"
            tvBookTime.setTextColor(ContextCompat.getColor(tvBookTime.context,R.color.text_read_color));
        }
        // Glide keeps both the source and the transformed image in the disk cache and also uses
        // the memory cache. dontAnimate stops the fade that would otherwise run when recycled rows
        // reload.
        Glide.with(imageView.context)
            .asDrawable()
            .load(itemBean.cover)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false)
            .dontAnimate()
            .fitCenter()
            .into(imageView)

        // The lock state used here is the one read at bind time, not a fresh value from the list.
        holder.itemView.setOnClickListener {
            if(isLock=="1"){
                ToastUtil.showMsg("当前为顺序阅读模式，可以去设置里改为普通模式")
            }else{
                // The item is looked up with the position captured when the row was bound.
                mItemClickListener?.onItemClick(itemList[position], position)
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = View.inflate(parent.context, R.layout.item_read_list, null)
        return ContentViewHolder(view)
    }

    /**
     * All views are looked up once per holder, so binds reuse them without searching the layout
     * again.
     */
    inner class ContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivDownload: ImageView = itemView.findViewById(R.id.iv_download);
        val imageView: ImageView = itemView.findViewById(R.id.iv_book_bg)
        val tvBookTime: TextView = itemView.findViewById(R.id.tv_book_time)
        val tvBookName: TextView = itemView.findViewById(R.id.tv_book_name)
        val llReadScore: LinearLayout = itemView.findViewById(R.id.ll_read_score)
        val tvReadScore: TextView  = itemView.findViewById(R.id.tv_read_score)
        val rlLockLayout:RelativeLayout  = itemView.findViewById(R.id.rl_lock_layout)
        val bookUploadProgress: RoundedRectProgressBar = itemView.findViewById(R.id.book_upload_progress)
    }


    /**
     * 设置上传进度
     */
    fun setBookUploadProgressItem(bookUploadProgress: Int, position: Int) {
        // A position outside 0 until size is ignored, and no row is notified.
        if (position >= 0 && position <= itemList.size - 1) {
            // This changes the BookData object in place, so the caller's list sees the new
            // progress as well.
            itemList[position].bookUploadProgress=bookUploadProgress.toLong()
            // Only this one row is rebound, and onBindViewHolder then re-runs the progress and
            // icon branch for it.
            notifyItemRangeChanged(position, 1)
        }
    }
    /**
     * 设置焦点
     * @param focusPos position
     */
    fun setFocusItem(focusPos: Int) {
        this.focusPos = focusPos
    }


    /**
     * 设置是否条目点击事件
     *
     * @param listener listener
     */
    fun setItemClickListener(listener: OnItemClickListener<BookData>) {
        mItemClickListener = listener
    }



}
