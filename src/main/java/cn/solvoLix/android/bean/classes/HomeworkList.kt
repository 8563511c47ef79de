/*
 * Homework list entry whose status alone is nullable.
 */
package cn.solvoLix.android.bean.classes

data class HomeworkList(
    val bookIds: String,
    val classesId: String,
    val createTime: String,
    val finishNum: String,
    val id: String,
    val status: String?,
    val title: String,
    val userId: String
){
    /**
     * Sets all eight fields to empty strings.
     */
    constructor() : this("","","","","","","", ""){
    }

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var type: Int = 3
}
