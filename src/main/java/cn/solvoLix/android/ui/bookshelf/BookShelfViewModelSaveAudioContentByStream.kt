/*
 * Suspending wrapper that passes an audio item's name, path and url unchanged to
 * DownloadGO.saveAudioContentByStream.
 */
package cn.solvoLix.android.ui.bookshelf

import cn.solvoLix.lib_base.flowdown.DownloadGO

internal suspend fun saveAudioContentByStream(name: String, path: String, url: String) {
    DownloadGO.saveAudioContentByStream(name,path,url)
}
