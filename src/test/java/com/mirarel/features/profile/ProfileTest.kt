/*
 * Opens the profile from the menu's top bar through openProfile, then checks the user's name and
 * position, signing out with a confirmation, and enabling call detection. The call-detection test
 * grants the phone state, overlay drawing and the call-screening role in Robolectric before it
 * opens the profile. It then reads the flag from the profile interactor of the application's
 * Toothpick scope, and drives the screening service directly.
 */
package com.mirarel.features.profile

import android.Manifest
import android.app.role.RoleManager
import android.net.Uri
import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.shown
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.authorization.AuthorizationFragment
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.menu.MenuTab.openMenu
import com.mirarel.features.profile.calldetection.CallDetectionFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.receivers.incomingcall.IncomingCallScreeningService
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CallDetailsBuilder
import org.robolectric.shadows.ShadowSettings
import toothpick.Toothpick

/**
 * The profile of a space city's user: opened from the menu's top bar, it shows the user, signs the user out and allows
 * call detection, which the call screening then honours.
 */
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
        // Waiting for the name makes sure the profile has loaded before exit is clicked.
        waitUntil(what = "the profile's content") { "Agent Test" in activity.tabScreen!!.requireView().texts() }
        activity.tabScreen!!.click(R.id.exit)
        // The confirmation is found by its type; a non-null view means it has been created and its
        // main button can be clicked.
        waitUntil(what = "the question") { activity.find<DialogFragment>()?.view != null }
        activity.find<DialogFragment>()!!.click(R.id.mainButton)
        waitUntil(what = "the sign-in screen") { activity.shown is AuthorizationFragment }
    }

    @Test
    fun allowingCallDetectionStoresItInTheProfileAndTheScreeningQueuesTheCallerCard() {
        // The user has granted the phone state, drawing over apps and the call-screening role in the system settings.
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(application.getSystemService(RoleManager::class.java)).apply {
            addAvailableRole(RoleManager.ROLE_CALL_SCREENING)
            addHeldRole(RoleManager.ROLE_CALL_SCREENING)
        }
        val activity = openProfile()
        activity.tabScreen!!.click(R.id.enableCall)
        // The loader turning GONE marks the settings as read, and only then is the switch clicked.
        waitUntil(what = "the call detection settings") {
            (activity.tabScreen as? CallDetectionFragment)?.view?.findViewById<View>(R.id.loader)?.visibility == View.GONE
        }
        activity.tabScreen!!.click(R.id.callDetectionSwitcher)
        val enabled = activity.getString(R.string.profile_call_detection_enabled)
        // The notice is looked for in the window's whole decor view, which covers views outside
        // the tab screen's own view.
        waitUntil(what = "the notice that it is enabled") { enabled in activity.window.decorView.texts() }
        // The flag is read from the cached profile of the interactor in the application scope, so
        // the test checks what the app itself holds after the switch.
        assertTrue(Toothpick.openScope("APPLICATION_SCOPE").getInstance(ProfileInteractorRies::class.java).getFromCache().callDetection)
        // The screening answers a call only once it has queued the caller's card.
        val screening = Robolectric.setupService(IncomingCallScreeningService::class.java)
        // setupService creates the service, and onScreenCall gets call details holding a tel:
        // handle.
        screening.onScreenCall(CallDetailsBuilder.newBuilder().setHandle(Uri.parse("tel:+70000000001")).build())
        // The input is present only if the service has called respondToCall for the call.
        assertTrue(shadowOf(screening).lastRespondToCallInput.isPresent)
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
