/*
 * Stores and reads the access token under one fixed key of a cipher key-value storage.
 */
package com.dorroro.profile.core

import com.dratatix.KeyValueCipherStorage
import io.reactivex.Completable

class TokenRepository(private val keyValueCipherStorage: KeyValueCipherStorage) {

    /**
     * Nothing is written until the Completable is subscribed.
     */
    fun putAccessToken(token: String): Completable = Completable.fromCallable {
        keyValueCipherStorage.putString("access-token", token)
    }

    fun getAccessToken(): String? = keyValueCipherStorage.getString("access-token")
}
