/*
 * Acts as an OkHttp authenticator: when a response demands authentication, it renews credentials
 * and retries the original request with them. authenticate first reads the stored profiles to
 * decide whether a retry makes sense. Then, under one lock, it renews the access token through a
 * refresh call and, when that call produced a refresh token, gets a new session id from the space
 * host. New values go to encrypted storage, so later requests and threads waiting on the lock
 * reuse them. A failed refresh pushes true into a relay whose subscriber posts an access-token
 * error action, and returning null makes OkHttp give up with the original response.
 */
package com.mirarel.network

import android.content.Context

import com.talmetec.AnalyticsInteractor
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.core.models.data.authorization.oauth.OauthCredentials
import com.core.models.data.global.GlobalAction
import com.core.models.data.global.GlobalActionInteractor
import com.core.stuffs.compat.getUserAgent
import com.core.stuffs.network.exstensions.addNetworkInterceptorIfDebug
import com.veltario.authorizationspace.data.auth.SpaceAuthResponse
import com.veltario.riesenv.EnvironmentHolder
import com.veltario.riesenv.base.Env
import com.quararo.authorizationries.analytic.AuthorizationAnalyticEvent
import com.quararo.authorizationries.data.SignInResponse
import com.quararo.profile.ries.data.Profile
import com.quararo.profile.ries.data.unauthorizedProfile
import com.quararo.profile.ries.dataspace.Profile as SpaceProfile
import com.dorroro.profile.core.data.CommonProfile
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxrelay2.BehaviorRelay
import com.dratatix.KeyValueCipherStorage
import com.dratatix.KeyValueStorage

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

import network.extensions.veltario.VeltarioResponse

import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import timber.log.Timber

class TokenRefresher(
    private val keyValueStorage: KeyValueStorage,
    private val keyValueCipherStorage: KeyValueCipherStorage,
    private val gson: Gson,
    private val globalActionInteractor: GlobalActionInteractor,
    private val context: Context,
) : Authenticator {

    /**
     * Holds the credentials-lost signal; only true is ever pushed here, and each push makes the
     * init subscription post the error action.
     */
    private val subject = BehaviorRelay.create<Boolean>()
    /**
     * Serializes refreshes so that several failing requests arriving together do not each call the
     * refresh endpoints.
     */
    private val lock = ReentrantLock()
    private val env: Env = EnvironmentHolder.current

    /**
     * Values are observed on the main thread before the action is posted; false values are
     * ignored.
     */
    init {
        subject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { shouldNavigate ->
                    if (shouldNavigate) {
                        globalActionInteractor.addUnique(GlobalAction.AccessTokenError)
                    }
                },
            )
    }

    @Throws(IOException::class)
    override fun authenticate(route: Route?, response: Response): Request? {
        AnalyticsInteractor.sendEvent(
            AuthorizationAnalyticEvent.AUTHORIZATION_EXPIRED,
            mapOf("request_url" to response.request.url.toString()),
        )
        // A missing stored profile falls back to unauthorizedProfile, so the check below treats it
        // as signed out and no refresh is tried.
        val profile = keyValueStorage.getString(PROFILE_KEY)?.let {
            gson.fromJson(it, Profile::class.java)
        } ?: unauthorizedProfile
        if (!profile.isAuthorized) {
            AnalyticsInteractor.sendEvent(AuthorizationAnalyticEvent.AUTH_RIES_PROFILE_IS_EMPTY)
            return null
        }

        // The space profile uses the same fallback and is compared by id below.
        val spaceProfile: CommonProfile = keyValueStorage.getString(SPACE_PROFILE_KEY)?.let {
            gson.fromJson(it, SpaceProfile::class.java)
        } ?: unauthorizedProfile
        val request = response.request
        // This is a plain substring match on the full URL, and it decides both whether a space
        // profile is required and which header the retried request gets.
        val isSpaceRequest = request.url.toUri().toString().contains(env.spaceBaseUrl)
        if (spaceProfile.id == unauthorizedProfile.id && isSpaceRequest) {
            AnalyticsInteractor.sendEvent(AuthorizationAnalyticEvent.AUTH_SPACE_PROFILE_IS_EMPTY)
            return null
        }
        // These snapshots are taken before waiting on the lock. For example, if before is "A" and
        // another thread stores "B" while this one waits, the value read inside the lock is "B",
        // so no refresh call is made and "B" is reused.
        val accessTokenBefore = keyValueCipherStorage.getString(ACCESS_TOKEN)
        val sessionIdBefore = keyValueCipherStorage.getString(SESSION_ID)
        lock.lock()
        try {
            // Another request may have refreshed the tokens while this one waited for the lock
            var accessToken = keyValueCipherStorage.getString(ACCESS_TOKEN)
            var sessionId = keyValueCipherStorage.getString(SESSION_ID)
            var refreshToken: String? = null
            // The new client has no authenticator set, so a 401 from the refresh endpoints is not
            // handled by this method again.
            val client = buildClient()
            if (accessToken == null || accessToken == accessTokenBefore) {
                val call = client.newCall(buildRefreshTokenRequest())
                // use closes the response after parsing, whether parsing succeeded or not.
                val oauthCredentials = call.execute().use { onAuthSignIn(it) }
                if (oauthCredentials == null) {
                    call.cancel()
                    subject.accept(true)
                    AnalyticsInteractor.sendEvent(AuthorizationAnalyticEvent.AUTHORIZATION_REFRESH_ERROR)
                    return null
                }
                accessToken = oauthCredentials.accessToken
                refreshToken = oauthCredentials.refreshToken
                AnalyticsInteractor.sendEvent(AuthorizationAnalyticEvent.AUTHORIZATION_REFRESH_SUCCESS)
                // Only non-null values overwrite storage, so a partial response leaves the
                // previous value in place.
                accessToken?.let { keyValueCipherStorage.putString(ACCESS_TOKEN, it) }
                refreshToken?.let { keyValueCipherStorage.putString(REFRESH_TOKEN, it) }
            }
            // refreshToken is set only when this call did the token refresh itself, so a thread
            // that reused another thread's token skips the session step.
            if (accessToken != null && refreshToken != null) {
                // This is the same before/after check as for the access token: a session id
                // already changed by another thread is kept as is.
                if (sessionId == null || sessionIdBefore == sessionId) {
                    val refreshSessionIdCall = client.newCall(
                        buildRefreshSessionRequest(context, accessToken, refreshToken),
                    )
                    val sessionIdRefreshed = refreshSessionIdCall.execute().use { onSpaceSignIn(it) }
                    if (sessionIdRefreshed == null) {
                        refreshSessionIdCall.cancel()
                        subject.accept(true)
                        AnalyticsInteractor.sendEvent(AuthorizationAnalyticEvent.AUTHORIZATION_SPACE_REFRESH_ERROR)
                        return null
                    }
                    sessionId = sessionIdRefreshed
                    keyValueCipherStorage.putString(SESSION_ID, sessionId)
                    AnalyticsInteractor.sendEvent(AuthorizationAnalyticEvent.AUTHORIZATION_SPACE_REFRESH_SUCCESS)
                }
            }
            AnalyticsInteractor.sendEvent(
                AuthorizationAnalyticEvent.AUTHORIZATION_BUILD_REQUEST,
                mapOf("request_url" to response.request.url.toString()),
            )
            // The original request is rebuilt with the new credential. Non-space requests get a
            // bearer token; space requests get ECO_SID only when a session id is known, otherwise
            // no header is added.
            return response.request.newBuilder().apply {
                if (!isSpaceRequest) {
                    header("Authorization", "Bearer $accessToken")
                } else if (sessionId != null) {
                    header("ECO_SID", sessionId)
                }
            }.build()
        } finally {
            // Unlocking in finally means the early null returns inside the try still release the
            // lock for waiting threads.
            lock.unlock()
        }
    }

    /**
     * Posts CheckSpaceCity for every response it inspects, before looking at the status. Only HTTP
     * 200 with a body yields credentials, and the return inside let leaves the function directly.
     * Either token may be null when data is absent. Parse failures are logged, reported and mapped
     * to null.
     */
    private fun onAuthSignIn(response: Response): OauthCredentials? {
        return try {
            globalActionInteractor.addUnique(GlobalAction.CheckSpaceCity)
            if (response.code == HttpURLConnection.HTTP_OK) {
                response.body?.let { body ->
                    val veltarioResponse = gson.fromJson<VeltarioResponse<out SignInResponse>>(
                        body.charStream(),
                        object : TypeToken<VeltarioResponse<out SignInResponse>>() {}.type,
                    )
                    return OauthCredentials(
                        accessToken = veltarioResponse.data?.getAccessToken(),
                        refreshToken = veltarioResponse.data?.getRefreshToken(),
                    )
                }
            }
            null
        } catch (e: Exception) {
            Timber.e(e)
            AnalyticsInteractor.reportError(AuthorizationAnalyticEvent.AUTHORIZATION_PARSE_RESPONSE_ERROR, e)
            null
        }
    }

    /**
     * Returns the sessiondId parsed from a 200 response with a body, else null; parse errors are
     * logged and reported as in onAuthSignIn.
     */
    private fun onSpaceSignIn(response: Response): String? {
        return try {
            if (response.code == HttpURLConnection.HTTP_OK) {
                response.body?.let { body ->
                    val spaceAuthResponse = gson.fromJson<SpaceAuthResponse>(
                        body.charStream(),
                        object : TypeToken<SpaceAuthResponse>() {}.type,
                    )
                    return spaceAuthResponse.sessiondId
                }
            }
            null
        } catch (e: Exception) {
            Timber.e(e)
            AnalyticsInteractor.reportError(AuthorizationAnalyticEvent.AUTHORIZATION_SPACE_PARSE_RESPONSE_ERROR, e)
            null
        }
    }

    /**
     * Each timeout is TIMEOUT in TIME_UNIT, so 5 seconds for writes, for reads and for the whole
     * call; Chucker is attached through addNetworkInterceptorIfDebug.
     */
    private fun buildClient(): OkHttpClient {
        return OkHttpClient
            .Builder()
            .writeTimeout(TIMEOUT, TIME_UNIT)
            .readTimeout(TIMEOUT, TIME_UNIT)
            .callTimeout(TIMEOUT, TIME_UNIT)
            .addNetworkInterceptorIfDebug(ChuckerInterceptor.Builder(context).build())
            .build()
    }

    /**
     * The refresh token is read from encrypted storage when the request is built, so the latest
     * stored value is sent.
     */
    private fun buildRefreshTokenRequest(): Request {
        return Request
            .Builder()
            .url("${EnvironmentHolder.riesBaseUrl}v2/users/refresh?api_key=${env.apiKey}")
            .header("Authorization", "Refresh ${keyValueCipherStorage.getString(REFRESH_TOKEN)}")
            .get()
            .build()
    }

    /**
     * Sends both tokens as query parameters to the space host's auth/handle endpoint, along with
     * the app's user agent header.
     */
    private fun buildRefreshSessionRequest(
        context: Context,
        accessToken: String,
        refreshToken: String,
    ): Request {
        return Request
            .Builder()
            .url("${env.spaceBaseUrl}auth/handle?accessToken=$accessToken&refreshToken=$refreshToken")
            .header("User-Agent", context.getUserAgent())
            .get()
            .build()
    }

    companion object {

        /**
         * Keys for the profile entries in plain storage and the token entries in encrypted
         * storage.
         */
        private const val PROFILE_KEY = "PROFILE_KEY"
        private const val SPACE_PROFILE_KEY = "SPACE_PROFILE_KEY"
        private const val ACCESS_TOKEN = "access-token"
        private const val REFRESH_TOKEN = "refresh_token"
        private const val SESSION_ID = "session_id"
        private const val TIMEOUT = 5L
        private val TIME_UNIT = TimeUnit.SECONDS
    }
}
