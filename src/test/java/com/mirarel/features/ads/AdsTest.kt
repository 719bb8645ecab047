package com.mirarel.features.ads

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.ads.adslist.AdsListFragment
import com.mirarel.features.ads.generalads.AdsFragment
import com.mirarel.features.estate.EstateFragment
import com.mirarel.features.estatelist.EstateListFragment
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.searchfilter.SearchFilterFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The adverts of an object, opened from its card, for a user in a space city. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    @Test
    fun theCardsAdsRowListsTheUsersActiveAdverts() {
        val activity = AppStart.signIn("agent")
        waitUntil(what = "the search filter") { activity.tabScreen is SearchFilterFragment }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the object list") { activity.tabScreen is EstateListFragment }
        val list = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.estateList)
        waitUntil(what = "the first flat") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.objectView).performClick()
        waitUntil(what = "the card") { activity.getString(R.string.estate_ads) in activity.tabScreen!!.requireView().texts() }
        (activity.tabScreen as EstateFragment).clickText(activity.getString(R.string.estate_ads))
        waitUntil(what = "the adverts") { activity.tabScreen is AdsFragment }
        // The stand-in holds the user's active advert (Avito) and an inactive one (Cian) on the flat's ticket.
        val myAdverts = { activity.find<AdsListFragment>()?.view?.texts().orEmpty() }
        waitUntil(what = "the user's active advert") { "Avito" in myAdverts() }
        assertFalse("Cian" in myAdverts())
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
