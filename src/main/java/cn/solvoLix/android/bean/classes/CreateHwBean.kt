/*
 * Immutable holder of three non-null strings, compared field by field.
 */
package cn.solvoLix.android.bean.classes

data class CreateHwBean(
    val content: String,
    val id: String,
    val image: String
)
