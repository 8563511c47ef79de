package cn.solvoLix.lib_base.flowdown

import java.security.MessageDigest

/**
 * Always 32 characters: 16 digest bytes, two hex digits each.
 */
object Md5 {
    /** Lower-case hex MD5 of the UTF-8 text (names cached download files after their URL). */
    fun md5String(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
