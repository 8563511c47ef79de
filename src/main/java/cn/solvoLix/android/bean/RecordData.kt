/*
 * Holds six string values, and equality compares all six, mDate included.
 */
package cn.solvoLix.android.bean

data class RecordData(
    val cover: String,val createTime: String,val id:String,val recordId:String,val title:String,val mDate:String
)
