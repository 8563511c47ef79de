/*
 * Lookup result for a word: translation, UK and US speech and phonetics, and a list of
 * explanations.
 */
package cn.solvoLix.android.bean

data class BookWordQueryBean(
        val id:String,
        val word:String,
        val trans:String,
        val ukSpeech:String,//英音
        val ukPhonetic:String,//英音标
        val usSpeech:String,//美音
        val usPhonetic:String,//美音标
        val explains:List<String>
)
