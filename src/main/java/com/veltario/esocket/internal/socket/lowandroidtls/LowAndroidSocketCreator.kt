package com.veltario.esocket.internal.socket.lowandroidtls

import android.content.Context
import com.veltario.esocket.internal.socket.SocketCreator
import com.veltario.esocket.internal.socket.lowandroidtls.util.PemUtils
import java.io.IOException
import java.net.Socket
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.net.ssl.SSLContext

class LowAndroidSocketCreator : SocketCreator {
    @Throws(IOException::class, KeyManagementException::class, NoSuchAlgorithmException::class)
    override fun createSocket(
        context: Context,
        certAssetsFileName: String,
        privateKeyAssetsFileName: String,
        url: String,
        port: Int
    ): Socket {
        // Both assets must be PEM files that PemUtils can parse into one client identity.
        val certStream = context.assets.open(certAssetsFileName)
        val keyStream = context.assets.open(privateKeyAssetsFileName)

        // The key manager presents this certificate and key when the server asks for a client
        // certificate.
        val keyManager = PemUtils.loadIdentityMaterial(certStream, keyStream)
        // The server certificate is verified by the platform's default trust managers
        val sslContext: SSLContext = SSLContext.getInstance("TLS")
        sslContext.init(arrayOf(keyManager), null, SecureRandom())
        // The socket connects to url and port here. The TLS handshake happens on first use or on
        // an explicit startHandshake call.
        return sslContext.socketFactory.createSocket(url, port)
    }
}
