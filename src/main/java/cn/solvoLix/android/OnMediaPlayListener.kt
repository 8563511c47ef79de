/*
 * Callback contract for media playback events, each passing an optional payload of type T.
 */
package cn.solvoLix.android

interface OnMediaPlayListener <T> {
    fun onCompletion(data: T?)
    fun onPrepared(data: T?)
    fun onError(data: T?)
}
