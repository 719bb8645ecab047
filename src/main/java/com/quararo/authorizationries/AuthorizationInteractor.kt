/*
 * Runs the sign-in, PIN sign-in, token-refresh and session-check flows as Rx chains over the
 * repository, each followed by a city lookup and a login to the space session. The city check
 * writes the city type into shared state (the cities interactor and NavigationType), and
 * loginInSpace reads that state to decide whether a space login failure is fatal, so every flow
 * runs the city check before the space login. Both sign-in flows clear all stored tokens and the
 * space session on any error, then re-emit that error.
 */
package com.quararo.authorizationries

import com.talmetec.AnalyticsInteractor
import com.core.models.data.authorization.oauth.OauthCredentials
import com.core.models.data.navigationspace.NavigationType
import com.core.models.di.BuildTypeName
import com.veltario.authorizationspace.business.SpaceAuthorizationInteractor
import com.quararo.authorizationries.analytic.AuthorizationAnalyticEvent
import com.quararo.authorizationries.data.EsoftMailType
import com.quararo.authorizationries.data.SignInInfo
import com.quararo.authorizationries.spaceenabled.CitiesWithEnabledSpaceInteractor
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class AuthorizationInteractor(
        private val authorizationRepository: AuthorizationRepository,
        private val spaceAuthorizationInteractor: SpaceAuthorizationInteractor,
        @BuildTypeName private val buildTypeName: String,
        private val citiesWithEnabledSpaceInteractor: CitiesWithEnabledSpaceInteractor
) {
    /**
     * The repository emits a pair of sign-in results. When the second has a non-null
     * extendedPassword, every step passes the pair through untouched and the second element is
     * emitted with nothing saved, no city check and no space login. Otherwise the first element is
     * saved, the city is checked, the space login runs and the saved first element is emitted. Any
     * error, including one from clearing, ends in clearTokens followed by the original error.
     */
    fun signIn(login: String, password: String): Single<SignInInfo> {
        return authorizationRepository.signIn(login, password)
                .flatMap { pair ->
                    val signInInfo = pair.first
                    val signIn = pair.second

                    // Every later step re-tests this same field, so one null check decides the
                    // path of the whole chain.
                    if (signIn.extendedPassword != null) {
                        Single.just(Pair(signInInfo, signIn))
                    } else {
                        // The saved value replaces the first element, so the saved result is the
                        // one emitted at the end.
                        authorizationRepository.saveSignInInfo(signInInfo).map { Pair(it, signIn) }
                    }
                }
                .flatMap {
                    if (it.second.extendedPassword != null) {
                        Single.just(it)
                    } else {
                        val signInInfos = it
                        // The emitted value is a city id; the pair is re-emitted only after the
                        // city check completes.
                        authorizationRepository.checkIsUserAuthorized()
                                .flatMapCompletable {
                                    checkIsSpaceEnabledInCity(it)
                                }
                                .toSingleDefault(signInInfos)
                    }
                }
                .flatMap {
                    if (it.second.extendedPassword != null) {
                        Single.just(it.second)
                    } else {
                        // The space login uses the second element's tokens, but the saved first
                        // element is what the caller receives.
                        loginInSpace(it.second).andThen(Single.just(it.first))
                    }
                }
                .onErrorResumeNext { error ->
                    clearTokens()
                            .toSingle { throw error }
                }

    }

    fun signOut(): Completable {
        return authorizationRepository.signOut()
    }

    /**
     * The steps run in order: access, refresh and basic tokens, then the space session. A failure
     * stops the steps after it.
     */
    fun clearTokens(): Completable {
        return authorizationRepository.clearAccessToken()
                .andThen(authorizationRepository.clearRefreshToken())
                .andThen(authorizationRepository.clearBasicToken())
                .andThen(spaceAuthorizationInteractor.clearSession())
    }

    fun getHasAccessToken(): Boolean = authorizationRepository.hasAccessToken

    /**
     * Because fromCallable is used, the tokens are read at subscription time, not when this method
     * is called.
     */
    fun getOauthCredentials(): Single<OauthCredentials> = Single.fromCallable {
        OauthCredentials(authorizationRepository.getAccessToken(),
                authorizationRepository.getRefreshToken())
    }

    /**
     * The city check runs first and is not recovered from. Only a failed space session check falls
     * back to logging in again with the stored tokens.
     */
    fun checkIsUserAuthorized(): Completable {
        return authorizationRepository.checkIsUserAuthorized()
                .flatMapCompletable {
                    checkIsSpaceEnabledInCity(it)
                }
                .andThen(spaceAuthorizationInteractor.checkSession()
                        .onErrorResumeNext {
                            getOauthCredentials().flatMapCompletable {
                                spaceAuthorizationInteractor.logIn(it)
                            }
                        })
    }

    /**
     * Unlike clearTokens, this leaves the basic token and the space session in place.
     */
    fun clear(): Completable {
        return authorizationRepository.clearAccessToken()
                .andThen(authorizationRepository.clearRefreshToken())
    }

    /**
     * The city type is refreshed before loginInSpace, because loginInSpace reads it to decide
     * whether a login error propagates.
     */
    fun refreshToken(): Completable {
        return authorizationRepository.refreshToken()
                .flatMap { signInInfo ->
                    authorizationRepository.checkIsUserAuthorized()
                            .flatMapCompletable {
                                checkIsSpaceEnabledInCity(it)
                            }
                            .toSingleDefault(signInInfo)
                }
                .flatMapCompletable { signInInfo ->
                    loginInSpace(signInInfo)
                }
    }

    fun isPhotograph(): Single<Boolean> {
        return authorizationRepository.isPhotograph()
    }

    fun getLogin(): Single<String> {
        return authorizationRepository.getLogin()
    }

    fun updateEncryptedTokens() {
        authorizationRepository.updateEncryptedTokens()
    }

    fun noGoogleServiceHasViewed(): Boolean {
        return authorizationRepository.noGoogleServiceHasViewed()
    }

    fun noGoogleServiceSetViewed() {
        authorizationRepository.noGoogleServiceSetViewed()
    }

    /**
     * The result is saved only when the build type is not "debug". The rest follows signIn's
     * non-extended path, including clearing the tokens on error.
     */
    fun signInWithPin(pin: String, extendedPassword: String, login: String, password: String): Single<SignInInfo> {
        return authorizationRepository.signInWithPin(pin, extendedPassword, login, password)
                .flatMap { if (buildTypeName != "debug") authorizationRepository.saveSignInInfo(it) else Single.just(it) }
                .flatMap { signInInfo ->
                    authorizationRepository.checkIsUserAuthorized()
                            .flatMapCompletable {
                                checkIsSpaceEnabledInCity(it)
                            }
                            .toSingleDefault(signInInfo)
                }
                .flatMap { signInInfo ->
                    loginInSpace(signInInfo)
                            .andThen(Single.just(signInInfo))
                }
                .onErrorResumeNext { error ->
                    clearTokens()
                            .toSingle { throw error }
                }
    }

    fun observeMailType(): Observable<EsoftMailType> = authorizationRepository.observeMailType()

    /**
     * The side effects happen in doOnSuccess, and ignoreElement then drops the city type, so
     * callers only see completion or an error.
     */
    private fun checkIsSpaceEnabledInCity(cityId: Long): Completable {
        return citiesWithEnabledSpaceInteractor.getCityType(cityId)
                .doOnSuccess {
                    citiesWithEnabledSpaceInteractor.putIsSpaceInCurrentCity(it.isSpace)
                    AnalyticsInteractor.sendEvent(AuthorizationAnalyticEvent.AUTH_CHECK_SPACE_CITY, mapOf(
                            "cityId" to cityId,
                            "isSpace" to it.isSpace
                    ))
                    // This stores global state that loginInSpace later reads through
                    // NavigationType.isSpaceCity().
                    NavigationType.setCityType(it)
                }
                .ignoreElement()
    }

    /**
     * A failed space login is passed on only when the current city is a space city. Otherwise it
     * is swallowed, so the surrounding flow still succeeds without a space session.
     */
    private fun loginInSpace(signInInfo: SignInInfo) =
            spaceAuthorizationInteractor
                    .logIn(OauthCredentials(signInInfo.accessToken, signInInfo.refreshToken))
                    .onErrorResumeNext { throwable: Throwable ->
                        if (NavigationType.isSpaceCity()) {
                            Completable.error(throwable)
                        } else {
                            Completable.complete()
                        }
                    }
}
