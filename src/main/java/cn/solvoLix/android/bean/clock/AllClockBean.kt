/*
 * Immutable date and id pair, both non-null, compared by value.
 */
package cn.solvoLix.android.bean.clock

data class AllClockBean(
    val date: String,
    val id: String
)
