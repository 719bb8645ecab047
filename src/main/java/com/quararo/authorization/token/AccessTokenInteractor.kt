/*
 * Passes access-token reads straight through to AccessTokenRepository, offering both a live stream
 * and a one-off snapshot.
 */
package com.quararo.authorization.token

import com.quararo.authorization.data.token.AccessTokenState

import io.reactivex.Observable

class AccessTokenInteractor(
    private val accessTokenRepository: AccessTokenRepository
) {
    fun observe(): Observable<AccessTokenState> = accessTokenRepository.observe()

    fun get(): AccessTokenState = accessTokenRepository.get()
}
