/*
 * Holds an Http client and a KeyValueCipherStorage as private fields, and declares no methods that
 * use them.
 */
package com.quararo.authorization.sber

import com.dratatix.KeyValueCipherStorage

import network.Http

class SberIdRepository(
    private val http: Http,
    private val keyValueCipherStorage: KeyValueCipherStorage
) {

    companion object
}
