/*
 * Holds a title, classesId and bookIds, all non-null; bookIds is one String.
 */
package cn.solvoLix.android.bean.classes

data class CreateHomeWorkBean(
    val bookIds: String,
    val classesId: String,
    val title: String
)
