/*
 * Base activity that applies a stored screen orientation before creation and keeps a set of
 * activities it can finish or reorient together. onCreate adds the activity to the set and
 * onDestroy removes it. The set is an instance field, so each instance tracks only itself plus
 * whatever is passed to addActivity.
 */
package cn.solvoLix.lib_base.base

import android.app.Activity
import android.os.Bundle
import android.os.Process
import androidx.appcompat.app.AppCompatActivity
import cn.solvoLix.lib_base.utils.SharePreferenceUtils
import cn.solvoLix.lib_base.utils.isTabletDevice
import cn.solvoLix.lib_base.utils.setCurOriLand
import kotlin.system.exitProcess

open class SingleActivity : AppCompatActivity() {
    private var mAllActivities: HashSet<Activity>? = null

    /**
     * 添加一个Activity到管理队列中
     */
    fun addActivity(act: Activity) {
        if (mAllActivities == null) {
            mAllActivities = HashSet()
        }
        mAllActivities?.add(act)
    }

    /**
     * Finishes every tracked activity, then ends the process. A set that was never created is
     * skipped.
     */
    fun exitApp() {
        mAllActivities?.let {
            synchronized(it) {
                for (ac in it) {
                    ac.finish()
                }
            }
        }
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setScreenDir()
        super.onCreate(savedInstanceState)
        addActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        removeActivity(this)
    }

    /**
     * 将一个Activity从管理队列中移除
     * @param act
     */
    fun removeActivity(act: Activity) {
        if (mAllActivities != null) {
            if (mAllActivities!!.contains(act)) {
                mAllActivities!!.remove(act)
            }
        }
    }


    fun setScreenDir() {
        // -1 marks that no orientation has been stored yet.
        val dir = SharePreferenceUtils("screen_dir", -1).value
        if (dir != -1) {
            setCurOriLand(this, dir)
            return
        }
        // 未设置方向时：平板默认横屏，其余默认为0
        if (isTabletDevice(this)) {
            setCurOriLand(this, 2)
            SharePreferenceUtils("screen_dir", -1).value = 2
        } else {
            SharePreferenceUtils("screen_dir", -1).value = 0
            setCurOriLand(this, 0)
        }
    }


    /**
     * Applies the orientation to each tracked activity without saving it to the preference.
     */
    fun setScreenDir(value: Int) {
        mAllActivities?.let {
            synchronized(it) {
                for (ac in it) {
                    setCurOriLand(ac, value)
                }
            }
        }
    }
}
