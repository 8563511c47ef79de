package cn.solvoLix.lib_base.base

/**
 * Top-level function with an empty body; calling it has no effect.
 */
fun onError(e: Exception) {

}
