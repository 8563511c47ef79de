/*
 * Adds max-progress and position-update callbacks to the media play listener.
 */
package cn.solvoLix.android.ui.study

import cn.solvoLix.android.OnMediaPlayListener

interface OnEarMediaPlayListener<T> : OnMediaPlayListener<T> {
    /*最大值*/
    fun maxProgress(data: T?, max: Int);

    fun onUpdatePos(data: T?, pos: Int);
}
