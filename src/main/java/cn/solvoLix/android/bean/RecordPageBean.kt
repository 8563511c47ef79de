/*
 * Groups an album, a book, a nickname and their recorded pages.
 */
package cn.solvoLix.android.bean

data class RecordPageBean(val album: RecordAlbum, val book: RecordBook, val nickname: String, val pages: List<RecordPage>)
