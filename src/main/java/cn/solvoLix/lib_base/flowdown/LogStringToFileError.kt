/*
 * Writes the caught throwable's text to the debug log through LogUtil.
 */
package cn.solvoLix.lib_base.flowdown

internal fun logStringToFileError(e: Throwable) {
    LogUtil.d("error:${e}")
}
