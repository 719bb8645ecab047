package com.mirarel.features.ads

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.button
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.ads.addedit.AdEditFragment
import com.mirarel.features.ads.addinfo.AdInfoFragment
import com.mirarel.features.ads.addinfo.date.AdPublicationDateFragment
import com.mirarel.features.ads.adslist.AdsListFragment
import com.mirarel.features.ads.auction.AdAuctionFragment
import com.mirarel.features.ads.forbiddenplatforms.ForbiddenPlatformsFragment
import com.mirarel.features.ads.generalads.AdsFragment
import com.mirarel.features.ads.masssubmitting.AdsMassSubmittingFragment
import com.mirarel.features.ads.premiumstatus.PremiumStatusFragment
import com.mirarel.features.estate.EstateFragment
import com.mirarel.features.estatelist.EstateListFragment
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.searchfilter.SearchFilterFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import com.core.models.data.objects.`object`.EstateObjectPreview
import com.core.stuffs.android.recycler.EasyAdapter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.veltario.coreandroid.recycler.screensconstructor.element.CheckCellElement
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import com.veltario.uikit.text.field.TextFieldView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The adverts of an object, opened from its card, their submitting, editing, publication periods, premium statuses, auctions,
 * cancelling and forbidden platforms, and the mass submit of the objects selected in the search, for a user in a space city.
 */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    /**
     * Only active adverts are listed, so the ticket's inactive advert must not appear among the
     * list's texts.
     */
    @Test
    fun theCardsAdsRowListsTheUsersActiveAdverts() {
        val activity = openAdverts()
        // This is checked once, without waiting, because openAdverts returns only after the list
        // shows an active advert, so the list is already loaded.
        assertFalse("Cian" in activity.find<AdsListFragment>()!!.requireView().texts())
    }

    /**
     * Clicking an active advert's platform row opens AdInfoFragment. The wait matches a substring
     * because each text may hold more than the phrase.
     */
    @Test
    fun anAdvertOpensItsDetails() {
        val activity = openAdverts()
        activity.find<AdsListFragment>()!!.clickText("Avito")
        waitUntil(what = "the advert's description") {
            activity.find<AdInfoFragment>()?.view?.texts().orEmpty().any { "Two rooms on Lenina" in it }
        }
    }

    @Test
    fun aPremiumStatusOfItsPlatformChosenForAnAdvertShowsItsPlacementDates() {
        val activity = openAdverts()
        activity.find<AdsListFragment>()!!.clickText("Avito")
        waitUntil(what = "the advert's details") { activity.find<AdInfoFragment>()?.view?.texts().orEmpty().any { "Two rooms on Lenina" in it } }
        activity.find<AdInfoFragment>()!!.click(R.id.additionalStatus)
        // The row is captured inside the wait, so the view that is clicked is the one found in the
        // same pass that also confirmed the other platform's status is absent.
        var row: View? = null
        // The stand-in's statuses of the advert's platform (Avito), not those of another platform (Cian).
        waitUntil(what = "the platform's premium statuses") {
            val list = activity.find<PremiumStatusFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler)
            // Only attached child views are searched, so the status must be bound on screen; until
            // then firstOrNull gives null and the wait goes on.
            row = list?.let { (0 until it.childCount).map(it::getChildAt) }?.firstOrNull { row -> row.texts().any { "Highlight" in it } }
            // The second condition is evaluated only after a row is found, and a row can only come
            // from a non-null list, so list!! here follows from row != null.
            row != null && list!!.texts().none { "Top" in it }
        }
        later()
        row!!.performClick()
        activity.find<PremiumStatusFragment>()!!.click(R.id.applyBtn)
        // The stand-in gives the advert the status from today for the status's period; the details, refreshed, show its dates.
        waitUntil(what = "the advert's premium placement") {
            // Both conditions must hold together: the status screen must have closed and the
            // additionalStatus row must start with the placement text, so a details view that has
            // not yet refreshed cannot pass.
            activity.find<PremiumStatusFragment>() == null &&
                activity.find<AdInfoFragment>()?.view?.findViewById<View>(R.id.additionalStatus)?.texts().orEmpty().any { it.startsWith("Ad date placement") }
        }
    }

    @Test
    fun anAdvertsPublicationPeriodProlongedFromItsDateRowIsSaved() {
        val activity = openAdverts()
        activity.find<AdsListFragment>()!!.clickText("Avito")
        // The wait is for a click listener, not just visibility, because performClick on the row
        // before its listener is set would do nothing.
        waitUntil(what = "the advert's date row") { activity.find<AdInfoFragment>()?.view?.findViewById<View>(R.id.date)?.hasOnClickListeners() == true }
        activity.find<AdInfoFragment>()!!.click(R.id.date)
        waitUntil(what = "the publication periods") { activity.find<AdPublicationDateFragment>()?.view?.findViewById<View>(R.id.save)?.isShown == true }
        // One period is added before saving. Saving closes the screen, and the confirmation is
        // then looked for in the whole decor view, so it is found even when it is not inside a
        // fragment's view.
        activity.find<AdPublicationDateFragment>()!!.click(R.id.addBtn)
        activity.find<AdPublicationDateFragment>()!!.click(R.id.save)
        // The stand-in holds the advert's new remaining periods.
        waitUntil(what = "the period saved") {
            activity.find<AdPublicationDateFragment>() == null &&
                activity.getString(R.string.shared_publication_date_changed) in activity.window.decorView.texts()
        }
    }

    @Test
    fun anAuctionAppliedFromAnAdvertsAuctionRowShowsItsBet() {
        val activity = openAdverts()
        // The stand-in's advert on Etagi holds a premium status that has an auction.
        waitUntil(what = "the advert with an auction status") { "Etagi" in activity.find<AdsListFragment>()!!.requireView().texts() }
        // The row is waited for before the click because openAdverts returns as soon as the first
        // active advert shows, and this one may not be bound yet.
        activity.find<AdsListFragment>()!!.clickText("Etagi")
        waitUntil(what = "its auction row") { activity.find<AdInfoFragment>()?.view?.findViewById<View>(R.id.auction)?.isShown == true }
        activity.find<AdInfoFragment>()!!.click(R.id.auction)
        waitUntil(what = "the auction's bet") { activity.find<AdAuctionFragment>()?.view?.findViewById<View>(R.id.applyBtn)?.isShown == true }
        activity.find<AdAuctionFragment>()!!.click(R.id.applyBtn)
        // The auction is held at the status's lowest bet (100 a day); the details, refreshed, show it.
        waitUntil(what = "the advert's bet") {
            // The trailing space after 100 in the prefix keeps a larger bet, such as 1000, from
            // matching.
            activity.find<AdAuctionFragment>() == null &&
                activity.find<AdInfoFragment>()?.view?.texts().orEmpty().any { it.startsWith("Ad bet info 100 ") }
        }
    }

    @Test
    fun anAdvertEditedFromItsDetailsMenuShowsItsNewDescription() {
        val activity = openAdverts()
        waitUntil(what = "the advert to edit") { "Etagi" in activity.find<AdsListFragment>()!!.requireView().texts() }
        activity.find<AdsListFragment>()!!.clickText("Etagi")
        waitUntil(what = "its details") { activity.find<AdInfoFragment>()?.view?.texts().orEmpty().any { "near the metro" in it } }
        later()
        // The first child of topBarItemsContainer is the details' menu button, which opens the
        // advert's actions sheet.
        activity.find<AdInfoFragment>()!!.requireView().findViewById<ViewGroup>(R.id.topBarItemsContainer).getChildAt(0).performClick()
        waitUntil(what = "the advert's actions") { activity.find<BottomSheetSelectorFragment>()?.view != null }
        activity.find<BottomSheetSelectorFragment>()!!.clickText(activity.getString(R.string.shared_edit))
        // The description, then the ticket's photos for the sites (the stand-in's main photo chosen), then the costs.
        waitUntil(what = "the advert's description") {
            activity.find<AdEditFragment>()?.view?.findViewById<TextFieldView>(R.id.description)?.getText()?.toString() == "Two rooms on Lenina, near the metro"
        }
        val edit = activity.find<AdEditFragment>()!!
        edit.requireView().findViewById<TextFieldView>(R.id.description).setText("Two rooms on Lenina, by the park")
        // The same continue button moves through the stages in order: from the description to the
        // photos, where one photo item is expected; from the photos to the costs, where one cost
        // row is expected; and from the costs to saving.
        edit.click(R.id.continueBtn)
        waitUntil(what = "the ticket's photo") { edit.requireView().findViewById<RecyclerView>(R.id.photosRecycler).adapter?.itemCount == 1 }
        edit.click(R.id.continueBtn)
        waitUntil(what = "the costs") { edit.requireView().findViewById<RecyclerView>(R.id.platformsCostRecycler).adapter?.itemCount == 1 }
        edit.click(R.id.continueBtn)
        waitUntil(what = "the advert's new description") {
            // The check is made on the details behind the closed editor, so it needs both the
            // editor gone and the changed phrase shown there.
            activity.find<AdEditFragment>() == null && activity.find<AdInfoFragment>()?.view?.texts().orEmpty().any { "by the park" in it }
        }
    }

    @Test
    fun theSubmitToTheFreePlatformsPlacesTheObjectsAdvertOnThem() {
        val activity = openAdverts()
        activity.find<AdsListFragment>()!!.click(R.id.submitBtn)
        waitUntil(what = "the ways to submit") { activity.find<BottomSheetSelectorFragment>()?.view != null }
        activity.find<BottomSheetSelectorFragment>()!!.clickText(activity.getString(R.string.ads_to_all_free_platforms))
        // Of the platforms without an active advert of the ticket (Cian, Sutochno) the stand-in places it on the free one.
        waitUntil(what = "the user's new advert") {
            // Both sides are asserted: the free platform must appear and the paid one must still
            // be absent, so placing the advert on every platform would fail.
            activity.find<AdsListFragment>()!!.requireView().texts().let { "Sutochno" in it && "Cian" !in it }
        }
    }

    @Test
    fun aPlatformForbiddenForTheObjectIsForbiddenWhenTheListOpensAgain() {
        val activity = openAdverts()
        // The menu path is a lambda so the platforms list can be opened twice, before and after
        // forbidding. It returns the RecyclerView once the expected number of rows is attached.
        val forbidden = {
            val menu = activity.find<AdsFragment>()!!.requireView().findViewById<ViewGroup>(R.id.topBarItemsContainer)
            waitUntil(what = "the adverts' menu") { menu.childCount > 0 }
            later()
            menu.getChildAt(0).performClick()
            waitUntil(what = "the adverts' actions") { activity.find<BottomSheetSelectorFragment>()?.view != null }
            activity.find<BottomSheetSelectorFragment>()!!.clickText(activity.getString(R.string.ads_forbidden_platforms))
            var list: RecyclerView? = null
            waitUntil(what = "the object's platforms") {
                list = activity.find<ForbiddenPlatformsFragment>()?.view?.findViewById(R.id.recycler)
                // Exactly six rows must be attached; a partial bind with fewer rows keeps the wait
                // going.
                list?.childCount == 6
            }
            list!!
        }
        var list = forbidden()
        later()
        (0 until list.childCount).map(list::getChildAt).first { "Cian" in it.texts() }.performClick()
        activity.find<ForbiddenPlatformsFragment>()!!.click(R.id.forbidBtn)
        // The platforms screen closing marks the end of the forbid step before the list is opened
        // again.
        waitUntil(what = "the platforms closed") { activity.find<ForbiddenPlatformsFragment>() == null }
        // The stand-in holds Cian forbidden for the object: the list, opened again, shows it checked.
        list = forbidden()
        // The adapter's items are read rather than its views. Of the CheckCellElement cells,
        // exactly one must be checked, and its id must be 2: the row clicked before forbidding,
        // with nothing else checked.
        assertEquals(listOf(2L), (list.adapter as EasyAdapter<*>).items.filterIsInstance<CheckCellElement>().filter { it.isChecked }.map { it.id })
    }

    @Test
    fun anAdvertCancelledFromItsDetailsMenuLeavesTheActiveAdverts() {
        val activity = openAdverts()
        // The second active advert is waited for on its own, because openAdverts returns as soon
        // as the first one shows.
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
            // The remaining active advert must still be listed, so an empty list cannot pass for a
            // successful cancel.
            activity.find<AdInfoFragment>() == null &&
                activity.find<AdsListFragment>()!!.requireView().texts().let { "Avito" in it && "Yandex" !in it }
        }
    }

    @Test
    fun anAdvertSelectedFromTheAdvertsMenuHasItsAutoContentTurnedOff() {
        val activity = openAdverts()
        val menu = activity.find<AdsFragment>()!!.requireView().findViewById<ViewGroup>(R.id.topBarItemsContainer)
        waitUntil(what = "the adverts' menu") { menu.childCount > 0 }
        later()
        menu.getChildAt(0).performClick()
        waitUntil(what = "the adverts' actions") { activity.find<BottomSheetSelectorFragment>()?.view != null }
        activity.find<BottomSheetSelectorFragment>()!!.clickText(activity.getString(R.string.estate_ad_select))
        // The wait for the sheet to close comes before the row click, so the click reaches the
        // list instead of the sheet.
        waitUntil(what = "the actions closed") { activity.find<BottomSheetSelectorFragment>() == null }
        // In selection mode, clicking the row selects the advert, which brings up the selectAds
        // bar, instead of opening its details.
        activity.find<AdsListFragment>()!!.clickText("Avito")
        val select = activity.find<AdsListFragment>()!!.requireView().findViewById<View>(R.id.selectAds)
        waitUntil(what = "the selection's bar") { select.isShown }
        later()
        select.button()!!.performClick()
        waitUntil(what = "the selection's actions") { activity.find<BottomSheetSelectorFragment>()?.view != null }
        activity.find<BottomSheetSelectorFragment>()!!.clickText(activity.getString(R.string.ads_disable_autocontent))
        waitUntil(what = "the question") { activity.find<DialogFragment>()?.view != null }
        activity.find<DialogFragment>()!!.click(R.id.mainButton)
        // The stand-in holds the selected advert without auto content.
        waitUntil(what = "the auto content off") { activity.getString(R.string.ads_autocontent_off) in activity.window.decorView.texts() }
    }

    @Test
    fun theMassSubmitOfTheSelectedFlatToTheFreePlatformsPlacesItsAdverts() {
        // This test does not use openAdverts. It stays on the object list and selects the first
        // flat with its first action button instead of opening its card.
        val activity = AppStart.signIn("agent")
        waitUntil(what = "the search filter") { activity.tabScreen is SearchFilterFragment }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the object list") { activity.tabScreen is EstateListFragment }
        val screen = activity.tabScreen!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.estateList)
        waitUntil(what = "the first flat") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.objectViewActionFirstButton).performClick()
        val bar = screen.findViewById<View>(R.id.selectObjectsView)
        waitUntil(what = "the selection bar") { bar.visibility == View.VISIBLE }
        later()
        // The selection bar's button opens the actions for the selected objects, one of which is
        // submitting their adverts.
        bar.button()!!.performClick()
        waitUntil(what = "the selection menu") { activity.find<BottomSheetSelectorFragment>()?.view != null }
        activity.find<BottomSheetSelectorFragment>()!!.clickText(activity.getString(R.string.estate_ads_submit))
        // The selected flat (7001) with its platforms; to the free ones by default.
        waitUntil(what = "the flat to submit") {
            // Only EstateObjectPreview items are compared, so any other item types in the
            // paginated adapter are ignored; the ids must be exactly the one selected flat.
            val list = activity.find<AdsMassSubmittingFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler)
            (list?.adapter as? PaginationAdapter)?.getItems().orEmpty().filterIsInstance<EstateObjectPreview>().map { it.id } == listOf(7001L)
        }
        // The screen's default choice, the free platforms, is kept. Success requires both the
        // screen closing and the ad_submit text appearing in the window.
        activity.find<AdsMassSubmittingFragment>()!!.click(R.id.submitBtn)
        waitUntil(what = "the adverts submitted") {
            activity.find<AdsMassSubmittingFragment>() == null && activity.getString(R.string.ad_submit) in activity.window.decorView.texts()
        }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        /** Signs in, opens the first flat that the search finds and its adverts from the card's "Estate ads" row. */
        internal fun openAdverts() = AppStart.signIn("agent").apply {
            waitUntil(what = "the search filter") { tabScreen is SearchFilterFragment }
            tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
            waitUntil(what = "the object list") { tabScreen is EstateListFragment }
            val list = tabScreen!!.requireView().findViewById<RecyclerView>(R.id.estateList)
            waitUntil(what = "the first flat") { list.findViewHolderForAdapterPosition(0) != null }
            // objectView opens the card. The mass submit test instead uses
            // objectViewActionFirstButton, which selects the flat.
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.objectView).performClick()
            waitUntil(what = "the card") { getString(R.string.estate_ads) in tabScreen!!.requireView().texts() }
            (tabScreen as EstateFragment).clickText(getString(R.string.estate_ads))
            waitUntil(what = "the adverts") { tabScreen is AdsFragment }
            // The stand-in holds the user's active adverts (Avito, Yandex) and an inactive one (Cian) on the flat's ticket.
            waitUntil(what = "the user's active advert") { "Avito" in find<AdsListFragment>()?.view?.texts().orEmpty() }
        }

        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("agent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
