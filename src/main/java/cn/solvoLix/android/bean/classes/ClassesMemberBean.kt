/*
 * Wraps a non-null list of MemberUser entries in one data holder.
 */
package cn.solvoLix.android.bean.classes

data class ClassesMemberBean(
    val users:List<MemberUser>
)
