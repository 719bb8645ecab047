/*
 * Checks the old menu tab and the screens its rows open, with each test signing in afresh through
 * openMenu, which switches to the menu tab and waits for its screen. Checks poll with waitUntil
 * because screens and backend data arrive asynchronously. Where a tap needs a listener that is set
 * after loading, the test first waits for hasOnClickListeners and then calls later() before
 * clicking. The call-detection test sets permission, overlay and role state on Robolectric shadows
 * before signing in.
 */
package com.mirarel.featuresold.menu

import android.Manifest
import android.app.role.RoleManager
import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.featuresold.OldTabs.clickTab
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.phonebook.PhoneBookFragment
import com.mirarel.featuresold.profile.ProfileFragment
import com.mirarel.featuresold.profile.calldetection.CallDetectionFragment
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** The old menu tab of a user whose city is not a space city: the signed-in profile and the screens its items open. */
@RunWith(RobolectricTestRunner::class)
class MenuTest {

    private fun openMenu() = AppStart.signIn("oldagent").apply {
        clickTab(BottomTabs.MENU)
        waitUntil(what = "the old menu") { tabScreen is MenuFragment }
    }

    @Test
    fun theMenuTabShowsTheSignedInUsersProfile() {
        val activity = openMenu()
        // The name appears only after the profile has loaded, so the test waits rather than
        // asserting at once.
        waitUntil(what = "the profile's name") { "Old Agent" in activity.tabScreen!!.requireView().texts() }
    }

    @Test
    fun theOldMenuShowsNoDeveloperMenuThatNothingOpens() {
        val activity = openMenu()
        waitUntil(what = "the profile's name") { "Old Agent" in activity.tabScreen!!.requireView().texts() }
        // isShown is false if the view or any of its ancestors is not visible, so this holds
        // whether the row or its container is hidden. The wait above ensures the screen has loaded
        // before the check.
        assertFalse(activity.tabScreen!!.requireView().findViewById<View>(R.id.devMenu).isShown)
    }

    @Test
    fun thePhoneBookItemOpensTheOldPhoneBook() {
        val activity = openMenu()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.phoneBook).performClick()
        waitUntil(what = "the old phone book") { activity.tabScreen is PhoneBookFragment }
    }

    @Test
    fun theProfileBarOpensTheOldProfileOfTheSignedInUser() {
        val activity = openMenu()
        // The top bar opens the profile. The two waits check first the screen type and then that
        // its content has loaded.
        activity.tabScreen!!.requireView().findViewById<View>(R.id.topbar).performClick()
        waitUntil(what = "the old profile") { activity.tabScreen is ProfileFragment }
        waitUntil(what = "the profile's name") { "Old Agent" in activity.tabScreen!!.requireView().texts() }
    }

    @Test
    fun theOldProfilesBalanceOpensItsSheetForAUserWithNoBills() {
        // The user's balance holds no bills (featuresold.json's balances).
        val activity = openMenu()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.topbar).performClick()
        // The card is clicked only once it has a click listener, so the click cannot land before
        // the profile has wired it up.
        waitUntil(what = "the old profile's card") {
            (activity.tabScreen as? ProfileFragment)?.view?.findViewById<View>(R.id.profileCard)?.hasOnClickListeners() == true
        }
        later()
        // requireView is safe here because the wait above only passes once the ProfileFragment
        // view exists.
        activity.tabScreen!!.requireView().findViewById<View>(R.id.profileCard).performClick()
        val balance = activity.getString(R.string.shared_balance)
        waitUntil(what = "the balance sheet") {
            // The sheet is its own fragment rather than the tab screen, so it is looked up among
            // all of the activity's fragments. Until it appears, the first match's texts fall back
            // to an empty list.
            balance in activity.supportFragmentManager.all().filterIsInstance<BottomSheetSelectorFragment>().firstOrNull()?.view?.texts().orEmpty()
        }
    }

    @Test
    fun theProfilesCallDetectionIsAllowedInTheOldSettings() {
        // The user has granted the phone state, drawing over apps and the call-screening role in the system settings.
        val application = RuntimeEnvironment.getApplication()
        // All of this state is set before signing in, so it is already in place when the profile
        // and call-detection screens are created.
        shadowOf(application).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(application.getSystemService(RoleManager::class.java)).apply {
            addAvailableRole(RoleManager.ROLE_CALL_SCREENING)
            addHeldRole(RoleManager.ROLE_CALL_SCREENING)
        }
        val activity = openMenu()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.topbar).performClick()
        waitUntil(what = "the old profile's call detection row") {
            (activity.tabScreen as? ProfileFragment)?.view?.findViewById<View>(R.id.enableCall)?.hasOnClickListeners() == true
        }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.enableCall).performClick()
        // The settings screen counts as ready only when its loader is GONE; an INVISIBLE loader
        // would not pass.
        waitUntil(what = "the old call detection settings") {
            (activity.tabScreen as? CallDetectionFragment)?.view?.findViewById<View>(R.id.loader)?.visibility == View.GONE
        }
        later()
        // later() runs between the wait and the toggle, as with the other delayed clicks here.
        activity.tabScreen!!.requireView().findViewById<View>(R.id.callDetectionSwitcher).performClick()
        val enabled = activity.getString(R.string.profile_call_detection_enabled)
        // The notice is searched for in the whole window's decor view rather than the tab screen,
        // so it is found even if it is shown outside the fragment's view.
        waitUntil(what = "the notice that it is enabled") { enabled in activity.window.decorView.texts() }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
