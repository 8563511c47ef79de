/*
 * Hosts the main screen by giving BaseActivity the activity_main layout, bound as
 * ActivityMainBinding; observe and init do nothing here.
 */
package cn.solvoLix.android

import android.view.KeyEvent
import cn.solvoLix.android.databinding.ActivityMainBinding
import cn.solvoLix.lib_base.base.BaseActivity

class MainActivity : BaseActivity<ActivityMainBinding>() {
    override fun observe() {
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_main
    }

    override fun init() {
    }


    /**
     * Only passes the call to the superclass, so key handling stays BaseActivity's.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }


}
