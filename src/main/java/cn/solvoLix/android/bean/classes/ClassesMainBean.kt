/*
 * Data holder whose three class fields may be null, while teacher and users must be non-null.
 */
package cn.solvoLix.android.bean.classes

data class ClassesMainBean(
    val allClasses: List<AllClasse>?,
    val classes: Classes?,
    val myClasses: MyClasses?,
    val count: Int,
    val clockInNum : Int,
    val teacher: Teacher,
    val users: List<Users>
)
