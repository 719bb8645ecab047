package com.mirarel.features.speciallist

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

    @Test
    fun aFavouriteOpensTheColleaguesCard() {
        val activity = AppStart.signIn()
        activity.openMenu().click(R.id.phoneBook)
        waitUntil(what = "the favourites") {
            (activity.tabScreen as? PhoneBookFragment)?.view?.texts().orEmpty().contains("Irina Manager")
        }
        activity.tabScreen!!.clickText("Irina Manager")
        waitUntil(what = "the colleague's card") { activity.tabScreen is SpecialistFragment }
        waitUntil(what = "the colleague's name and position") {
            activity.tabScreen!!.requireView().texts().containsAll(listOf("Irina Manager", "Manager"))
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
