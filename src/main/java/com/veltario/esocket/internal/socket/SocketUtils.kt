/*
 * Opens the client TLS socket through AltindagSocketCreator, fixing the PEM asset names for the
 * client certificate and private key, so callers supply only host and port.
 */
package com.veltario.esocket.internal.socket

import android.content.Context
import java.net.Socket

internal object SocketUtils {

    fun createSocket(context: Context, url: String, port: Int): Socket {
        return AltindagSocketCreator().createSocket(
            context = context,
            certAssetsFileName = "echat_certificate.pem",
            privateKeyAssetsFileName = "echat_private_key.pem",
            url = url,
            port = port
        )
    }

}
