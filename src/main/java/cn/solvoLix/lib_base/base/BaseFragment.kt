/*
 * Gives each fragment a bound layout whose lifecycle owner is the view's lifecycle, so LiveData
 * that layouts bind to stops with the view, not with the fragment. The setup hooks run in a fixed
 * order once the view exists: variables are set before init, and views are ready before click
 * handlers and observers attach. The loaded flag lives as long as the fragment instance, so
 * recreating only the view does not call loadData again. The loading-dialog helpers pass the
 * hosting activity to LoadingViewUtil.
 */
package cn.solvoLix.lib_base.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import cn.solvoLix.lib_base.widget.LoadingViewUtil

/**
 * Base of the app's fragments: binds the layout of getLayoutID(), then runs initVariable, init,
 * initClick and observe. loadData runs on the first resume, reLoadData on each later one.
 */
abstract class BaseFragment<T : ViewDataBinding> : Fragment() {

    val TAG: String = this.javaClass.simpleName

    lateinit var mBind: T

    private var loaded = false

    abstract fun getLayoutID(): Int

    abstract fun init()

    abstract fun observe()

    open fun initClick() {}

    open fun initVariable() {}

    open fun loadData() {}

    open fun reLoadData() {}

    open fun showOrHideContent() {}

    open fun showMenu() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container is passed with attachToParent false, so layout params come from the parent
        // while the fragment manager does the attaching.
        mBind = DataBindingUtil.inflate(inflater, getLayoutID(), container, false)
        mBind.lifecycleOwner = viewLifecycleOwner
        return mBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initVariable()
        init()
        initClick()
        observe()
    }

    override fun onResume() {
        super.onResume()
        if (loaded) {
            reLoadData()
        } else {
            loaded = true
            loadData()
        }
    }

    /**
     * This runs for hidden true and hidden false alike. showOrHideContent gets no argument, so it
     * must check isHidden itself.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        showOrHideContent()
    }

    fun gotoPage(clazz: Class<*>, title: String, url: String) {
        startActivity(Intent(requireContext(), clazz).putExtra("title", title).putExtra("url", url))
    }

    fun showLoadingDialog() = LoadingViewUtil.showLoadingDialog(requireActivity(), true)

    fun dismissLoadingDialog() = LoadingViewUtil.dismissLoadingDialog()

    fun isShowLoadingDialog(): Boolean = LoadingViewUtil.loadingDialogIsShow()
}
