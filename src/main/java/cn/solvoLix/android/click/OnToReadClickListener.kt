/*
 * Audio tap callbacks that pass the icon View. onToReadAudioClick has an empty default body, so
 * implementers may leave it out.
 */
package cn.solvoLix.android.click

import android.view.View

interface OnToReadClickListener<T> {
    fun onPlayAudioClick(data:T,pos:Int,type:Int,imgIcon:View)
    fun onPlayMyAudioClick(data:T,pos:Int,type:Int,imgIcon:View)
    fun onToReadAudioClick(data:T,pos:Int,type:Int,imgIcon:View,imgBg:View){

    }
}
