/*
 * TabLayout for focus-driven navigation: each tab created through newTab selects itself when its
 * view gains focus.
 */
package cn.solvoLix.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.google.android.material.tabs.TabLayout

import kotlin.jvm.JvmOverloads

/**
 * 支持 tv focus 控制 的 tablayout
 *
 */
class TvTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
 defStyleAttr: Int = 0) : TabLayout(context, attrs, defStyleAttr) {

    init {
        // The layout takes focus itself only when no descendant tab view wants it.
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
    }

    override fun newTab(): Tab {
        return super.newTab().also { tab ->
            tab.view.setOnFocusChangeListener { _: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    tab.select()
                }
            }
        }
    }
}
