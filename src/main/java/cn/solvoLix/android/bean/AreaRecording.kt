/*
 * Mutable record linking a page and sentence to a nullable score and file.
 */
package cn.solvoLix.android.bean

data class AreaRecording(
    var score: String?, var pageId: String,
    var sentenceId: String, var file: String?
)
