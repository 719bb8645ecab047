/*
 * Signs in for real against BackendStandIn through RiesTestScope, then builds a client with
 * AccessTokenInterceptor as a network interceptor and TokenRefresher as the OkHttp authenticator.
 * A 401 from the backend therefore goes to TokenRefresher, which can return a request for OkHttp
 * to retry. Tests spoil the stored token or session, make a Ries checktoken call or a Space
 * getUserProfile call, and compare the status codes and stored values. The
 * GlobalActionInteractorImpl is shared with TokenRefresher so that queuedActions can see whether
 * an AccessTokenError was raised.
 */
package com.mirarel.network

import android.content.Context
import android.os.Looper
import backendstandin.BackendStandIn
import com.core.models.data.global.GlobalAction
import com.core.models.data.global.GlobalActionInteractorImpl
import com.core.stuffs.io.reactivex.schedulers.SchedulersProviderImpl
import com.dratatix.KeyValueCipherStorage
import com.dratatix.KeyValueStorage
import com.google.gson.Gson
import com.quararo.authorizationries.AuthorizationInteractor
import com.quararo.authorizationries.RiesTestScope
import com.quararo.profile.ries.data.unauthorizedProfile
import com.veltario.riesenv.EnvironmentHolder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import toothpick.Scope
import toothpick.Toothpick

/**
 * A 401 through the app's client (AccessTokenInterceptor + TokenRefresher, as OkHttpClientProvider joins them) refreshes
 * the tokens and the Space session at the backend stand-in and retries; a refresh that can't be made leaves the 401.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TokenRefresherTest {

    /**
     * JUnit creates a new test instance for each test, so each test has its own backend, which
     * setUp starts and tearDown stops.
     */
    private val backend = BackendStandIn()
    private lateinit var scope: Scope
    private lateinit var keyValueStorage: KeyValueStorage
    private lateinit var keyValueCipherStorage: KeyValueCipherStorage
    private lateinit var globalActions: GlobalActionInteractorImpl
    private lateinit var client: OkHttpClient

    @Before
    fun setUp() {
        backend.start()
        scope = RiesTestScope.open()
        // Signing in before the storages are read means they already hold credentials that the
        // backend issued.
        scope.getInstance(AuthorizationInteractor::class.java).signIn("agent", "agent").blockingGet()
        keyValueStorage = scope.getInstance(KeyValueStorage::class.java)
        keyValueCipherStorage = scope.getInstance(KeyValueCipherStorage::class.java)
        val gson = scope.getInstance(Gson::class.java)
        // A new action queue is built for each test and handed to both TokenRefresher and
        // queuedActions.
        globalActions = GlobalActionInteractorImpl(SchedulersProviderImpl())
        // As a network interceptor, AccessTokenInterceptor runs again for every retry the
        // authenticator produces, so the retried request carries the refreshed token.
        client = OkHttpClient.Builder()
            .addNetworkInterceptor(AccessTokenInterceptor(keyValueStorage, keyValueCipherStorage,
                EnvironmentHolder.current.spaceBaseUrl, gson))
            .authenticator(TokenRefresher(keyValueStorage, keyValueCipherStorage, gson, globalActions,
                scope.getInstance(Context::class.java)))
            .build()
    }

    @After
    fun tearDown() {
        // Resets Toothpick, which closes the scope RiesTestScope opened, so the next test builds
        // everything again.
        Toothpick.reset()
        backend.stop()
    }

    /**
     * The Ries profile is always stored. The Space profile is stored only when space is true, and
     * the second test passes false to check a Space 401 without it.
     */
    private fun storeProfiles(space: Boolean = true) {
        keyValueStorage.putString("PROFILE_KEY", Gson().toJson(unauthorizedProfile.copy(id = 101)))
        if (space) keyValueStorage.putString("SPACE_PROFILE_KEY", """{"id":101}""")
    }

    /**
     * Returns only the status code; use closes the response.
     */
    private fun checkToken(): Int =
        client.newCall(Request.Builder().url("${EnvironmentHolder.riesBaseUrl}v1/users/checktoken").build()).execute().use { it.code }

    /**
     * The Space call is a POST with a JSON body and is sent to the current Space API base URL.
     */
    private fun spaceProfile(): Int =
        client.newCall(Request.Builder().url("${EnvironmentHolder.current.spaceApiBaseUrl}?method=getUserProfile")
            .post("""{"body":"{}"}""".toRequestBody("application/json".toMediaType())).build()).execute().use { it.code }

    private fun accessToken() = keyValueCipherStorage.getString("access-token")

    private fun sessionId() = keyValueCipherStorage.getString("session_id")

    /** The actions queued on the global action queue, each taken as the app's root screen does. */
    private fun queuedActions(): List<GlobalAction> {
        // Collects every action delivered while the subscription is open.
        val actions = mutableListOf<GlobalAction>()
        val subscription = globalActions.observe().subscribe { actions += it; globalActions.onActionProcessed(it) }
        // 40 rounds of 25 ms give about one second for work on other threads to post to the main
        // looper, and idle() runs whatever has arrived.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        // Disposed so that a later call collects again from a new subscription.
        subscription.dispose()
        return actions
    }

    @Test
    fun aRefusedTokenOrSessionIsRefreshedOnceAndTheRequestRetried() {
        // Trace: the stale token gets a 401, TokenRefresher refreshes, the retry returns 200, and
        // both the token and the session are new.
        storeProfiles()
        keyValueCipherStorage.putString("access-token", "stale")
        val sessionBefore = sessionId()
        assertEquals(200, checkToken())
        val refreshed = accessToken()
        assertNotEquals("stale", refreshed)
        assertNotEquals(sessionBefore, sessionId())
        // The second call succeeds without a refresh, so the token stays the one stored by the
        // first refresh.
        assertEquals(200, checkToken())
        assertEquals(refreshed, accessToken())

        // A stale session makes the Space call fail with 401. The refresh replaces the session and
        // the access token as well.
        keyValueCipherStorage.putString("session_id", "stale")
        assertEquals(200, spaceProfile())
        assertNotEquals("stale", sessionId())
        assertNotEquals(refreshed, accessToken())
    }

    @Test
    fun withoutAProfileOrAValidRefreshTokenThe401StandsAndOnlyAFailedRefreshRaisesTheTokenError() {
        // No profile is stored, so the 401 stands and the stale token is kept.
        keyValueCipherStorage.putString("access-token", "stale")
        assertEquals(401, checkToken())
        assertEquals("stale", accessToken())

        // Only the Ries profile is stored, so the Space 401 is not refreshed and no
        // AccessTokenError is queued.
        storeProfiles(space = false)
        keyValueCipherStorage.putString("session_id", "stale")
        assertEquals(401, spaceProfile())
        assertEquals("stale", accessToken())
        assertFalse(GlobalAction.AccessTokenError in queuedActions())

        // Now a refresh is attempted with a refresh token the backend does not know. It fails, the
        // 401 stands, and only this case queues AccessTokenError.
        keyValueCipherStorage.putString("refresh_token", "unknown")
        assertEquals(401, checkToken())
        assertEquals("stale", accessToken())
        assertTrue(GlobalAction.AccessTokenError in queuedActions())
    }
}
