/*
 * Decrypts Base64 text with AES in CBC mode and PKCS5 padding, using key and IV strings converted
 * to UTF-8 bytes. A private helper builds and initialises the cipher, turning setup failures into
 * null. The public decrypt method then returns null, while failures during decryption itself reach
 * the caller as exceptions.
 */
package cn.solvoLix.lib_base.utils

import android.util.Base64
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets

object AESCrypt {

    /**
     * Returns null instead of throwing when the key or IV is rejected, for example a 10-byte key
     * or an IV that is not 16 bytes long.
     */
    private fun getCipher(mode: Int, key: ByteArray, iv: ByteArray): Cipher? {
        var cipher: Cipher? = null
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            // The key length picks the AES variant: a 16-character ASCII string gives 16 bytes and
            // so AES-128, and 24 or 32 bytes give AES-192 or AES-256.
            val keySpec = SecretKeySpec(key, "AES")
            val ivSpec = IvParameterSpec(iv)
            cipher.init(mode, keySpec, ivSpec)
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
            return null
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return null
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
            return null
        } catch (e: InvalidAlgorithmParameterException) {
            e.printStackTrace()
            return null
        }
        return cipher
    }

    /**
     * A wrong key or corrupted ciphertext usually fails the padding check here and throws
     * BadPaddingException to the caller.
     */
    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    fun decrypt(input:String,key:String,iv:String):String?{
        val cipher = getCipher(
            Cipher.DECRYPT_MODE, key.toByteArray(Charsets.UTF_8),
            iv.toByteArray(Charsets.UTF_8)
        )
        var encrypted: ByteArray? = null
        // Base64 is decoded first, then the whole buffer is decrypted in a single doFinal call.
        encrypted = cipher
            ?.doFinal(Base64.decode(input.toByteArray(Charsets.UTF_8), Base64.DEFAULT))

        return if (encrypted != null) {
            String(encrypted, Charsets.UTF_8)
        } else null
    }
}
