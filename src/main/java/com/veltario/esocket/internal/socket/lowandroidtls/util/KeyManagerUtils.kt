/*
 * Turns a KeyManagerFactory into one X509ExtendedKeyManager. createKeyManager initialises the
 * factory with the store and password, then getKeyManager merges the factory's key managers.
 */
package com.veltario.esocket.internal.socket.lowandroidtls.util

import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.X509ExtendedKeyManager
import javax.net.ssl.X509KeyManager
import nl.altindag.ssl.exception.GenericKeyManagerException

internal object KeyManagerUtils {

    /**
     * Initialisation errors come back as GenericKeyManagerException with the original as cause.
     */
    fun createKeyManager(
        store: KeyStore?,
        password: CharArray?,
        keyManagerFactory: KeyManagerFactory,
    ): X509ExtendedKeyManager {
        try {
            keyManagerFactory.init(store, password)
            return getKeyManager(keyManagerFactory)
        } catch (e: KeyStoreException) {
            throw GenericKeyManagerException(e)
        } catch (e: NoSuchAlgorithmException) {
            throw GenericKeyManagerException(e)
        } catch (e: UnrecoverableKeyException) {
            throw GenericKeyManagerException(e)
        }
    }

    /**
     * Each X509KeyManager is wrapped as extended, then folded left by combine. Three managers give
     * combine(combine(m1, m2), m3), and one is returned as is.
     */
    fun <T : KeyManagerFactory> getKeyManager(keyManagerFactory: T): X509ExtendedKeyManager {
        // With no X509KeyManager present, reduce throws UnsupportedOperationException.
        return keyManagerFactory.keyManagers
            .filterIsInstance<X509KeyManager>()
            .map { keyManager -> nl.altindag.ssl.util.KeyManagerUtils.wrapIfNeeded(keyManager) }
            .reduce { o1, o2 -> nl.altindag.ssl.util.KeyManagerUtils.combine(o1, o2) }
    }
}
