/*
 * Encrypts and decrypts strings with DES under a key built from secretPhrase, and carries
 * ciphertext as Base64 text without line breaks. Each call builds a fresh key and Cipher, so calls
 * share no cipher state. decrypt reverses encrypt: it decodes the Base64, decrypts, then reads the
 * bytes as UTF-8.
 */
package com.dratatix.crypto

import android.util.Base64

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

class DESCipher(
        private val secretPhrase: String
) {
    fun encrypt(text: String): String {
        val key = getKey()
        val raw = text.toByteArray()
        val cipher = Cipher.getInstance(ALGORITHM)
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val stringBase64 = Base64.encodeToString(cipher.doFinal(raw), Base64.NO_WRAP)
        return stringBase64
    }

    fun decrypt(text: String): String {
        val key = getKey()
        // Text that encrypt did not produce under the same phrase throws, either here or in
        // doFinal.
        val raw = Base64.decode(text, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(ALGORITHM)
        cipher.init(Cipher.DECRYPT_MODE, key)
        val decrypt = cipher.doFinal(raw)
        return String(decrypt)
    }

    private fun getKey(): SecretKey {
        val keyFactory = SecretKeyFactory.getInstance(ALGORITHM)
        // DESKeySpec uses only the first 8 bytes of the phrase and throws InvalidKeyException when
        // there are fewer than 8.
        val mKeySpec = DESKeySpec(secretPhrase.toByteArray())
        return keyFactory.generateSecret(mKeySpec)
    }

    companion object {
        private const val ALGORITHM = "DES"
    }
}
