/*
 * Logs an error's string form at debug level under the shared tag.
 */
package cn.solvoLix.lib_base.flowdown

/*-------------------------------------工具方法-----------------------------------------------*/
internal fun logFlowError(error: Throwable) {
    LogUtil.d("error:$error")
}
