package com.mirarel.features.phonebook

import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.openMenu
import com.mirarel.featuresold.OldTabs.tabScreen
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The phone book of a space city's user: opened from the menu, it lists the user's favourite colleagues. */
@RunWith(RobolectricTestRunner::class)
class PhoneBookTest {

    @Test
    fun thePhoneBookShowsTheUsersFavourites() {
        val activity = AppStart.signIn()
        activity.openMenu().click(R.id.phoneBook)
        waitUntil(what = "the phone book") { activity.tabScreen is PhoneBookFragment }
        waitUntil(what = "the favourites") { "Irina Manager" in activity.tabScreen!!.requireView().texts() }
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
