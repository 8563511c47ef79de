/*
 * Mutable page recording; score and file may be null, unlike RecordingInfo's score.
 */
package cn.solvoLix.android.bean

data class Recording(var score: String?, var pageId: String, var file: String?)
