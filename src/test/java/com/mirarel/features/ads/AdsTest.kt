package com.mirarel.features.ads

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.ads.addinfo.AdInfoFragment
import com.mirarel.features.ads.adslist.AdsListFragment
import com.mirarel.features.ads.generalads.AdsFragment
import com.mirarel.features.ads.premiumstatus.PremiumStatusFragment
import com.mirarel.features.estate.EstateFragment
import com.mirarel.features.estatelist.EstateListFragment
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.searchfilter.SearchFilterFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The adverts of an object, opened from its card, their premium statuses and their cancelling, for a user in a space city. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    /** Signs in, opens the first flat that the search finds and its adverts from the card's "Estate ads" row. */
    private fun openAdverts() = AppStart.signIn("agent").apply {
        waitUntil(what = "the search filter") { tabScreen is SearchFilterFragment }
        tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the object list") { tabScreen is EstateListFragment }
        val list = tabScreen!!.requireView().findViewById<RecyclerView>(R.id.estateList)
        waitUntil(what = "the first flat") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.objectView).performClick()
        waitUntil(what = "the card") { getString(R.string.estate_ads) in tabScreen!!.requireView().texts() }
        (tabScreen as EstateFragment).clickText(getString(R.string.estate_ads))
        waitUntil(what = "the adverts") { tabScreen is AdsFragment }
        // The stand-in holds the user's active adverts (Avito, Yandex) and an inactive one (Cian) on the flat's ticket.
        waitUntil(what = "the user's active advert") { "Avito" in find<AdsListFragment>()?.view?.texts().orEmpty() }
    }

    @Test
    fun theCardsAdsRowListsTheUsersActiveAdverts() {
        val activity = openAdverts()
        assertFalse("Cian" in activity.find<AdsListFragment>()!!.requireView().texts())
    }

    @Test
    fun anAdvertOpensItsDetails() {
        val activity = openAdverts()
        activity.find<AdsListFragment>()!!.clickText("Avito")
        waitUntil(what = "the advert's description") {
            activity.find<AdInfoFragment>()?.view?.texts().orEmpty().any { "Two rooms on Lenina" in it }
        }
    }

    @Test
    fun anAdvertsAdditionalStatusRowListsThePremiumStatusesOfItsPlatform() {
        val activity = openAdverts()
        activity.find<AdsListFragment>()!!.clickText("Avito")
        waitUntil(what = "the advert's details") { activity.find<AdInfoFragment>()?.view?.texts().orEmpty().any { "Two rooms on Lenina" in it } }
        activity.find<AdInfoFragment>()!!.click(R.id.additionalStatus)
        // The stand-in's statuses of the advert's platform (Avito), not those of another platform (Cian).
        waitUntil(what = "the platform's premium statuses") {
            activity.find<PremiumStatusFragment>()?.view?.texts().orEmpty()
                .let { texts -> texts.any { "Highlight" in it } && texts.none { "Top" in it } }
        }
    }

    @Test
    fun anAdvertCancelledFromItsDetailsMenuLeavesTheActiveAdverts() {
        val activity = openAdverts()
        waitUntil(what = "the second active advert") { "Yandex" in activity.find<AdsListFragment>()!!.requireView().texts() }
        activity.find<AdsListFragment>()!!.clickText("Yandex")
        waitUntil(what = "its details") { activity.find<AdInfoFragment>()?.view?.texts().orEmpty().any { "renovated" in it } }
        later()
        activity.find<AdInfoFragment>()!!.requireView().findViewById<ViewGroup>(R.id.topBarItemsContainer).getChildAt(0).performClick()
        waitUntil(what = "the advert's actions") { activity.find<BottomSheetSelectorFragment>()?.view != null }
        activity.find<BottomSheetSelectorFragment>()!!.clickText(activity.getString(R.string.estate_cancel_submission))
        waitUntil(what = "the question") { activity.find<DialogFragment>()?.view != null }
        activity.find<DialogFragment>()!!.click(R.id.mainButton)
        // The stand-in takes the advert off: the list of active adverts, refreshed, keeps only the other one.
        waitUntil(what = "the active adverts without it") {
            activity.find<AdInfoFragment>() == null &&
                activity.find<AdsListFragment>()!!.requireView().texts().let { "Avito" in it && "Yandex" !in it }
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
