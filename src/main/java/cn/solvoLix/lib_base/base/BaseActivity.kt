package cn.solvoLix.lib_base.base

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.solvoLix.lib_base.widget.LoadingViewUtil

/**
 * Base of the app's screens: binds the layout of getLayoutID(), then runs initVariable, init,
 * initClick and observe. The back key goes to backFinish and the menu key to showMenu.
 */
abstract class BaseActivity<T : ViewDataBinding?> : SingleActivity() {

    val TAG: String = this.javaClass.simpleName

    private var binding: T? = null

    @Suppress("UNCHECKED_CAST")
    val mBind: T
        get() = binding as T

    abstract fun getLayoutID(): Int

    abstract fun init()

    abstract fun observe()

    open fun init(savedInstanceState: Bundle?) {
        init()
    }

    open fun initClick() {}

    open fun initVariable() {}

    /** Runs before the layout is set, e.g. to change window flags. */
    open fun beforeView() {}

    open fun backFinish() {}

    open fun reInnerCreate(savedInstanceState: Bundle?) {}

    open fun showMenu() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // reInnerCreate and beforeView run before setContentView, so window changes are made
        // before the content is added.
        reInnerCreate(savedInstanceState)
        beforeView()
        binding = DataBindingUtil.setContentView<ViewDataBinding>(this, getLayoutID()) as T
        // With a lifecycle owner set, LiveData used in the layout updates the views while the
        // screen is active.
        binding?.lifecycleOwner = this
        initVariable()
        init(savedInstanceState)
        initClick()
        observe()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> backFinish()
            KeyEvent.KEYCODE_MENU -> showMenu()
        }
        // backFinish and showMenu run first, and the key still goes on to the default handling.
        return super.onKeyDown(keyCode, event)
    }

    /** Opens a page such as WebActivity with its title and URL. */
    fun gotoPage(clazz: Class<*>, title: String, url: String) {
        startActivity(Intent(this, clazz).putExtra("title", title).putExtra("url", url))
    }

    fun showLoadingDialog() = LoadingViewUtil.showLoadingDialog(this, true)

    fun dismissLoadingDialog() = LoadingViewUtil.dismissLoadingDialog()

    fun isShowLoadingDialog(): Boolean = LoadingViewUtil.loadingDialogIsShow()

    override fun onDestroy() {
        super.onDestroy()
        // This detaches the binding from its views once the screen is destroyed.
        binding?.unbind()
    }
}
