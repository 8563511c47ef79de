/*
 * Bundles album, book and pages; recordingNum and pages are reassignable.
 */
package cn.solvoLix.android.bean

data class ReadPageBean(
    val album: AlbumBean,
    val book: BookBean,
    val nextId: String,
    val isFav:Boolean,
    var recordingNum:Int,
    var pages: List<Page>
)
