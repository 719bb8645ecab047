package com.mirarel.featuresold.menu

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.featuresold.OldTabs.clickTab
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.phonebook.PhoneBookFragment
import com.mirarel.featuresold.profile.ProfileFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
        waitUntil(what = "the profile's name") { "Old Agent" in activity.tabScreen!!.requireView().texts() }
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
        activity.tabScreen!!.requireView().findViewById<View>(R.id.topbar).performClick()
        waitUntil(what = "the old profile") { activity.tabScreen is ProfileFragment }
        waitUntil(what = "the profile's name") { "Old Agent" in activity.tabScreen!!.requireView().texts() }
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
