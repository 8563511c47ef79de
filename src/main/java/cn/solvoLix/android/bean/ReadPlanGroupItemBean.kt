/*
 * Holds an immutable id, name, cover string and integer type.
 */
package cn.solvoLix.android.bean

data class ReadPlanGroupItemBean(
        val id: String,
        val name: String,
        val cover: String,
        val type: Int
)
