/*
 * Open base for PEM parse failures, built from either a cause or a message.
 */
package com.veltario.esocket.internal.socket.lowandroidtls.exception

import nl.altindag.ssl.exception.GenericSecurityException

open class PemParseException : GenericSecurityException {
    constructor(cause: Throwable?) : super(cause)
    constructor(message: String?) : super(message)
}
