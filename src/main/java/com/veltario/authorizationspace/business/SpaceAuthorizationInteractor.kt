/*
 * Completable wrapper over SpaceAuthorizationRepository: login and session clearing pass straight
 * through, and the session check turns the repository's boolean into completion or an error.
 */
package com.veltario.authorizationspace.business

import com.core.models.data.authorization.oauth.OauthCredentials
import com.veltario.authorizationspace.data.SpaceAuthorizationRepository
import com.veltario.authorizationspace.data.error.NoSpaceSessionException
import io.reactivex.Completable

class SpaceAuthorizationInteractor(private val spaceAuthorizationRepository: SpaceAuthorizationRepository) {

    fun logIn(credentials: OauthCredentials): Completable = spaceAuthorizationRepository.logIn(credentials)

    /**
     * A false flag surfaces as the NoSpaceSessionException object, so subscribers must handle
     * onError.
     */
    fun checkSession(): Completable = spaceAuthorizationRepository.hasActualSession().flatMapCompletable { isActual ->
        if (isActual) {
            Completable.complete()
        } else {
            Completable.error(NoSpaceSessionException)
        }
    }

    fun clearSession(): Completable = spaceAuthorizationRepository.clearSession()
}
