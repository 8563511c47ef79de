/*
 * Runtime exception for API failures, optionally carrying a numeric code with either a message or
 * a cause.
 */
package cn.solvoLix.lib_base.http.exception

class ApiException : RuntimeException {
    private var code: Int?=null

    /**
     * The text is wrapped in a cause Throwable, so getMessage returns that cause's toString rather
     * than the bare text.
     */
    constructor(message: String) : super(Throwable(message))

    constructor(message: String, code: Int) : super(Throwable(message)) {
        this.code = code
    }

    constructor(throwable: Throwable, code: Int) : super(throwable) {
        this.code = code
    }
}
