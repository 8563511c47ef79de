/*
 * Pairs a sentence's fields with mutable playback flags that start false.
 */
package cn.solvoLix.android.bean

/**
 * 句子
 */
data class Sentence(
    val id: String,
    val areaId: String,
    val text: String,
    val translation: String,
    val audio: String,
    val recording: AreaRecording?
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore these flags.
     */
    var isPlayAudio = false
    var isToReadAudio = false
    var isPlayMyAudio = false
}
