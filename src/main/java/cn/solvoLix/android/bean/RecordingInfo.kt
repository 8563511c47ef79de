/*
 * Read-only recording of a page; only the file may be null.
 */
package cn.solvoLix.android.bean

data class RecordingInfo(val score: String, val pageId: String, val file: String?)
