/*
 * Binds a list of HearTempListBean rows to a RecyclerView, where each row's type field picks
 * either a four-option row or a closing result row. For option rows, up to four pictures load
 * through Glide. The adapter-wide selectedPos and rightKeyPos values, set by setSelectedPos, are
 * matched against each option's id to mark the picked and the correct option with error or right
 * icons. The closing row shows a pass or fail message chosen from the values given to setUserMode
 * and setReadErrorCount. Taps are forwarded with a code and the row position to the listener from
 * setItemClickListener, and no setter refreshes the list itself, so new values appear only on the
 * next bind.
 */
package cn.solvoLix.android.ui.bookshelf.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import cn.solvoLix.android.R
import cn.solvoLix.android.bean.HearTempListBean
import cn.solvoLix.android.bean.ReadPageBean
import cn.solvoLix.android.click.OnTitleItemClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * itemList is held by reference, so changes the caller makes to it show up only after the caller
 * notifies the adapter.
 */
class HearPageAdapter(private val context: Activity, private val itemList: MutableList<HearTempListBean>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives slot numbers 1 to 4 for option taps and 100 for the closing row's next button;
     * while it is null, taps do nothing.
     */
    private var mItemClickListener: OnTitleItemClickListener<Int>? = null
    private var pageContent: ReadPageBean? = null
    private var clickShow: Boolean = false
    /**
     * Compared with option ids, not list positions; -1 means nothing picked and turns marking off
     * for every option row.
     */
    private var selectedPos = -1
    /**
     * Id of the correct option; marking happens only when both this and selectedPos are not -1.
     */
    private var rightKeyPos = -1
    /**
     * Only the value "2" makes the closing row depend on the error count; the default empty string
     * takes the other branch.
     */
    private var bookshelfMode = ""
    /**
     * Starts at -1, which is below the failure limit of 3, so mode "2" shows success until a count
     * is set.
     */
    private var errorCount = -1

    /**
     * View-type codes that getItemViewType takes from each bean's type field; any other code is
     * inflated as an option row but left unbound.
     */
    companion object {
        @JvmStatic
        val TYPE_COMMON = 0

        @JvmStatic
        val TYPE_LAST = -1
    }

    override fun getItemCount(): Int = itemList.size

    /**
     * Returns the bean's own type field unchanged, so the data decides which layout each row uses.
     */
    override fun getItemViewType(position: Int): Int {
        return itemList[position].type
    }

    /**
     * Resets everything a recycled holder may carry over: the four backgrounds and marks are set
     * on every bind, and the click listeners are replaced. Each listener captures the position at
     * bind time.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_COMMON -> {
                val itemBean: HearTempListBean = itemList[position]
                val headViewHolder = holder as ContentViewHolder
                val hear1 = headViewHolder.hearIv1
                val hear2 = headViewHolder.hearIv2
                val hear3 = headViewHolder.hearIv3
                val hear4 = headViewHolder.hearIv4
                // Each picture loads only when its option exists; for a null option no request is
                // made for that ImageView.
                if (itemBean.selectItemOne != null) {
                    Glide.with(hear1.context)
                        .asDrawable()
                        .load(itemBean.selectItemOne?.pic)
                        .placeholder(R.mipmap.image_load)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .dontAnimate()
                        .fitCenter()
                        .into(hear1)
                }
                if (itemBean.selectItemTwo != null) {
                    Glide.with(hear2.context)
                        .asDrawable()
                        .load(itemBean.selectItemTwo?.pic)
                        .placeholder(R.mipmap.image_load)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .dontAnimate()
                        .fitCenter()
                        .into(hear2)
                }
                if (itemBean.selectItemThree != null) {
                    Glide.with(hear3.context)
                        .asDrawable()
                        .load(itemBean.selectItemThree?.pic)
                        .placeholder(R.mipmap.image_load)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .dontAnimate()
                        .fitCenter()
                        .into(hear3)
                }
                if (itemBean.selectItemFour != null) {
                    Glide.with(hear4.context)
                        .asDrawable()
                        .load(itemBean.selectItemFour?.pic)
                        .placeholder(R.mipmap.image_load)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .dontAnimate()
                        .fitCenter()
                        .into(hear4)
                }

                // Both values must be set before anything is marked, otherwise the else branch
                // clears all four slots. Clearing first here keeps marks from an earlier bind or
                // another row off this recycled holder.
                if (selectedPos != -1 && rightKeyPos != -1) {
                    headViewHolder.hearEl1.setBackgroundResource(R.drawable.shape_solid_hear_noselected)
                    headViewHolder.hearEl2.setBackgroundResource(R.drawable.shape_solid_hear_noselected)
                    headViewHolder.hearEl3.setBackgroundResource(R.drawable.shape_solid_hear_noselected)
                    headViewHolder.hearEl4.setBackgroundResource(R.drawable.shape_solid_hear_noselected)
                    headViewHolder.hearSelected1.visibility = View.GONE
                    headViewHolder.hearSelected2.visibility = View.GONE
                    headViewHolder.hearSelected3.visibility = View.GONE
                    headViewHolder.hearSelected4.visibility = View.GONE

                    // Ids are converted with toInt and are null when the option is missing; a null
                    // id never equals selectedPos or rightKeyPos, so that slot stays unmarked.
                    val itemOneRight = itemBean.selectItemOne?.id?.toInt()
                    val itemTwoRight = itemBean.selectItemTwo?.id?.toInt()
                    val itemThreeRight = itemBean.selectItemThree?.id?.toInt()
                    val itemFourRight = itemBean.selectItemFour?.id?.toInt()

                    // rightView holds the mark of the correct option, which is tinted green
                    // afterwards; it stays null when no id matches. Slots are checked in order 1
                    // to 4, so if two options share an id only the first is marked.
                    val rightView = when {
                        // Right answer: only the picked slot is marked, with the right icon.
                        selectedPos == rightKeyPos -> {
                            when (selectedPos) {
                                itemOneRight -> {
                                    headViewHolder.hearEl1.setBackgroundResource(R.drawable.shape_solid_hear_selected)
                                    headViewHolder.hearSelected1.setImageResource(R.mipmap.ic_hear_right)
                                    headViewHolder.hearSelected1.visibility = View.VISIBLE
                                    headViewHolder.hearSelected1
                                }

                                itemTwoRight -> {
                                    headViewHolder.hearEl2.setBackgroundResource(R.drawable.shape_solid_hear_selected)
                                    headViewHolder.hearSelected2.setImageResource(R.mipmap.ic_hear_right)
                                    headViewHolder.hearSelected2.visibility = View.VISIBLE
                                    headViewHolder.hearSelected2
                                }

                                itemThreeRight -> {
                                    headViewHolder.hearEl3.setBackgroundResource(R.drawable.shape_solid_hear_selected)
                                    headViewHolder.hearSelected3.setImageResource(R.mipmap.ic_hear_right)
                                    headViewHolder.hearSelected3.visibility = View.VISIBLE
                                    headViewHolder.hearSelected3
                                }

                                itemFourRight -> {
                                    headViewHolder.hearEl4.setBackgroundResource(R.drawable.shape_solid_hear_selected)
                                    headViewHolder.hearSelected4.setImageResource(R.mipmap.ic_hear_right)
                                    headViewHolder.hearSelected4.visibility = View.VISIBLE
                                    headViewHolder.hearSelected4
                                }

                                else -> {
                                    // The picked id matches no option in this row, so nothing is
                                    // marked here.
                                    null
                                }
                            }
                        }

                        else -> {
                            // Wrong answer: the picked slot gets the selected background and the
                            // error icon, which setErrorImg swaps for a tinted copy; the value of
                            // this when is discarded. Example: selectedPos 12, rightKeyPos 15 and
                            // option ids 10, 12, 15, 20 mark slot 2 as error and slot 3 as right.
                            when (selectedPos) {
                                itemOneRight -> {
                                    headViewHolder.hearEl1.setBackgroundResource(R.drawable.shape_solid_hear_selected)
                                    headViewHolder.hearSelected1.setImageResource(R.mipmap.ic_hear_error)
                                    headViewHolder.hearSelected1.visibility = View.VISIBLE
                                    setErrorImg(headViewHolder.hearSelected1)
                                }

                                itemTwoRight -> {
                                    headViewHolder.hearEl2.setBackgroundResource(R.drawable.shape_solid_hear_selected)
                                    headViewHolder.hearSelected2.setImageResource(R.mipmap.ic_hear_error)
                                    headViewHolder.hearSelected2.visibility = View.VISIBLE
                                    setErrorImg(headViewHolder.hearSelected2)
                                }

                                itemThreeRight -> {
                                    headViewHolder.hearEl3.setBackgroundResource(R.drawable.shape_solid_hear_selected)
                                    headViewHolder.hearSelected3.setImageResource(R.mipmap.ic_hear_error)
                                    headViewHolder.hearSelected3.visibility = View.VISIBLE
                                    setErrorImg(headViewHolder.hearSelected3)
                                }

                                itemFourRight -> {
                                    headViewHolder.hearEl4.setBackgroundResource(R.drawable.shape_solid_hear_selected)
                                    headViewHolder.hearSelected4.setImageResource(R.mipmap.ic_hear_error)
                                    headViewHolder.hearSelected4.visibility = View.VISIBLE
                                    setErrorImg(headViewHolder.hearSelected4)
                                }
                            }

                            // The correct slot is then marked on its own, and its mark becomes
                            // rightView.
                            when (rightKeyPos) {
                                itemOneRight -> {
                                    headViewHolder.hearEl1.setBackgroundResource(R.drawable.shape_solid_hear_selected)
                                    headViewHolder.hearSelected1.setImageResource(R.mipmap.ic_hear_right)
                                    headViewHolder.hearSelected1.visibility = View.VISIBLE
                                    headViewHolder.hearSelected1
                                }

                                itemTwoRight -> {
                                    headViewHolder.hearEl2.setBackgroundResource(R.drawable.shape_solid_hear_selected)
                                    headViewHolder.hearSelected2.setImageResource(R.mipmap.ic_hear_right)
                                    headViewHolder.hearSelected2.visibility = View.VISIBLE
                                    headViewHolder.hearSelected2
                                }

                                itemThreeRight -> {
                                    headViewHolder.hearEl3.setBackgroundResource(R.drawable.shape_solid_hear_selected)
                                    headViewHolder.hearSelected3.setImageResource(R.mipmap.ic_hear_right)
                                    headViewHolder.hearSelected3.visibility = View.VISIBLE
                                    headViewHolder.hearSelected3
                                }

                                itemFourRight -> {
                                    headViewHolder.hearEl4.setBackgroundResource(R.drawable.shape_solid_hear_selected)
                                    headViewHolder.hearSelected4.setImageResource(R.mipmap.ic_hear_right)
                                    headViewHolder.hearSelected4.visibility = View.VISIBLE
                                    headViewHolder.hearSelected4
                                }

                                else -> {
                                    null
                                }
                            }
                        }
                    }
                    // The plain right icon set above is swapped by setRightImg for a green-tinted
                    // copy.
                    rightView?.let { setRightImg(it) }
                } else {
                    // No answer state: all four slots show the unselected background and no mark.
                    headViewHolder.hearEl1.setBackgroundResource(R.drawable.shape_solid_hear_noselected)
                    headViewHolder.hearEl2.setBackgroundResource(R.drawable.shape_solid_hear_noselected)
                    headViewHolder.hearEl3.setBackgroundResource(R.drawable.shape_solid_hear_noselected)
                    headViewHolder.hearEl4.setBackgroundResource(R.drawable.shape_solid_hear_noselected)
                    headViewHolder.hearSelected1.visibility = View.GONE
                    headViewHolder.hearSelected2.visibility = View.GONE
                    headViewHolder.hearSelected3.visibility = View.GONE
                    headViewHolder.hearSelected4.visibility = View.GONE
                }

                // Passes the slot number 1 to 4, not the option id, together with the row
                // position; the listener is read at tap time, so a later setItemClickListener also
                // applies here.
                headViewHolder.hearEl1.setOnClickListener {
                    mItemClickListener?.onItemClick(1, position)
                }

                headViewHolder.hearEl2.setOnClickListener {
                    mItemClickListener?.onItemClick(2, position)
                }

                headViewHolder.hearEl3.setOnClickListener {
                    mItemClickListener?.onItemClick(3, position)
                }

                headViewHolder.hearEl4.setOnClickListener {
                    mItemClickListener?.onItemClick(4, position)
                }
            }

            // Closing row: its text and next-button visibility depend on bookshelfMode and
            // errorCount.
            TYPE_LAST -> {
                // Any mode other than "2" shows the listening-test passed text with the next
                // button visible.
                if (bookshelfMode == "2") {
                    // Three or more errors show "Sorry, challenge failed" and hide the next
                    // button; fewer show "Congratulations, challenge passed". Example: errorCount
                    // 3 fails, 2 passes.
                    if (errorCount >= 3) {
                        (holder as LastViewHolder).tvHearHint.text = "抱歉，闯关失败"
                        // The as cast above smart-casts holder to LastViewHolder, so no second
                        // cast is needed.
                        holder.tvHearNext.visibility = View.GONE
                    } else {
                        (holder as LastViewHolder).tvHearHint.text = "恭喜你，闯关成功"
                        holder.tvHearNext.visibility = View.VISIBLE
                    }
                } else {
                    (holder as LastViewHolder).tvHearHint.text = "恭喜通过听力测试"
                    holder.tvHearNext.visibility = View.VISIBLE
                }
                // Code 100 lets the listener tell the next button apart from option slots 1 to 4.
                holder.tvHearNext.setOnClickListener {
                    mItemClickListener?.onItemClick(100, position)
                }
            }
        }
    }

    /**
     * TYPE_LAST gets the result layout; TYPE_COMMON and every unknown type get the option layout,
     * but onBindViewHolder binds only the two known types, so an unknown row keeps its layout
     * defaults.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_COMMON) {
            val view =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_hear_view,
                    parent,
                    false
                )
            ContentViewHolder(view)
        } else if (viewType == TYPE_LAST) {
            val view =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_hear_last_view,
                    parent,
                    false
                )
            LastViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_hear_view,
                    parent,
                    false
                )
            ContentViewHolder(view)
        }
    }

    //设置错误图标
    fun setErrorImg(view: ImageView) {
        // Loads the error icon and tints it with text_un_read_color, replacing the image set just
        // before by setImageResource. If the resource yields no drawable, the view keeps its
        // earlier image.
        val greenDrawable: Drawable? = ContextCompat.getDrawable(view.context, R.mipmap.ic_hear_error)
        greenDrawable?.let {
            DrawableCompat.setTint(
                it, ContextCompat.getColor(view.context, R.color.text_un_read_color)
            )
            view.setImageDrawable(it)
        }
    }

    //设置选中图片
    fun setRightImg(view: ImageView) {
        // Same steps as setErrorImg but for the right icon and text_video_green_color;
        // onBindViewHolder calls it only for rightView.
        val drawable: Drawable? = ContextCompat.getDrawable(view.context, R.mipmap.ic_hear_right);
        drawable?.let {
            DrawableCompat.setTint(
                it,
                ContextCompat.getColor(
                    view.context,
                    R.color.text_video_green_color
                )
            )
            view.setImageDrawable(it)
        }
    }

    /**
     * Stores both ids and logs them but does not notify, so the caller must refresh the rows for
     * the marks to appear; passing -1 for either clears all marks on the next bind.
     */
    fun setSelectedPos(selectedPos: Int, rightKeyPos: Int) {
        this.selectedPos = selectedPos
        this.rightKeyPos = rightKeyPos
        Log.d("hearPageAdapter", "selectedPos==$selectedPos,rightKeyPos==${rightKeyPos}");
    }

    /**
     * Holds three groups of four views, one per option slot: the picture, the background showing
     * selection, and the icon showing right or wrong.
     */
    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val hearIv1: ImageView = itemView.findViewById(R.id.hear_iv_1)
        val hearIv2: ImageView = itemView.findViewById(R.id.hear_iv_2)
        val hearIv3: ImageView = itemView.findViewById(R.id.hear_iv_3)
        val hearIv4: ImageView = itemView.findViewById(R.id.hear_iv_4)
        val hearEl1: ImageView = itemView.findViewById(R.id.hear_selected_bg_1)
        val hearEl2: ImageView = itemView.findViewById(R.id.hear_selected_bg_2)
        val hearEl3: ImageView = itemView.findViewById(R.id.hear_selected_bg_3)
        val hearEl4: ImageView = itemView.findViewById(R.id.hear_selected_bg_4)
        val hearSelected1: ImageView = itemView.findViewById(R.id.hear_selected_1)
        val hearSelected2: ImageView = itemView.findViewById(R.id.hear_selected_2)
        val hearSelected3: ImageView = itemView.findViewById(R.id.hear_selected_3)
        val hearSelected4: ImageView = itemView.findViewById(R.id.hear_selected_4)

    }

    /**
     * Views of the closing row: the result message and the next button.
     */
    inner class LastViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvHearHint: TextView = itemView.findViewById(R.id.tv_hear_hint)
        val tvHearNext: TextView = itemView.findViewById(R.id.tv_hear_next)
    }

    //用来接受点击回调
    fun setItemClickListener(listener: OnTitleItemClickListener<Int>) {
        // Replaces any earlier listener; bound rows read this field when tapped, so the new
        // listener takes effect without rebinding.
        this.mItemClickListener = listener
    }

    /**
     * Compared only with "2" in onBindViewHolder, and shown only once the closing row is bound
     * again.
     */
    fun setUserMode(bookshelfMode: String) {
        this.bookshelfMode = bookshelfMode
    }

    /**
     * Read only for the closing row in mode "2", where 3 or more means failure.
     */
    fun setReadErrorCount(errorCount: Int) {
        this.errorCount = errorCount
    }

}
