/*
 * Handles the space session. It exchanges OAuth tokens for a session id, keeps that id in
 * encrypted key-value storage, and reads or clears it later. Every method reads or writes the
 * single "session_id" key, so logIn must succeed before hasActualSession reports true.
 */
package com.veltario.authorizationspace.data

import com.core.models.data.authorization.oauth.OauthCredentials
import com.core.models.data.common.SpaceHttp
import com.core.models.di.SpaceUrl
import com.veltario.authorizationspace.data.auth.SpaceAuthResponse
import com.dratatix.KeyValueCipherStorage
import io.reactivex.Completable
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import timber.log.Timber

class SpaceAuthorizationRepository constructor(
    @SpaceHttp private val http: Http,
    private val keyValueCipherStorage: KeyValueCipherStorage,
    @SpaceUrl private val baseUrl: String
) {

    /**
     * Sends a GET to baseUrl plus "auth/handle", stores the returned session id on success, logs
     * any error through Timber and then drops the value, so callers only see completion or
     * failure.
     */
    fun logIn( credentials: OauthCredentials): Completable {
        return http.get<Single<SpaceAuthResponse>>(
            path = "",
            url = baseUrl + "auth/handle",
            type = SpaceAuthorizationLogInTypeToken().type,
            builder = {
                QueriesBuilders(this).run{
                    // Both tokens travel as query parameters, not in a body.
                    to("accessToken", credentials.accessToken)
                    to("refreshToken", credentials.refreshToken)
                }
            },
        )
            .map(SpaceAuthResponse::sessiondId)
            .doOnSuccess(::putSessionId)
            .doOnError(Timber::e)
            .ignoreElement()
    }

    /**
     * The storage read is deferred until subscription, so the result reflects the storage at that
     * moment, not when the Single was built.
     */
    fun  hasActualSession(): Single<Boolean> {
        return Single.fromCallable {
            getSessionId() != null
        }
    }

    fun getSessionId() = keyValueCipherStorage.getString("session_id")

    /**
     * The key is cleared only when the Completable is subscribed.
     */
    fun clearSession(): Completable {
        return Completable.fromCallable(){
            keyValueCipherStorage.clear("session_id")
        }
    }

    /**
     * A null id is written through orEmpty rather than as null.
     */
    private fun putSessionId(it: String?) {
        keyValueCipherStorage.putString("session_id", it.orEmpty())
    }
}
