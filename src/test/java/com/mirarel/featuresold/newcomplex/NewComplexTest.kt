package com.mirarel.featuresold.newcomplex

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.featuresold.estatelist.EstateListFragment
import com.mirarel.featuresold.mediacontent.MediaContentFragment
import com.mirarel.featuresold.searchfilter.SearchFilterFragment
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The old card of a housing complex, which the old list of new houses opens for a user whose city is not a space city. */
@RunWith(RobolectricTestRunner::class)
class NewComplexTest {

    /** Opens the old card of the complex Green Park from the old list of new houses. */
    private fun openCard() = AppStart.signIn("oldagent").also { activity ->
        waitUntil(what = "the old search filter") { activity.tabScreen is SearchFilterFragment }
        waitUntil(what = "the class cards") { activity.tabScreen!!.view?.findViewById<View>(R.id.newbuilding) != null }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.newbuilding).performClick()
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the complexes") { activity.tabScreen is EstateListFragment && "Green Park" in activity.tabScreen!!.requireView().texts() }
        later()
        activity.tabScreen!!.requireView().clickText("Green Park")
        waitUntil(what = "the complex's old card") { activity.tabScreen is NewComplexFragment && "Green Park" in activity.tabScreen!!.requireView().texts() }
    }

    @Test
    fun aComplexOfTheOldListOpensItsOldCard() {
        openCard()
    }

    @Test
    fun theCardsMediaListsTheComplexsPhotosByType() {
        val activity = openCard()
        val media = activity.getString(R.string.shared_media)
        waitUntil(what = "the card's media button") { media in activity.tabScreen!!.requireView().texts() }
        later()
        activity.tabScreen!!.requireView().clickText(media)
        // The photos' categories (the complex's facade photo): the list's adapter is read, as its layout may not draw rows.
        waitUntil(what = "the complex's media by type") {
            (activity.tabScreen as? MediaContentFragment)?.view?.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount?.let { it > 0 } == true
        }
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
