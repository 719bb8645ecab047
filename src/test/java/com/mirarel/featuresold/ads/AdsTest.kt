package com.mirarel.featuresold.ads

import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import androidx.fragment.app.Fragment
import com.mirarel.AppStart.all
import com.mirarel.AppStart.button
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.findText
import com.mirarel.featuresold.ads.addedit.AdEditFragment
import com.mirarel.featuresold.ads.addinfo.AdInfoFragment
import com.mirarel.featuresold.ads.addsubmiting.AddSubmitFragment
import com.mirarel.featuresold.ads.auction.AdAuctionFragment
import com.mirarel.features.root.RootActivity
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.ads.generalads.AdsFragment
import com.mirarel.featuresold.estate.EstateFragment
import com.mirarel.navigation.Screens
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The old adverts of an object, which the old object card's ads section opens for a user whose city is not a space city: an advert's info, auction and editing, and the submit. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    /** Opens the old adverts of the user's own flat 5003 through its card's ads section. */
    private fun openAds() = AppStart.signIn("oldagent").apply {
        waitUntil(what = "the estates tab") { tabScreen is HasInjector }
        // The old objects list opens a card so (EstateListPresenter.onEstateClick).
        (tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java).forward(Screens.EstateScreen(5003))
        waitUntil(what = "the old object card") { tabScreen is EstateFragment && tabScreen!!.view?.texts().orEmpty().any { "Nevsky" in it } }
        // The user's own flat in a ticket: the ads are one of the card's three sections.
        val sections = tabScreen!!.requireView().findViewById<View>(R.id.objectSections)
        waitUntil(what = "the card's sections") { getString(R.string.estate_ads) in sections.texts() }
        later()
        sections.clickText(getString(R.string.estate_ads))
        waitUntil(what = "the old adverts") { tabScreen is AdsFragment }
        waitUntil(what = "the user's active advert") { "Avito" in tabScreen!!.requireView().texts() }
    }

    /** The view of the shown dialog or sheet of type [T]. */
    private inline fun <reified T : Fragment> RootActivity.dialog() = supportFragmentManager.all().filterIsInstance<T>().lastOrNull()?.view

    /** Opens the info of the user's active advert on Avito (301). */
    private fun openInfo() = openAds().apply {
        later()
        tabScreen!!.requireView().clickText("Avito")
        waitUntil(what = "the advert's info") { dialog<AdInfoFragment>()?.texts().orEmpty().any { "Avito" in it && "301" in it } }
    }

    @Test
    fun theCardsAdsSectionListsTheUsersActiveAdvertsOfTheObject() {
        val activity = openAds()
        assertFalse("Cian" in activity.tabScreen!!.requireView().texts())
    }

    @Test
    fun anActiveAdvertOpensItsInfoWithItsDescription() {
        val activity = openInfo()
        assertTrue(activity.dialog<AdInfoFragment>()!!.texts().any { "Bright flat on Nevsky" in it })
    }

    @Test
    fun theInfosAuctionOpensTheCitysBets() {
        val activity = openInfo()
        later()
        activity.dialog<AdInfoFragment>()!!.findViewById<View>(R.id.auction).performClick()
        // The bets of the city of the user's office (100 to 1000, by 50) come from the backend.
        waitUntil(what = "the city's auction bets") { activity.dialog<AdAuctionFragment>()?.texts().orEmpty().any { "100 1000 50" in it } }
    }

    @Test
    fun aSelectedAdvertsEditingStartsFromItsDescription() {
        val activity = openAds()
        later()
        // A long press selects the advert; the selection's button offers the actions.
        var card: View? = activity.tabScreen!!.requireView().findText("Avito")
        while (card != null && !card.isLongClickable) card = card.parent as? View
        card!!.performLongClick()
        val selection = { activity.tabScreen!!.requireView().findViewById<View>(R.id.selectAds) }
        waitUntil(what = "the selection") { selection().visibility == View.VISIBLE }
        later()
        selection().button()!!.performClick()
        waitUntil(what = "the actions") { activity.getString(R.string.shared_edit) in activity.dialog<BottomSheetSelectorFragment>()?.texts().orEmpty() }
        activity.dialog<BottomSheetSelectorFragment>()!!.clickText(activity.getString(R.string.shared_edit))
        waitUntil(what = "the advert's editing with its description") {
            activity.dialog<AdEditFragment>()?.texts().orEmpty().any { "Bright flat on Nevsky" in it }
        }
    }

    @Test
    fun theSubmitWithEditingStartsFromTheObjectsDescription() {
        val activity = openAds()
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.submitBtn).performClick()
        // The flat has a photo and a description, so the ways to submit are offered.
        val ways = { activity.dialog<BottomSheetSelectorFragment>() }
        waitUntil(what = "the ways to submit") { activity.getString(R.string.ads_with_editing) in ways()?.texts().orEmpty() }
        ways()!!.clickText(activity.getString(R.string.ads_with_editing))
        // The submit with editing starts from the flat's description.
        waitUntil(what = "the submit with the flat's description") { "Bright flat on Nevsky" in activity.dialog<AddSubmitFragment>()?.texts().orEmpty() }
    }

    @Test
    fun theSubmitsPhotosAreChosenByTapAndAllAtOnceAndTheAdvertIsPlaced() {
        val activity = openAds()
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.submitBtn).performClick()
        waitUntil(what = "the ways to submit") { activity.getString(R.string.ads_with_editing) in activity.dialog<BottomSheetSelectorFragment>()?.texts().orEmpty() }
        activity.dialog<BottomSheetSelectorFragment>()!!.clickText(activity.getString(R.string.ads_with_editing))
        waitUntil(what = "the sites") { "Yandex" in activity.dialog<AddSubmitFragment>()?.texts().orEmpty() }
        val submit = { activity.dialog<AddSubmitFragment>()!! }
        submit().clickText("Yandex")
        val next = { submit().findViewById<View>(R.id.continueBtn).let { it.isShown && it.isEnabled } }
        val selected = { count: Int -> activity.getString(R.string.shared_selected_item, count.toString()) in submit().texts() }
        // The site, then the flat's description, lead to its photos, none chosen.
        repeat(2) { waitUntil(what = "the next stage's button") { next() }; later(); submit().findViewById<View>(R.id.continueBtn).performClick() }
        val photos = { submit().findViewById<RecyclerView>(R.id.photosRecycler) }
        waitUntil(what = "the flat's photos") { photos().childCount > 1 && selected(0) && !next() }
        // A tap chooses one photo; select-all chooses them all.
        (photos().getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        waitUntil(what = "one photo chosen") { selected(1) && next() }
        submit().findViewById<View>(R.id.selectAllPhotos).performClick()
        waitUntil(what = "all photos chosen") { selected(photos().adapter!!.itemCount) }
        repeat(2) { waitUntil(what = "the next stage's button") { next() }; later(); submit().findViewById<View>(R.id.continueBtn).performClick() }
        // The advert placed on Yandex stands in the object's adverts, the submit closed.
        waitUntil(what = "the advert on Yandex") { activity.dialog<AddSubmitFragment>() == null && "Yandex" in activity.tabScreen!!.requireView().texts() }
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
