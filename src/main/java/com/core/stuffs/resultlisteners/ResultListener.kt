package com.core.stuffs.resultlisteners

/**
 * Receives the result sent under the code it is registered with (see ResultBroadcasters).
 */
fun interface ResultListener {
    fun onResult(result: Any)
}
