/*
 * Drives a signed-in app through the menu to the phone book, taps a favourite colleague there and
 * checks the card that opens: one test reads the name and position, the other counts the cells of
 * the personal phones. Each test signs in anew through openIrinasCard, the backend runs once for
 * the whole class, and finish ends the app after every test.
 */
package com.mirarel.features.speciallist

import android.view.ViewGroup
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.features.menu.MenuTab.openMenu
import com.mirarel.features.phonebook.PhoneBookFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A colleague's card: opened from the phone book's favourites, it shows the colleague that the Space API holds. */
@RunWith(RobolectricTestRunner::class)
class SpecialistTest {

    /**
     * Returns the signed-in activity once the card is on screen; each step waits for the one
     * before, since tapping the name before the favourites have loaded would find no view with
     * that text.
     */
    private fun openIrinasCard() = AppStart.signIn().apply {
        openMenu().click(R.id.phoneBook)
        waitUntil(what = "the favourites") {
            (tabScreen as? PhoneBookFragment)?.view?.texts().orEmpty().contains("Irina Manager")
        }
        // The !! holds because the wait above passes only once tabScreen is a PhoneBookFragment.
        tabScreen!!.clickText("Irina Manager")
        waitUntil(what = "the colleague's card") { tabScreen is SpecialistFragment }
    }

    @Test
    fun aFavouriteOpensTheColleaguesCard() {
        val activity = openIrinasCard()
        waitUntil(what = "the colleague's name and position") {
            activity.tabScreen!!.requireView().texts().containsAll(listOf("Irina Manager", "Manager"))
        }
    }

    @Test
    fun aColleaguesPersonalPhoneShowsAsOneNumber() {
        val activity = openIrinasCard()
        // "+7 900 000-02-01" is one number: one cell, not one for each run of digits.
        waitUntil(what = "one personal phone") {
            // Counting the container's children, rather than reading its texts, is what tells one
            // cell from several.
            activity.tabScreen!!.view?.findViewById<ViewGroup>(R.id.personalPhonesContainer)?.childCount == 1
        }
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
