/*
 * PEM parse failure raised specifically for private key content, built from cause or message.
 */
package com.veltario.esocket.internal.socket.lowandroidtls.exception

class PrivateKeyParseException : PemParseException {
    constructor(cause: Throwable?) : super(cause)
    constructor(message: String?) : super(message)
}
