package com.veltario.esocket.internal.socket

import android.content.Context
import java.net.Socket
import javax.net.ssl.X509ExtendedKeyManager
import nl.altindag.ssl.SSLFactory
import nl.altindag.ssl.pem.util.PemUtils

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

        return sslSocketFactory.createSocket(url, port)
    }

}
