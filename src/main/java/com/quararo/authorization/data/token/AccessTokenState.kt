/*
 * Models the access token as either TOKEN, which holds its string, or the singleton EMPTY, and
 * each keeps a private one-entry map.
 */
package com.quararo.authorization.data.token

sealed class AccessTokenState {
    class TOKEN(val value: String) : AccessTokenState() {
        private val eventArg: Map<String, Any> = mapOf("token" to value)
    }

    object EMPTY : AccessTokenState() {
        private val eventArg: Map<String, Any> = mapOf("token" to "is_empty")
    }

    companion object
}
