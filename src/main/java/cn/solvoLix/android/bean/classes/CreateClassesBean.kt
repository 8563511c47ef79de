/*
 * Pairs a name with a userId; both are required, non-null strings.
 */
package cn.solvoLix.android.bean.classes

data class CreateClassesBean(
    val name: String,
    val userId: String
)
