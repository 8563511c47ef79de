/*
 * Thin wrappers over Android Log that use one default tag and cast content to String.
 */
package cn.solvoLix.lib_base.flowdown

import android.util.Log

import kotlin.jvm.JvmStatic

class LogUtil {
    companion object {
        private const val TAG = "Down"

        fun d(content: Any) {
            d(TAG, content)
        }

        fun d(tag: String, content: Any) {
            // The cast throws ClassCastException when content is not a String.
            Log.d(tag, content as String)
        }


        /**
         * Only this overload is static for Java callers; the others need Companion.
         */
        @JvmStatic
        fun e(content: Any) {
            e(TAG, content)
        }

        fun e(tag: String, content: Any) {
            Log.e(tag, content as String)
        }
    }

}
