/*
 * PEM parse failure raised specifically for certificate content, built from cause or message.
 */
package com.veltario.esocket.internal.socket.lowandroidtls.exception

class CertificateParseException : PemParseException {
    constructor(cause: Throwable?) : super(cause)
    constructor(message: String?) : super(message)
}
