/*
 * Wraps KeyValueStorage so that keys and values are DES-encrypted and Base64-encoded before they
 * reach SharedPreferences, and are decrypted on the way out. Lookups work only because encrypt
 * returns the same text for the same input and phrase.
 */
package com.dratatix

import com.dratatix.crypto.DESCipher

import io.reactivex.Observable

class KeyValueCipherStorage(
        private val keyValueStorage: KeyValueStorage,
        private val secretPhrase: String
) : KeyValue {

    private val desCipher = DESCipher(secretPhrase)

    /**
     * Watched names are encrypted so they match the stored keys, and each emitted key, which
     * arrives encrypted, is decrypted back to its plain name.
     */
    fun observe(vararg watch: String): Observable<String> =
            keyValueStorage.observe(
                    *watch.map { desCipher.encrypt(it) }.toTypedArray()
            ).map { desCipher.decrypt(it) }

    fun putString(key: String, value: String) {
        keyValueStorage.putString(desCipher.encrypt(key), desCipher.encrypt(value))
    }

    fun getString(key: String): String? {
        return keyValueStorage.getString(desCipher.encrypt(key))?.let { desCipher.decrypt(it) }
    }

    fun clear(vararg keys: String) {
        // With no keys, an empty array reaches KeyValueStorage.clear, which wipes every entry,
        // encrypted or not.
        keyValueStorage.clear(*keys.map { desCipher.encrypt(it) }.toTypedArray())
    }

    override fun getBoolean(key: String, defValue: Boolean) =
            keyValueStorage.getString(desCipher.encrypt(key))?.let { desCipher.decrypt(it).toBoolean() } ?: defValue
}
