package com.veltario.esocket.internal.socket.lowandroidtls

import android.content.Context
import com.veltario.esocket.internal.socket.SocketCreator
import com.veltario.esocket.internal.socket.lowandroidtls.util.PemUtils
import java.io.IOException
import java.net.Socket
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSocket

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
        // The socket connects to url and port here. The TLS handshake is run at once so that the
        // host name can be checked against the server certificate.
        val socket = sslContext.socketFactory.createSocket(url, port) as SSLSocket
        socket.startHandshake()
        if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(url, socket.session)) {
            socket.close()
            throw SSLPeerUnverifiedException("Host name does not match the server certificate")
        }
        return socket
    }
}
