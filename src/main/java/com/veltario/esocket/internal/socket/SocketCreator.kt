/*
 * Contract for opening a socket to url and port with a client certificate and private key, both
 * read from asset files by name. Loading or connecting may throw IO, key-management or algorithm
 * exceptions.
 */
package com.veltario.esocket.internal.socket

import android.content.Context
import java.io.IOException
import java.net.Socket
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException

interface SocketCreator {
    @Throws(IOException::class, KeyManagementException::class, NoSuchAlgorithmException::class)
    fun createSocket(
        context: Context,
        certAssetsFileName: String,
        privateKeyAssetsFileName: String,
        url: String,
        port: Int
    ): Socket
}
