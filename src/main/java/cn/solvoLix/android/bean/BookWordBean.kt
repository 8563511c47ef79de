/*
 * Places a word on a page; position and size are strings.
 */
package cn.solvoLix.android.bean

data class BookWordBean(
        val pageId: String,
        val word:String,
        val left:String,
        val top:String,
        val width:String,
        val height:String
)
