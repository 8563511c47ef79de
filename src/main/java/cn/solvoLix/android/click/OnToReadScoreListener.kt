/*
 * Reports a reading score together with the list position it belongs to.
 */
package cn.solvoLix.android.click

interface OnToReadScoreListener{
    fun onReadScore(score:Int,pos:Int)
}
