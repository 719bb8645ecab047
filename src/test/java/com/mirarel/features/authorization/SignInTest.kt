package com.mirarel.features.authorization

import com.mirarel.AppStart
import com.mirarel.AppStart.shown
import com.mirarel.AppStart.texts
import com.mirarel.features.bottomtabs.BottomTabsFragment
import com.mirarel.features.root.RootActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Sign-in from the program's start against the backend stand-in: the right password leads to the bottom tabs, a
 * wrong one keeps the sign-in screen and tells how many attempts are left. x86 only (the start opens ObjectBox).
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @After
    fun finish() = AppStart.finish()

    @Test
    fun theRightPasswordLeadsFromTheSplashToTheBottomTabs() {
        val activity = AppStart.signIn("agent", "agent")
        assertTrue(activity.shown is BottomTabsFragment)
    }

    @Test
    fun aWrongPasswordStaysOnTheSignInScreenAndTellsTheAttemptsLeft() {
        val activity = AppStart.start()
        AppStart.typeCredentials(activity, "agent", "wrong")
        AppStart.waitUntil(what = "the wrong-credentials snackbar") { activity.texts().any { "Осталось попыток: 2" in it } }
        assertTrue(activity.shown is AuthorizationFragment)
    }

    private fun RootActivity.texts(): List<String> = window.decorView.texts()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend()

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
