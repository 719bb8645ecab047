package com.veltario.esocket.internal.socket

import android.content.Context
import java.net.Socket
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509ExtendedKeyManager
import nl.altindag.ssl.SSLFactory
import nl.altindag.ssl.pem.util.PemUtils
import okhttp3.internal.tls.OkHostnameVerifier

internal class AltindagSocketCreator {

    fun createSocket(
        context: Context,
        certAssetsFileName: String,
        privateKeyAssetsFileName: String,
        url: String,
        port: Int,
    ): Socket {
        val certificate = context.assets.open(certAssetsFileName)
        val privateKey = context.assets.open(privateKeyAssetsFileName)

        val keyManager: X509ExtendedKeyManager = PemUtils.loadIdentityMaterial(certificate, privateKey)

        val sslSocketFactory = SSLFactory.builder()
            .withIdentityMaterial(keyManager)
            .withDefaultTrustMaterial()
            .build()
            .sslSocketFactory

        // The handshake is run at once so that the host name can be checked against the server
        // certificate, which a raw socket from the factory does not do.
        val socket = sslSocketFactory.createSocket(url, port) as SSLSocket
        socket.startHandshake()
        if (!OkHostnameVerifier.verify(url, socket.session)) {
            socket.close()
            throw SSLPeerUnverifiedException("Host name does not match the server certificate")
        }
        return socket
    }

}
