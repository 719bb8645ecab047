/*
 * Manages the user's authentication state against the HTTP API and in local storage. Sign-in, by
 * password or by PIN, sends a Basic header built from base64 of login:password, maps HTTP failures
 * to domain exceptions and, on success, keeps the basic token and login. saveSignInInfo stores
 * expiry, refresh and access tokens and roles; refreshToken calls it, and callers can too. Tokens
 * live in the cipher storage, while flags, times and the login live in plain storage, all under
 * the companion's keys. refreshToken can fall back to a full sign-in with the stored basic token,
 * and checkIsUserAuthorized writes the mail flags that observeMailType turns into a stream.
 */
package com.quararo.authorizationries

import com.talmetec.AnalyticsInteractor
import com.core.models.data.authorization.exceptions.IncorrectPasswordException
import com.core.models.di.BuildTypeName
import com.core.models.di.ProdApiKey
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.string.toBase64String
import com.veltario.hostchecker.HostCheckerInteractor
import com.veltario.hostchecker.UrlsForCheck
import com.quararo.authorizationries.analytic.AuthorizationAnalyticEvent
import com.quararo.authorizationries.data.EsoftMailType
import com.quararo.authorizationries.data.LoginErrorResponse
import com.quararo.authorizationries.data.SignInInfo
import com.quararo.authorizationries.data.SignInResponse
import com.quararo.authorizationries.data.TwoFactorAuthorizationRequest
import com.quararo.authorizationries.data.isUserNotFound
import com.quararo.authorizationries.exceptions.AccessTokenExpiredException
import com.quararo.authorizationries.exceptions.BlockedUserException
import com.quararo.authorizationries.exceptions.InvalidPinCodeException
import com.quararo.authorizationries.exceptions.LoginAttemptsException
import com.quararo.authorizationries.exceptions.NoTokenException
import com.quararo.authorizationries.exceptions.UserBannedByBitNinja
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.dratatix.KeyValueCipherStorage
import com.dratatix.KeyValueStorage
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import network.Http
import network.HttpError
import network.dsl.jsonBody
import network.extensions.veltario.VeltarioResponse
import network.types.TypeToken
import timber.log.Timber

/**
 * failFastHttp serves the refresh and the token check, and http serves sign-in, sign-out and the
 * PIN request; buildTypeName decides whether sign-in also makes the api_key request.
 */
class AuthorizationRepository(
    private val gson: Gson,
    private val http: Http,
    @AuthorizationFailFastHttp private val failFastHttp: Http,
    @ProdApiKey private val prodApiKey: String,
    @BuildTypeName private val buildTypeName: String,
    private val hostCheckerInteractor: HostCheckerInteractor,
    private val keyValueStorage: KeyValueStorage,
    private val keyValueCipherStorage: KeyValueCipherStorage
) {

    /**
     * True when the cipher storage holds a non-empty access token; without one,
     * checkIsUserAuthorized fails with NoTokenException and sends no request.
     */
    val hasAccessToken: Boolean
        get() = !keyValueCipherStorage.getString(KEY_ACCESS_TOKEN).isNullOrEmpty()

    /**
     * refreshToken uses this to decide whether a failed refresh may fall back to signing in again
     * with the stored credentials.
     */
    private val hasBasicToken: Boolean
        get() = !keyValueCipherStorage.getString(KEY_BASIC_TOKEN).isNullOrEmpty()

    private fun isUserBlocked(error: HttpError): Boolean {
        // Any 403 reply counts as a blocked user, and both sign-in paths check it before their
        // other HTTP cases.
        return error.code == HttpURLConnection.HTTP_FORBIDDEN
    }

    fun noGoogleServiceHasViewed(): Boolean {
        // Reads false until noGoogleServiceSetViewed has stored true, and nothing here resets it.
        return keyValueStorage.getBoolean(NO_GOOGLE_SERVICE_VIEWED_FLAG, false)
    }

    fun noGoogleServiceSetViewed() {
        keyValueStorage.putBoolean(NO_GOOGLE_SERVICE_VIEWED_FLAG, true)
    }

    /**
     * Returns both responses from the private signIn as domain objects. A null extended password
     * on the first response means sign-in is complete, so the basic token and login are stored.
     * Otherwise nothing is stored here; signInWithPin takes the extended password and stores them
     * once the PIN succeeds. Tokens are never saved by this method.
     */
    fun signIn(login: String, password: String): Single<Pair<SignInInfo, SignInInfo>> {
        return signIn("$login:$password".toBase64String())
            .flatMap { (token, token2), ->
                if (token.getExtendedPassword() == null)
                    // For example, login a and password b encode a:b as YTpi, which becomes the
                    // Basic credential.
                    putBasicToken("$login:$password".toBase64String())
                        .andThen(putUserData(login))
                        .toSingleDefault(token to token2)
                else Single.just(Pair(token, token2))
            }
            .onErrorResumeNext {
                // Order matters: the 403 and user-not-found checks must run before the generic
                // HttpError branch, or that branch would treat them as attempt-count errors.
                when {
                    it is HttpError && isUserBlocked(it) -> Single.error(BlockedUserException)
                    it is HttpError && it.isUserNotFound() -> Single.error(IncorrectPasswordException)
                    // Any other HTTP failure goes to checkAttempts, which looks in the body for
                    // the number of login attempts left.
                    it is HttpError -> checkAttempts(it)
                    // A non-HTTP failure whose message contains this text, in any case, first runs
                    // every host check and then fails with the ban exception carrying the original
                    // message.
                    it.message?.contains("Failed to connect to developers", true) == true -> {
                        checkHosts().andThen(
                            Single.error(UserBannedByBitNinja(it.message))
                        )
                    }
                    else -> Single.error(it)
                }
            }
            .map { it.first.toDomain() to it.second.toDomain() }
    }

    /**
     * Asks for a new token pair using the stored refresh token. If that fails and a basic token is
     * stored, it reports an event and the exception to analytics, signs in again and keeps the
     * first response of the pair; with no basic token the original error passes on. Either result
     * is converted and saved through saveSignInInfo, so the new tokens replace the stored ones.
     */
    fun refreshToken(): Single<SignInInfo> {
        return failFastHttp.get<Single<SignInResponse>>(
            path = "v2/users/refresh",
            builder = {
                headers {
                    "Authorization" to "Refresh ${keyValueCipherStorage.getString(KEY_REFRESH_TOKEN)}"
                }
            }
        ).onErrorResumeNext { throwable ->
            if (hasBasicToken) {
                AnalyticsInteractor.firebaseAnalyticsProvider
                    .sendEvent(AuthorizationAnalyticEvent.AUTHORIZATION_AFTER_FAILED_REFRESH_TOKEN.name, null)
                AnalyticsInteractor.crashAnalyticProvider.logExeption(throwable)
                Timber.d(throwable)
                getBasicToken().flatMap {
                    signIn(it)
                }.map { it.first }
                    .doOnError {
                        it.printStackTrace()
                    }
            } else Single.error<SignInResponse>(throwable)
        }
            .doOnError {
                it.printStackTrace()
            }
            .map { it.toDomain() }
            .flatMap(::saveSignInInfo)
    }

    /**
     * Only calls the logout endpoint; stored tokens stay until the clear methods are used.
     */
    fun signOut(): Completable {
        return http.get<Single<Any>>("v2/users/logout").ignoreElement()
    }

    /**
     * Removes the expiry time and the refresh token, leaving the received time and the access
     * token in place.
     */
    fun clearRefreshToken(): Completable {
        return Completable.fromCallable {
            keyValueStorage.clear(KEY_REFRESH_TOKEN_TIME)
            keyValueCipherStorage.clear(KEY_REFRESH_TOKEN)
        }
    }

    fun clearBasicToken(): Completable {
        return Completable.fromAction {
            keyValueCipherStorage.clear(KEY_BASIC_TOKEN)
        }
    }

    fun putAccessToken(token: String): Completable {
        return Completable.fromCallable {
            keyValueCipherStorage.putString(KEY_ACCESS_TOKEN, token)
        }
    }

    fun clearAccessToken(): Completable {
        return Completable.fromCallable {
            keyValueCipherStorage.clear(KEY_ACCESS_TOKEN)
        }
    }

    /**
     * Verifies the stored access token and emits the user's city id. On success it also stores the
     * two mail flags, with null read as false, and observeMailType picks these up.
     */
    fun checkIsUserAuthorized(): Single<Long> {
        return if (hasAccessToken) {
            failFastHttp.get<Single<ProfileResponse>>(
                path = "v1/users/checktoken",
                builder = {
                    headers {
                        "Authorization" to "Bearer ${keyValueCipherStorage.getString(KEY_ACCESS_TOKEN)}"
                    }
                }).doOnSuccess {
                keyValueStorage.putBoolean(USER_HAS_ZIMBRA_KEY, it.hasZimbra.orFalse())
                keyValueStorage.putBoolean(USER_HAS_ECLOUD_KEY, it.hasEcloud.orFalse())
            }
                .map { it.address.cityId }
                .onErrorResumeNext {
                    // Timeouts pass through unchanged, so callers can tell a slow network from a
                    // rejected token; every other error becomes AccessTokenExpiredException.
                    if (it is SocketTimeoutException) Single.error(it)
                    else Single.error(AccessTokenExpiredException(it))
                }
        } else {
            Single.error(NoTokenException)
        }
    }

    /**
     * Writes only when the expiry, refresh and access tokens are all present; otherwise info is
     * emitted and nothing is written. The writes run in order: expiry, the current time as
     * received time, refresh token, access token, then roles. info is emitted only after every
     * write has succeeded.
     */
    fun saveSignInInfo(info: SignInInfo): Single<SignInInfo> {
        return if (info.expiryTime != null && info.refreshToken != null && info.accessToken != null) {
            putExpiryTime(info.expiryTime).andThen(putReceivedTime(System.currentTimeMillis()))
                .andThen(
                    putRefreshToken(info.refreshToken)
                ).andThen(
                    putAccessToken(info.accessToken)
                ).andThen(
                    putRoles(info.roles)
                ).andThen(
                    Single.just(info)
                )
        } else {
            Single.just(info)
        }
    }

    fun getLogin(): Single<String> {
        return Single.fromCallable {
            // Gives an empty string when no login has been stored.
            keyValueStorage.getString(KEY_USER_LOGIN) ?: ""
        }
    }

    private fun signInCommon(basicToken: String): Single<SignInResponse> {
        return http.get(
            path = "v2/users/auth",
            builder = {
                headers {
                    "Authorization" to "Basic $basicToken"
                }
            }
        )
    }

    /**
     * Same request as signInCommon, plus the api_key query.
     */
    private fun signInProd(basicToken: String): Single<SignInResponse> {
        return http.get(
            path = "v2/users/auth",
            builder = {
                queries {
                    "api_key" to prodApiKey
                }
                headers {
                    "Authorization" to "Basic $basicToken"
                }
            }
        )
    }

    private fun putRefreshToken(refreshToken: String): Completable {
        return Completable.fromCallable {
            keyValueCipherStorage.putString(KEY_REFRESH_TOKEN, refreshToken)
        }
    }

    private fun putExpiryTime(expiryTime: Long): Completable {
        return Completable.fromCallable {
            // Expiry arrives in seconds and is kept in milliseconds under the refresh-token time
            // key, so 3600 becomes 3600000.
            keyValueStorage.putLong(
                KEY_REFRESH_TOKEN_TIME,
                TimeUnit.SECONDS.toMillis(expiryTime)
            )
        }
    }

    private fun putReceivedTime(receivedTime: Long): Completable {
        return Completable.fromCallable {
            keyValueStorage.putLong(
                KEY_REFRESH_TOKEN_RECEIVED_TIME,
                receivedTime
            )
        }
    }

    /**
     * Reads the error body as the response envelope holding login error data. If it parses and has
     * data, the result fails with LoginAttemptsException carrying the attempts left. A missing
     * body, a parse failure or empty data all fall through to the original error.
     */
    private fun checkAttempts(error: HttpError): Single<Pair<SignInResponse, SignInResponse>> {
        return error.response.errorBody?.let {
            val loginAttemptError = runCatching {
                gson.fromJson<VeltarioResponse<LoginErrorResponse>>(
                    it,
                    object : TypeToken<VeltarioResponse<LoginErrorResponse>>() {}.type
                )
            }.getOrNull()
            loginAttemptError?.data?.toDomain()?.let { loginAttempt ->
                Single.error<Pair<SignInResponse, SignInResponse>>(LoginAttemptsException(loginAttempt.attemptsLeftCount))
            }
        } ?: Single.error<Pair<SignInResponse, SignInResponse>>(error)
    }

    /**
     * Always calls signInCommon. In the debug build type it then also calls signInProd and pairs
     * the results as (common, prod); otherwise the same response fills both slots. If either
     * request fails, the whole result fails.
     */
    private fun signIn(basicToken: String): Single<Pair<SignInResponse, SignInResponse>> {
        return signInCommon(basicToken).flatMap {
            when (buildTypeName) {
                "debug" -> signInProd(basicToken).map { e-> it to e }
                else -> Single.just(it to it)
            }
        }
    }

    /**
     * Moves the three tokens from plain to cipher storage. Each non-empty plain value overwrites
     * the encrypted one, and then all three plain keys are cleared whether or not they were
     * copied. A second run finds nothing to move and leaves the cipher values alone.
     */
    fun updateEncryptedTokens() {
        val keys = arrayOf(KEY_ACCESS_TOKEN, KEY_BASIC_TOKEN, KEY_REFRESH_TOKEN)
        for (key in keys) {
            val token = keyValueStorage.getString(key)
            if (!token.isNullOrEmpty()) {
                keyValueCipherStorage.putString(key, token)
            }
        }
        keyValueStorage.clear(*keys)
    }

    fun getRefreshToken(): String? = keyValueCipherStorage.getString(KEY_REFRESH_TOKEN)

    fun getAccessToken(): String? = keyValueCipherStorage.getString(KEY_ACCESS_TOKEN)

    fun isPhotograph(): Single<Boolean> {
        return Single.fromCallable {
            // Reads the flag that putRoles sets; it stays false until roles have been saved.
            keyValueStorage.getBoolean(HAS_ROLE_PHOTOGRAPH_KEY, false)
        }
    }

    private fun putBasicToken(basicToken: String): Completable {
        return Completable.fromAction {
            keyValueCipherStorage.putString(KEY_BASIC_TOKEN, basicToken)
        }
    }

    /**
     * Sends the PIN and extended password with the same Basic header and api_key as the prod
     * sign-in. Unlike signIn, success always stores the basic token and login, and only one
     * converted response is returned.
     */
    fun signInWithPin(
        pin: String,
        extendedPassword: String,
        login: String,
        password: String
    ): Single<SignInInfo> {
        val basicToken = "$login:$password".toBase64String()
        return http.post<Single<SignInResponse>>(
            path = "v2/users/auth-code",
            builder = {
                headers {
                    "Authorization" to "Basic $basicToken"
                }
                queries {
                    "api_key" to prodApiKey
                }
                jsonBody(TwoFactorAuthorizationRequest(
                    extendedPassword = extendedPassword,
                    pin = pin
                )
                )
            }
        )
            .flatMap {
                putBasicToken("$login:$password".toBase64String()).andThen(
                    putUserData(login)
                ).toSingleDefault(it)
            }.onErrorResumeNext {
                if (it is HttpError && isUserBlocked(it)) {
                    Single.error(BlockedUserException)
                } else if (it is HttpError && it.isUserNotFound()) {
                    Single.error(IncorrectPasswordException)
                } else if (it is HttpError) {
                    // Any other HTTP error is reported as a wrong PIN and is not parsed for
                    // attempts.
                    Single.error<SignInResponse>(InvalidPinCodeException)
                } else if (it.message?.contains(
                        "Failed to connect to developers",
                        true
                    ) == true
                ) {
                    checkHosts().andThen(
                        Single.error(UserBannedByBitNinja(it.message))
                    )
                } else {
                    Single.error(it)
                }
            }
            .map {
                it.toDomain()
            }
    }

    private fun checkHosts(): Completable {
        // Merges one check per UrlsForCheck value. It completes when all checks complete and fails
        // on the first failure, in which case that failure replaces the caller's ban error.
        return Completable.merge(UrlsForCheck.values().map { hostCheckerInteractor.checkHost(it) })
    }

    private fun putUserData(login: String): Completable {
        return Completable.fromAction {
            keyValueStorage.putString(KEY_USER_LOGIN, login)
        }
    }

    private fun getBasicToken(): Single<String> {
        return Single.fromCallable {
            // Gives an empty string when no basic token is stored.
            keyValueCipherStorage.getString(KEY_BASIC_TOKEN).orEmpty()
        }
    }

    private fun putRoles(roles: List<Int>): Completable {
        return Completable.fromCallable {
            // The photograph flag is true only when PHOTO_ROLE_ID is in the list, so roles [3, 19]
            // give true and [3] gives false; the roles are also sent as an analytics event.
            keyValueStorage.putBoolean(HAS_ROLE_PHOTOGRAPH_KEY, PHOTO_ROLE_ID in roles)
            AnalyticsInteractor.sendEvent(AuthorizationAnalyticEvent.AUTH_ROLES, mapOf("roles" to roles))
        }
    }

    /**
     * Reply of the token check; only the address and the two mail flags are read, and missing
     * flags stay null.
     */
    private data class ProfileResponse(
        @SerializedName("id")
        private val id: Long = 0,
        @SerializedName("fio")
        private val fio: String? = null,
        @SerializedName("phone")
        private val phone: String? = null,
        @SerializedName("address")
        val address: OfficeAddress,
        @SerializedName("has_zimbra")
        val hasZimbra: Boolean? = null,
        @SerializedName("has_ecloud")
        val hasEcloud: Boolean? = null
    ) {

        class OfficeAddress(
            @SerializedName("city_id")
            val cityId: Long = 0
        )
    }

    fun observeMailType(): Observable<EsoftMailType> {
        // Combines the two stored mail flags: when exactly one is set, that mail type is chosen,
        // and when neither or both are set, the result is NONE.
        return Observables.combineLatest(
            observeHasZimbra(),
            observeHasEcloud()
        ).map { (hasZimbra, hasEcloud) ->
            when {
                hasZimbra && hasEcloud -> EsoftMailType.NONE
                hasZimbra -> EsoftMailType.ZIMBRA
                hasEcloud -> EsoftMailType.ECLOUD
                else -> EsoftMailType.NONE
            }
        }
    }

    private fun observeHasZimbra(): Observable<Boolean> {
        // startWith emits the current value at once, so combineLatest produces a result without
        // waiting for a change. Each later change notification rereads the flag, with a missing
        // value read as false.
        return keyValueStorage.observe(USER_HAS_ZIMBRA_KEY).map {
            keyValueStorage.getBoolean(USER_HAS_ZIMBRA_KEY).orFalse()
        }.startWith(
            keyValueStorage.getBoolean(USER_HAS_ZIMBRA_KEY).orFalse()
        )
    }

    private fun observeHasEcloud(): Observable<Boolean> {
        // Works like observeHasZimbra, but for the other flag.
        return keyValueStorage.observe(USER_HAS_ECLOUD_KEY).map {
            keyValueStorage.getBoolean(USER_HAS_ECLOUD_KEY).orFalse()
        }.startWith(
            keyValueStorage.getBoolean(USER_HAS_ECLOUD_KEY).orFalse()
        )
    }

    companion object {
        /**
         * Token keys are used with the cipher storage and all other keys with plain storage;
         * updateEncryptedTokens depends on the token keys being the same in both.
         */
        private const val KEY_ACCESS_TOKEN = "access-token"
        private const val KEY_BASIC_TOKEN = "basic_token"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
        /**
         * Holds the expiry in milliseconds, as written by putExpiryTime.
         */
        private const val KEY_REFRESH_TOKEN_TIME = "token_expiry_time"
        private const val KEY_REFRESH_TOKEN_RECEIVED_TIME = "token_received_time"
        private const val KEY_USER_LOGIN = "login"
        private const val NO_GOOGLE_SERVICE_VIEWED_FLAG = "NO_GOOGLE_SERVICE"
        private const val USER_HAS_ZIMBRA_KEY = "USER_HAS_ZIMBRA"
        private const val USER_HAS_ECLOUD_KEY = "USER_HAS_ECLOUD"
        private const val HAS_ROLE_PHOTOGRAPH_KEY = "HAS_ROLE_PHOTOGRAPH"
        private const val PHOTO_ROLE_ID = 19
    }
}
