/*
 * Callbacks that each receive a book, a user or a config as a string.
 */
package cn.solvoLix.android.ui.bookshelf.reading

interface ObjectTransferListener{
    fun onBookTransfer(book:String)
    fun onUserTransfer(user:String)
    fun onConfigTransfer(config:String)
}
