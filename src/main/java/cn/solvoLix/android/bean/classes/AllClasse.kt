/*
 * Holds one class record together with a mutable selection flag.
 */
package cn.solvoLix.android.bean.classes

data class AllClasse(
        val code: String,
        val teacherId: String,
        val id: String,
        val name: String,
        val bookNum: String,
        val isLock: String,
        val createTime: String

){
    /**
     * This is declared outside the constructor, so equality and copy ignore it.
     */
    var isSelect=false
}
