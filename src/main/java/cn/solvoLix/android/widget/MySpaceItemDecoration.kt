/*
 * Supplies RecyclerView item spacing: a constructor stores four pixel insets, converting them from
 * dp first when asked, and getItemOffsets copies them into each item's outRect. Left, right,
 * bottom and top apply to every item, except that with the first-item flag set the item at adapter
 * position 0 gets a top offset of 0.
 */
package cn.solvoLix.android.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.solvoLix.lib_base.BaseApp
import cn.solvoLix.lib_base.utils.DensityUtils

/**
 *
 *
 * describe ：间距公式
 *
 */

class MySpaceItemDecoration : RecyclerView.ItemDecoration {


    private var spaceTop = 0
    private var spaceBottom = 0
    private var spaceLeft = 0
    private var spaceRight = 0
    /**
     * Set only by the six-argument constructor; the five-argument one leaves it false, so no item
     * loses its top gap.
     */
    private var isOneNo = false

    constructor(
        spaceLeft: Int,
        spaceTop: Int,
        spaceRight: Int,
        spaceBottom: Int,
        isDp: Boolean
    ) {
        var mSpaceLeft = spaceLeft
        var mSpaceTop = spaceTop
        var mSpaceRight = spaceRight
        var mSpaceBottom = spaceBottom
        // Arguments are pixels unless isDp is true, in which case each goes through
        // DensityUtils.dp2px with BaseApp.context.
        if (isDp) {
            mSpaceLeft = DensityUtils.dp2px(spaceLeft, BaseApp.context).toInt()
            mSpaceTop = DensityUtils.dp2px(spaceTop, BaseApp.context).toInt()
            mSpaceRight = DensityUtils.dp2px(spaceRight, BaseApp.context).toInt()
            mSpaceBottom = DensityUtils.dp2px(spaceBottom, BaseApp.context).toInt()
        }
        this.spaceTop = mSpaceTop
        this.spaceBottom = mSpaceBottom
        this.spaceLeft = mSpaceLeft
        this.spaceRight = mSpaceRight
    }

    constructor(
        spaceLeft: Int,
        spaceTop: Int,
        spaceRight: Int,
        spaceBottom: Int,
        isDp: Boolean,
        isOneNo: Boolean
    ) {
        var mSpaceLeft = spaceLeft
        var mSpaceTop = spaceTop
        var mSpaceRight = spaceRight
        var mSpaceBottom = spaceBottom
        if (isDp) {
            mSpaceLeft = DensityUtils.dp2px(spaceLeft, BaseApp.context).toInt()
            mSpaceTop = DensityUtils.dp2px(spaceTop, BaseApp.context).toInt()
            mSpaceRight = DensityUtils.dp2px(spaceRight, BaseApp.context).toInt()
            mSpaceBottom = DensityUtils.dp2px(spaceBottom, BaseApp.context).toInt()
        }
        this.isOneNo = isOneNo
        this.spaceTop = mSpaceTop
        this.spaceBottom = mSpaceBottom
        this.spaceLeft = mSpaceLeft
        this.spaceRight = mSpaceRight
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Local copy so clearing the top for position 0 leaves the stored inset intact; e.g.
        // spaceTop 8 with isOneNo true gives position 0 a top of 0 and position 1 a top of 8.
        var spaceTop2 = spaceTop
        if (isOneNo) {
            // A view with no adapter position returns NO_POSITION (-1), so it keeps the top inset.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = spaceLeft
                outRect.right = spaceRight
                outRect.bottom = spaceBottom
                spaceTop2 = 0
            } else {
                outRect.left = spaceLeft
                outRect.right = spaceRight
                outRect.bottom = spaceBottom
            }
        } else {
            outRect.left = spaceLeft
            outRect.right = spaceRight
            outRect.bottom = spaceBottom
        }
        outRect.top = spaceTop2
    }


}
