/*
 * Forwards name, path and the text in toJson unchanged to DownloadGO.saveStringToFile.
 */
package cn.solvoLix.android.ui.bookshelf

import cn.solvoLix.lib_base.flowdown.DownloadGO

internal fun saveStringToFile(name: String, path: String, toJson:String) {
    DownloadGO.saveStringToFile(name,path,toJson)
}
