package app.callbacks2

/**
 * Target of MultiActionCallback kind 0: receives the int code the callback is invoked with and
 * returns what the callback returns.
 */
fun interface IntHandler {
    fun handle(code: Int): Any?
}
