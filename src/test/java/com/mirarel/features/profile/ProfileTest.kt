package com.mirarel.features.profile

import com.mirarel.AppStart
import com.mirarel.AppStart.shown
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.authorization.AuthorizationFragment
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.menu.MenuTab.openMenu
import com.mirarel.featuresold.OldTabs.tabScreen
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The profile of a space city's user: opened from the menu's top bar, it shows the user and signs the user out. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    private fun openProfile() = AppStart.signIn().apply {
        openMenu().click(R.id.topbar)
        waitUntil(what = "the profile") { tabScreen is ProfileFragment }
    }

    @Test
    fun theMenusTopBarOpensTheProfileWithTheUsersNameAndPosition() {
        val activity = openProfile()
        waitUntil(what = "the user's name and position") {
            activity.tabScreen!!.requireView().texts().containsAll(listOf("Agent Test", "Realtor"))
        }
    }

    @Test
    fun signingOutAndConfirmingReturnsToTheSignInScreen() {
        val activity = openProfile()
        waitUntil(what = "the profile's content") { "Agent Test" in activity.tabScreen!!.requireView().texts() }
        activity.tabScreen!!.click(R.id.exit)
        waitUntil(what = "the question") { activity.find<DialogFragment>()?.view != null }
        activity.find<DialogFragment>()!!.click(R.id.mainButton)
        waitUntil(what = "the sign-in screen") { activity.shown is AuthorizationFragment }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend()

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
