/*
 * Maps the stored access-token string to an AccessTokenState.
 */
package com.quararo.authorization.token

import com.quararo.authorization.data.token.AccessTokenState
import com.dratatix.KeyValueCipherStorage

import io.reactivex.Observable

class AccessTokenRepository(
    private val keyValueCipherStorage: KeyValueCipherStorage
) {
    /**
     * The first item is read when observe() is called, not on subscribe. Each later storage
     * emission for the key re-reads through get() and ignores its own payload.
     */
    fun observe(): Observable<AccessTokenState> =
        keyValueCipherStorage.observe("access-token")
            .map { get() }
            .startWith(get())

    /**
     * A missing or blank string, such as "  ", becomes EMPTY, while "abc" becomes TOKEN("abc").
     */
    fun get(): AccessTokenState =
        keyValueCipherStorage.getString("access-token")
            ?.takeIf { it.isNotBlank() }
            ?.let { AccessTokenState.TOKEN(it) }
            ?: AccessTokenState.EMPTY
}
