/*
 * Each test starts BackendStandIn, opens RiesTestScope and takes AuthorizationInteractor from it,
 * so it uses the storages, Http clients and Gson that RiesTestScope binds. Tests drive sign-in,
 * the token check, refresh and clearing through their Rx results and read failures with errorOf.
 * tearDown resets Toothpick and stops the backend.
 */
package com.quararo.authorizationries

import backendstandin.BackendStandIn
import com.core.models.data.authorization.exceptions.IncorrectPasswordException
import com.quararo.authorizationries.exceptions.AccessTokenExpiredException
import com.quararo.authorizationries.exceptions.BlockedUserException
import com.quararo.authorizationries.exceptions.LoginAttemptsException
import com.quararo.authorizationries.exceptions.NoTokenException
import com.veltario.authorizationspace.business.SpaceAuthorizationInteractor
import io.reactivex.Completable
import io.reactivex.Single
import network.HttpError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import toothpick.Scope
import toothpick.Toothpick

/** Sign-in, its errors, the token check and the token refresh, through the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthorizationInteractorTest {

    private val backend = BackendStandIn()
    private lateinit var scope: Scope
    private lateinit var interactor: AuthorizationInteractor

    @Before
    fun setUp() {
        backend.start()
        scope = RiesTestScope.open()
        interactor = scope.getInstance(AuthorizationInteractor::class.java)
    }

    @After
    fun tearDown() {
        Toothpick.reset()
        backend.stop()
    }

    /**
     * test() subscribes and await() blocks until the stream ends. errors().single() throws unless
     * there is exactly one error, so a success fails the test.
     */
    private fun errorOf(single: Single<*>): Throwable = single.test().await().errors().single()

    /**
     * The same as above for a Completable.
     */
    private fun errorOf(completable: Completable): Throwable = completable.test().await().errors().single()

    @Test
    fun signInOpensTheRiesAndSpaceSessions() {
        // After one sign-in, both the Ries token check and the Space session check pass.
        val info = interactor.signIn("agent", "agent").blockingGet()
        assertTrue(info.accessToken!!.isNotEmpty())
        assertTrue(interactor.getHasAccessToken())
        interactor.checkIsUserAuthorized().blockingAwait()
        scope.getInstance(SpaceAuthorizationInteractor::class.java).checkSession().blockingAwait()
    }

    @Test
    fun signInErrorsTellUnknownUserWrongPasswordAndBlockedApartAndDropTheTokens() {
        // An unknown login gives IncorrectPasswordException and not an attempt count.
        assertEquals(IncorrectPasswordException, errorOf(interactor.signIn("nobody", "agent")))
        interactor.signIn("agent", "agent").blockingGet()
        // Trace after a good sign-in: a wrong password leaves 2 attempts and drops the tokens, the
        // next leaves 1, and the third blocks the user.
        assertEquals(2, (errorOf(interactor.signIn("agent", "wrong")) as LoginAttemptsException).attemptsLeft)
        assertFalse(interactor.getHasAccessToken())
        assertEquals(1, (errorOf(interactor.signIn("agent", "wrong")) as LoginAttemptsException).attemptsLeft)
        assertEquals(BlockedUserException, errorOf(interactor.signIn("agent", "wrong")))
    }

    @Test
    fun tokenCheckFailsWithoutATokenOrWithOneTheBackendRefusesAndReopensALostSpaceSession() {
        // With no sign-in there is no token to check.
        assertEquals(NoTokenException, errorOf(interactor.checkIsUserAuthorized()))
        interactor.signIn("agent", "agent").blockingGet()
        val space = scope.getInstance(SpaceAuthorizationInteractor::class.java)
        // After the Space session is cleared, the token check opens it again, so checkSession
        // passes.
        space.clearSession().blockingAwait()
        interactor.checkIsUserAuthorized().blockingAwait()
        space.checkSession().blockingAwait()
        // A token that the backend does not know makes the check fail with
        // AccessTokenExpiredException.
        scope.getInstance(AuthorizationRepository::class.java).putAccessToken("stale").blockingAwait()
        assertTrue(errorOf(interactor.checkIsUserAuthorized()) is AccessTokenExpiredException)
    }

    @Test
    fun refreshReplacesTheTokens() {
        interactor.signIn("agent", "agent").blockingGet()
        // Both the access token and the refresh token differ after a refresh, and the new access
        // token passes the check.
        val before = interactor.getOauthCredentials().blockingGet()
        interactor.refreshToken().blockingAwait()
        val after = interactor.getOauthCredentials().blockingGet()
        assertNotEquals(before.accessToken, after.accessToken)
        assertNotEquals(before.refreshToken, after.refreshToken)
        interactor.checkIsUserAuthorized().blockingAwait()
    }

    @Test
    fun refreshWithoutARefreshTokenSignsInAgainOnlyWhileTheCredentialsAreKept() {
        interactor.signIn("agent", "agent").blockingGet()
        // After clear(), refreshToken still ends with an access token stored.
        interactor.clear().blockingAwait()
        interactor.refreshToken().blockingAwait()
        assertTrue(interactor.getHasAccessToken())
        // After clearTokens(), refreshToken fails with an HttpError of code 401.
        interactor.clearTokens().blockingAwait()
        assertEquals(401, (errorOf(interactor.refreshToken()) as HttpError).code)
    }
}
