/*
 * Signs in as "agent", opens the phone book, a colleague's card from the favourites, then the
 * colleague's objects. The check reads the ids of the list adapter's items rather than the texts
 * on screen, so it compares the exact objects and their order. Each step waits for the next
 * screen's type or texts before it clicks.
 */
package com.mirarel.features.realtorobjects

import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.features.menu.MenuTab.openMenu
import com.mirarel.features.phonebook.PhoneBookFragment
import com.mirarel.features.speciallist.SpecialistFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.veltario.objectsuiries.estate.EstatePreviewUi
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A colleague's objects, opened from the colleague's card in the phone book, for a user in a space city. */
@RunWith(RobolectricTestRunner::class)
class RealtorObjectsTest {

    @Test
    fun aColleaguesCardListsTheColleaguesActiveObjects() {
        val activity = AppStart.signIn("agent")
        activity.openMenu().click(R.id.phoneBook)
        waitUntil(what = "the favourites") {
            (activity.tabScreen as? PhoneBookFragment)?.view?.texts().orEmpty().contains("Irina Manager")
        }
        activity.tabScreen!!.clickText("Irina Manager")
        waitUntil(what = "the colleague's card") {
            (activity.tabScreen as? SpecialistFragment)?.view?.texts().orEmpty().contains("Irina Manager")
        }
        activity.tabScreen!!.click(R.id.realtorObjects)
        waitUntil(what = "the colleague's objects") { activity.tabScreen is RealtorObjectsFragment }
        // Of the stand-in's active objects, the flats whose ticket is Irina's: 7002 and those her shows name.
        val list = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.list)
        // Only EstatePreviewUi items count, so other item types in the adapter are skipped; the
        // comparison is between lists, so both the ids and their order must match.
        waitUntil(what = "the colleague's flats") {
            (list.adapter as PaginationAdapter).getItems().filterIsInstance<EstatePreviewUi>().map { it.id } == listOf(7002L, 501L, 503L, 505L, 509L)
        }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("agent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
