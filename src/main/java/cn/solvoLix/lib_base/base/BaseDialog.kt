package cn.solvoLix.lib_base.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.resources.StyleIds

/**
 * Base of the app's dialogs: binds the layout of getLayoutID() when the dialog is created, then
 * runs init and observe.
 */
abstract class BaseDialog<T : ViewDataBinding>(val mContext: Context) : Dialog(mContext, StyleIds.MyDialog) {

    /**
     * Assigned in onCreate; reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBind: T

    /** Whether back and a touch outside close the dialog (Dialog has a setter only). */
    @set:JvmName("updateCancelable")
    var isCancelable: Boolean = true
        set(value) {
            field = value
            setCancelable(value)
        }

    abstract fun getLayoutID(): Int

    abstract fun init()

    abstract fun observe()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent. mBind exists only from here on, so init and observe may use
        // it but nothing earlier may.
        mBind = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutID(), null, false)
        setContentView(mBind.root)
        init()
        observe()
    }

    /** Sets the dialog's width in pixels; its height wraps the content. */
    fun initSetWidth(width: Int) {
        // The width is in pixels, not dp.
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
