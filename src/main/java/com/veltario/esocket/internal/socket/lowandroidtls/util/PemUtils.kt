/*
 * Turns a PEM certificate chain and a PEM private key into an X509ExtendedKeyManager. The chain is
 * parsed first and the key second. Both go under one alias into an empty in-memory KeyStore, which
 * KeyManagerUtils turns into the key manager with an empty password.
 */
package com.veltario.esocket.internal.socket.lowandroidtls.util

import com.veltario.esocket.internal.socket.lowandroidtls.exception.CertificateParseException
import com.veltario.esocket.internal.socket.lowandroidtls.exception.PrivateKeyParseException
import java.io.InputStream
import java.security.KeyStore
import java.security.PrivateKey
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.X509ExtendedKeyManager
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo
import org.bouncycastle.cert.X509CertificateHolder
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.openssl.PEMKeyPair
import org.bouncycastle.openssl.PEMParser
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter

/**
 * Reads a client identity from PEM text with Bouncy Castle, which also works where the platform's
 * own PEM support is missing.
 */
internal object PemUtils {

    /**
     * The store holds only this one entry, so the identity is always found under this alias.
     */
    private const val KEY_ALIAS = "client"

    /**
     * The certificate stream may hold a chain; the key stream holds one unencrypted PKCS#1 or
     * PKCS#8 private key. Both streams are closed.
     */
    fun loadIdentityMaterial(certificateStream: InputStream, privateKeyStream: InputStream): X509ExtendedKeyManager {
        // If the chain fails to parse, parsePrivateKey never runs and never closes the key stream,
        // so it is closed here. The original error is rethrown, and any failure while closing is
        // dropped.
        val chain = try {
            parseCertificates(certificateStream)
        } catch (e: Throwable) {
            runCatching { privateKeyStream.close() }
            throw e
        }
        val privateKey = parsePrivateKey(privateKeyStream)
        // The same empty array both protects the entry and unlocks it in the key manager factory,
        // so the two must stay equal.
        val password = CharArray(0)
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            // Loading with nulls creates an empty store; setKeyEntry throws on a store that was
            // never loaded.
            load(null, null)
            setKeyEntry(KEY_ALIAS, privateKey, password, chain.toTypedArray<Certificate>())
        }
        return KeyManagerUtils.createKeyManager(
            keyStore,
            password,
            KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        )
    }

    private fun parseCertificates(stream: InputStream): List<X509Certificate> {
        val converter = JcaX509CertificateConverter()
        // Reads objects until readObject returns null at the end of the stream. Objects that are
        // not certificates, such as a key in the same file, are skipped.
        val certificates = PEMParser(stream.reader()).use { parser ->
            generateSequence { parser.readObject() }
                .filterIsInstance<X509CertificateHolder>()
                .map { converter.getCertificate(it) }
                .toList()
        }
        // A stream holding only a key, for example, produces an empty list and fails here.
        if (certificates.isEmpty()) throw CertificateParseException("No certificate found")
        return certificates
    }

    private fun parsePrivateKey(stream: InputStream): PrivateKey {
        val converter = JcaPEMKeyConverter()
        // Only the first PEM object is read. A PKCS#1 key arrives as a PEMKeyPair whose private
        // half is taken, and a PKCS#8 key arrives as PrivateKeyInfo. An encrypted key, or a
        // certificate placed first, falls to the else branch.
        return PEMParser(stream.reader()).use { parser ->
            when (val pem = parser.readObject()) {
                is PEMKeyPair -> converter.getKeyPair(pem).private
                is PrivateKeyInfo -> converter.getPrivateKey(pem)
                else -> throw PrivateKeyParseException("No private key found")
            }
        }
    }
}
