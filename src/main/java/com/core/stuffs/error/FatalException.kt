package com.core.stuffs.error

/**
 * Exception that is treated as fatal by [isFatal].
 *
 * @param message of exception
 */
open class FatalException(message: String, cause: Throwable?) : Exception(message, cause)
