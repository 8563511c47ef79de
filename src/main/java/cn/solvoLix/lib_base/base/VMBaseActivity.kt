/*
 * Base activity that inflates a data-binding layout, ties it to the activity lifecycle and then
 * calls the subclass hooks in a fixed order, observe before init. The other lifecycle callbacks
 * only log under the subclass name.
 */
package cn.solvoLix.lib_base.base

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 数据绑定页面基类
 */
abstract class VMBaseActivity<T : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {

    /**
     * Taken from the runtime class, so each subclass logs under its own name.
     */
    val TAG: String = this.javaClass.simpleName

    lateinit var mBind: T

    /**
     * Never assigned here, so a subclass must set it before use or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mVm: VM

    /**
     * 初始化
     */
    abstract fun init()

    /**
     * 注册数据观察
     */
    abstract fun observe()

    /**
     * 布局文件ID
     */
    abstract fun getLayoutID(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = DataBindingUtil.setContentView(this, getLayoutID())
        // Lets LiveData used in the layout's binding expressions update while this activity is
        // active.
        mBind.lifecycleOwner = this
        observe()
        init()
    }


    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy: ")
        mBind.unbind()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean = super.onKeyDown(keyCode, event)

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        Log.d(TAG, "onRestoreInstanceState: ")
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.d(TAG, "onSaveInstanceState: ")
    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "onStart: ")
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop: ")
    }
}
