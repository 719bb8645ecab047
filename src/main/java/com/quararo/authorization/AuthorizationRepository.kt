/*
 * Keeps two key-value stores, a Gson instance and an Http client as private fields, and declares
 * no members that use them.
 */
package com.quararo.authorization

import com.google.gson.Gson
import com.dratatix.KeyValueCipherStorage
import com.dratatix.KeyValueStorage

import network.Http

class AuthorizationRepository(
    private val keyValueStorage: KeyValueStorage,
    private val keyValueCipherStorage: KeyValueCipherStorage,
    private val gson: Gson,
    private val http: Http
) {
}
