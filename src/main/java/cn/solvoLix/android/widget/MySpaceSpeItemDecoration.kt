/*
 * Supplies RecyclerView item spacing: a constructor stores four pixel insets, optionally converted
 * from dp, and getItemOffsets writes them into each item's outRect. Top, left and right are
 * applied to every item; with the flag set, the item at adapter position 2 gets a bottom offset of
 * 0 instead of the stored bottom inset.
 */
package cn.solvoLix.android.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.solvoLix.lib_base.BaseApp
import cn.solvoLix.lib_base.utils.DensityUtils

class MySpaceSpeItemDecoration : RecyclerView.ItemDecoration {

    private var spaceTop = 0
    private var spaceBottom = 0
    private var spaceLeft = 0
    private var spaceRight = 0
    /**
     * Enables the zero-bottom case in getItemOffsets; only the six-argument constructor sets it,
     * and the five-argument one leaves it false.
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
        if (isOneNo) {
            // The whole test is true only for adapter position 2, because the final clause must
            // hold and it already implies the first group; positions 0 and 1 fall to the else
            // branch. E.g. with spaceBottom 10, position 2 gets bottom 0 and position 3 gets 10.
            if (((parent.getChildAdapterPosition(view) == 0) || (parent.getChildAdapterPosition(view) == 1) || parent.getChildAdapterPosition(
                    view
                ) == 2) && parent.getChildAdapterPosition(view) == 2
            ) {
                outRect.left = spaceLeft
                outRect.right = spaceRight
                outRect.bottom = 0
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
        outRect.top = spaceTop
    }


}
