/*
 * Builds an OkHttpClient with ApiKeyInterceptor, then AccessTokenInterceptor, then a last
 * interceptor that records the request and answers an empty 200, so each test sees exactly what
 * the two app interceptors changed. setUp gives every test new storages over the "ries" shared
 * preferences. signIn writes a profile and, if given, a token and a session into them. send runs
 * one call and returns the recorded request. The tests compare its headers, path and query with
 * the stored state and with flags set on the request.
 */
package com.mirarel.network

import com.dratatix.KeyValueCipherStorage
import com.dratatix.KeyValueStorage
import com.google.gson.Gson
import com.quararo.profile.ries.data.unauthorizedProfile
import com.veltario.riesenv.EnvironmentHolder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** What the app's OkHttp interceptors put on each request: the api key and the token or session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InterceptorsTest {

    /**
     * The same Gson instance serializes the profile in signIn and is handed to
     * AccessTokenInterceptor.
     */
    private val gson = Gson()
    /**
     * Passed to AccessTokenInterceptor and used as the prefix of the Space request, which the test
     * expects to get ECO_SID instead of Authorization.
     */
    private val spaceUrl = "https://portal.example/"
    private lateinit var keyValueStorage: KeyValueStorage
    private lateinit var keyValueCipherStorage: KeyValueCipherStorage
    private lateinit var client: OkHttpClient
    /**
     * Holds the last request that reached the recording interceptor; it stays null until a call
     * gets that far, and send reads it with !!.
     */
    private var sent: Request? = null

    @Before
    fun setUp() {
        // Mode 0 is Context.MODE_PRIVATE. Robolectric gives each test a new application, so these
        // preferences start empty.
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("ries", 0)
        keyValueStorage = KeyValueStorage(preferences)
        // Built over keyValueStorage; tokens and the session id are written through it, while the
        // profile goes to the plain storage.
        keyValueCipherStorage = KeyValueCipherStorage(keyValueStorage, "CIPHER_KEY_PLACEHOLDER")
        // The last interceptor answers in place of the network and keeps the request as it would go out.
        val network = Interceptor { chain ->
            sent = chain.request()
            // chain.proceed is never called, so no request leaves the process; send closes this
            // response.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody()).build()
        }
        // Application interceptors run in the order added, so the recorder sees the request after
        // both the api key and the token were applied.
        client = OkHttpClient.Builder()
            .addInterceptor(ApiKeyInterceptor)
            .addInterceptor(AccessTokenInterceptor(keyValueStorage, keyValueCipherStorage, spaceUrl, gson))
            .addInterceptor(network)
            .build()
    }

    private fun send(url: String, vararg headers: Pair<String, String>): Request {
        // header() replaces any earlier value of the same name, so a pair given here is the only
        // value of that header on the request.
        val request = Request.Builder().url(url).apply { headers.forEach { header(it.first, it.second) } }.build()
        // The response is closed at once, because only the recorded request matters.
        client.newCall(request).execute().close()
        return sent!!
    }

    /**
     * Stores a profile with id 101 as JSON under PROFILE_KEY. A null token or session is simply
     * not written, which lets a test sign in with a session but no token.
     */
    private fun signIn(accessToken: String?, sessionId: String?) {
        keyValueStorage.putString("PROFILE_KEY", gson.toJson(unauthorizedProfile.copy(id = 101)))
        accessToken?.let { keyValueCipherStorage.putString("access-token", it) }
        sessionId?.let { keyValueCipherStorage.putString("session_id", it) }
    }

    @Test
    fun anAuthorizedUserSendsTheBearerTokenToRiesAndTheSessionToSpace() {
        signIn("token1", "session1")
        // The {token} path segment is replaced with the stored access token, as the path segment
        // assertion below checks.
        val ries = send("https://developers.realty.example/api/v1/files/{token}/list")
        assertEquals("Bearer token1", ries.header("Authorization"))
        assertEquals(listOf("api", "v1", "files", "token1", "list"), ries.url.pathSegments)
        // For a URL under spaceUrl the test expects the session under ECO_SID and no Authorization
        // at all.
        val space = send("${spaceUrl}api/?method=getUserProfile")
        assertEquals("session1", space.header("ECO_SID"))
        assertNull(space.header("Authorization"))
    }

    @Test
    fun theTokenIsLeftOffWhenTheRequestOrTheStoredStateSaySo() {
        // Nothing is stored yet, so no Authorization is added.
        assertNull(send("https://developers.realty.example/api/v1/users").header("Authorization"))
        signIn(null, "session1")
        assertEquals("session1", send("https://developers.realty.example/api/v1/users").header("ECO_SID"))
        // With a session but no access token, the {token} segment cannot be filled, and the
        // IllegalStateException comes out of execute.
        assertThrows(IllegalStateException::class.java) { send("https://developers.realty.example/api/v1/files/{token}") }
        signIn("token1", "session1")
        // An Authorization that the caller set itself is kept as given and is not replaced by the
        // bearer token.
        assertEquals("Basic abc", send("https://developers.realty.example/api/v2/users/auth", "Authorization" to "Basic abc").header("Authorization"))
        // NoAuthToken acts as a flag: it is removed before the request goes out and it stops the
        // Authorization header.
        val noAuth = send("https://developers.realty.example/api/v1/catalogs", "NoAuthToken" to "true")
        assertNull(noAuth.header("NoAuthToken"))
        assertNull(noAuth.header("Authorization"))
    }

    @Test
    fun theApiKeyGoesOnceToEachHostButTheBlacklistedOnes() {
        // On ordinary hosts the expected key is the one of the current environment.
        val apiKey = EnvironmentHolder.current.apiKey
        assertEquals(apiKey, send("https://developers.realty.example/api/v1/users").url.queryParameter("api_key"))
        // An api_key already in the URL is kept, and a single value shows that no second one was
        // appended.
        assertEquals(listOf("own"), send("https://developers.realty.example/api/v1/users?api_key=own").url.queryParameterValues("api_key"))
        // The metrics host gets no api_key but an apikey parameter with its own value.
        val metrics = send("https://metrics-host.example/collect").url
        assertNull(metrics.queryParameter("api_key"))
        assertEquals("<METRICS_API_KEY>", metrics.queryParameter("apikey"))
        // The lang host gets no query parameters at all.
        assertEquals(0, send("https://lang-host.example/strings").url.querySize)
    }
}
