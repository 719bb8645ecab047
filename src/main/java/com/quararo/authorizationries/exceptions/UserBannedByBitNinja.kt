/*
 * Exception whose message is taken from its constructor argument.
 */
package com.quararo.authorizationries.exceptions

class UserBannedByBitNinja(override val message: String?) : Exception()
