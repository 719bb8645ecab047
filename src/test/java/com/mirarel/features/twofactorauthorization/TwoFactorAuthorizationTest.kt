package com.mirarel.features.twofactorauthorization

import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.shown
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.bottomtabs.BottomTabsFragment
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.root.RootActivity
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.uikit.text.field.TextFieldView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Two-factor sign-in of a user whose account asks for a code: the code screen after the password, then the tabs. */
@RunWith(RobolectricTestRunner::class)
class TwoFactorAuthorizationTest {

    private fun openCodeScreen(): RootActivity = AppStart.start().also { activity ->
        AppStart.typeCredentials(activity, "guardedagent", "guardedagent")
        waitUntil(what = "the code screen") { activity.find<TwoFactorAuthorizationFragment>()?.view != null }
    }

    private fun RootActivity.typeCode(code: String) =
        find<TwoFactorAuthorizationFragment>()!!.requireView().findViewById<TextFieldView>(R.id.pinCode).setText(code)

    @Test
    fun theRightCodeLeadsToTheBottomTabs() {
        val activity = openCodeScreen()
        activity.typeCode("2468")
        waitUntil(what = "the bottom tabs") { activity.shown is BottomTabsFragment }
    }

    @Test
    fun aWrongCodeStaysOnTheCodeScreenAndTellsTheTriesLeft() {
        val activity = openCodeScreen()
        activity.typeCode("1111")
        val triesLeft = activity.getString(R.string.auth_invalid_count_attempts, 2)
        waitUntil(what = "the tries left") {
            activity.find<TwoFactorAuthorizationFragment>()?.view?.texts().orEmpty().contains(triesLeft)
        }
    }

    @Test
    fun aFourthWrongCodeTellsThatTheUserIsBlocked() {
        val activity = openCodeScreen()
        val blocked = activity.getString(R.string.auth_blocked_user)
        listOf(2, 1, 0).forEach { left ->
            activity.typeCode("1111")
            val triesLeft = activity.getString(R.string.auth_invalid_count_attempts, left)
            waitUntil(what = "$left tries left") {
                activity.find<TwoFactorAuthorizationFragment>()?.view?.texts().orEmpty().contains(triesLeft)
            }
        }
        activity.typeCode("1111")
        waitUntil(what = "the blocked-user dialog") {
            activity.supportFragmentManager.all().any { it is DialogFragment && blocked in it.view?.texts().orEmpty() }
        }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("guardedagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
