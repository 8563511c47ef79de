/*
 * A single shared callback that takes an Int and ignores it.
 */
package cn.solvoLix.android.ui.bookshelf.reading

internal object SubscribeEventLambda : (Int)->Unit{
    override fun invoke(p1: Int) {
    }

}
