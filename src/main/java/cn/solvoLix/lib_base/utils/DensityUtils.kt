/*
 * Converts dp to pixels using the screen density, e.g. 10dp at density 2.0 gives 20f.
 */
package cn.solvoLix.lib_base.utils

import android.content.Context
import android.util.TypedValue

object DensityUtils {

    fun  dp2px(dpValue:Int,context: Context): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue.toFloat(), context.resources.displayMetrics
        )
    }
}
