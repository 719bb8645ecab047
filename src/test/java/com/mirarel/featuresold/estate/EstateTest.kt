package com.mirarel.featuresold.estate

import android.view.View
import androidx.fragment.app.Fragment
import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.button
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.street
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.estate.estatecharacteristics.EstateCharacteristicsFragment
import com.mirarel.featuresold.estate.estateedit.EstateEditingFragment
import com.mirarel.featuresold.estate.layouts.EditLayoutsFragment
import com.mirarel.featuresold.estate.photos.EditPhotosFragment
import com.mirarel.featuresold.estate.picker.LayoutPickerFragment
import com.mirarel.featuresold.estate.picker.home.LayoutPickerHomeFragment
import com.mirarel.featuresold.estate.photoviewer.EstateEditPhotoSliderFragment
import com.mirarel.featuresold.estatelist.EstateListFragment
import com.mirarel.featuresold.searchfilter.SearchFilterFragment
import com.mirarel.featuresold.shows.showsbyid.ShowsByIdFragment
import com.mirarel.navigation.Screens
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The old object card, which an object of the old objects list opens for a user whose city is not a space city: its editing (characteristics, photos, layouts) and its shows. */
@RunWith(RobolectricTestRunner::class)
class EstateTest {

    /** Opens the old card of the user's own flat 5003 as the old objects list does (EstateListPresenter.onEstateClick). */
    private fun openOwnCard() = AppStart.signIn("oldagent").apply {
        waitUntil(what = "the estates tab") { tabScreen is HasInjector }
        (tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java).forward(Screens.EstateScreen(5003))
        waitUntil(what = "the old object card") { tabScreen is EstateFragment && tabScreen!!.street() != null }
    }

    /** Opens the editing of that flat through the card's actions. */
    private fun openEditing() = openOwnCard().apply {
        later()
        tabScreen!!.requireView().findViewById<View>(R.id.objectPriceBar).button()!!.performClick()
        val sheet = { supportFragmentManager.all().filterIsInstance<BottomSheetSelectorFragment>().firstOrNull()?.view }
        waitUntil(what = "the card's actions") { getString(R.string.shared_edit) in sheet()?.texts().orEmpty() }
        sheet()!!.clickText(getString(R.string.shared_edit))
    }

    @Test
    fun theActionsEditOpensTheObjectsEditingWithItsPhotoAndLayoutCounts() {
        val activity = openEditing()
        // Its content shows once both counts came (EstateEditingPresenter.loadCounts), its error placeholder else.
        waitUntil(what = "the object's editing with its photo and layout counts") {
            (activity.tabScreen as? EstateEditingFragment)?.view?.let {
                it.findViewById<View>(R.id.content).visibility == View.VISIBLE && it.findViewById<View>(R.id.loader).visibility != View.VISIBLE
            } == true
        }
    }

    @Test
    fun theEditingsCharacteristicsOpenWithTheObjectsPrice() {
        val activity = openEditing()
        waitUntil(what = "the object's editing") { activity.tabScreen is EstateEditingFragment }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.characteristics).performClick()
        val form = { activity.supportFragmentManager.all().filterIsInstance<EstateCharacteristicsFragment>().firstOrNull()?.view }
        waitUntil(what = "the characteristics with the flat's price") { form()?.texts().orEmpty().any { it.filter(Char::isDigit) == "6100000" } }
    }

    @Test
    fun theEditingsPhotosListTheObjectsPhotos() {
        val activity = openEditing()
        waitUntil(what = "the object's editing") { activity.tabScreen is EstateEditingFragment }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.photos).performClick()
        // Its photos are listed under its title, with their selection; an object with none gets the upload placeholder.
        waitUntil(what = "the flat's photos") {
            activity.tabScreen is EditPhotosFragment && activity.getString(R.string.shared_photos) in activity.tabScreen!!.view?.texts().orEmpty()
        }
    }

    @Test
    fun aPhotoOfTheEditingsPhotosOpensInTheSlider() {
        val activity = openEditing()
        waitUntil(what = "the object's editing") { activity.tabScreen is EstateEditingFragment }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.photos).performClick()
        // The photo's tile is the one view of the list that takes a tap (DraggablePhotoItemDelegate).
        val tile = { (activity.tabScreen as? EditPhotosFragment)?.view?.findViewById<View>(R.id.uploadsContainer)?.clickable() }
        waitUntil(what = "the flat's photo") { tile() != null }
        later()
        tile()!!.performClick()
        waitUntil(what = "the photo in the slider") {
            activity.supportFragmentManager.all().filterIsInstance<EstateEditPhotoSliderFragment>().firstOrNull()?.view?.findViewById<View>(R.id.viewPager)?.isShown == true
        }
    }

    private fun View.clickable(): View? = takeIf { it.hasOnClickListeners() }
        ?: (this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).clickable() } }

    @Test
    fun theEditingsLayoutsListTheObjectsLayouts() {
        val activity = openEditing()
        waitUntil(what = "the object's editing") { activity.tabScreen is EstateEditingFragment }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.layouts).performClick()
        // Its layouts are listed with their selection; an object with none gets the upload placeholder.
        waitUntil(what = "the flat's layouts") {
            activity.tabScreen is EditLayoutsFragment && activity.getString(R.string.shared_select) in activity.tabScreen!!.view?.texts().orEmpty()
        }
    }

    @Test
    fun theLayoutsPickFromTheBaseCountsTheBasesLayoutsAndOpensAClass() {
        val activity = openEditing()
        waitUntil(what = "the object's editing") { activity.tabScreen is EstateEditingFragment }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.layouts).performClick()
        waitUntil(what = "the flat's layouts") {
            activity.tabScreen is EditLayoutsFragment && activity.getString(R.string.shared_select) in activity.tabScreen!!.view?.texts().orEmpty()
        }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.uploadButton).performClick()
        // A flat's upload offers the base's layouts beside the camera and the gallery.
        val fromBase = activity.getString(R.string.estate_edit_layouts_pick_from_base)
        val sheet = { activity.supportFragmentManager.all().filterIsInstance<BottomSheetSelectorFragment>().firstOrNull()?.view }
        waitUntil(what = "the upload's ways") { fromBase in sheet()?.texts().orEmpty() }
        sheet()!!.clickText(fromBase)
        // The base holds two generic layouts of the flat and no series: only the generic class opens.
        val home = { activity.tabScreen as? LayoutPickerHomeFragment }
        waitUntil(what = "the base's layout classes counted") {
            home()?.view?.findViewById<View>(R.id.genericContainer)?.isEnabled == true && !home()!!.requireView().findViewById<View>(R.id.seriesContainer).isEnabled
        }
        home()!!.requireView().findViewById<View>(R.id.genericContainer).performClick()
        waitUntil(what = "the generic layouts' picker") { activity.supportFragmentManager.all().any { it is LayoutPickerFragment && it.view != null } }
    }

    @Test
    fun theShowsSectionListsTheObjectsPlannedShows() {
        val activity = openOwnCard()
        // The user's own flat in a ticket (5010) gets three sections: in ticket, ads and shows.
        val sections = activity.tabScreen!!.requireView().findViewById<View>(R.id.objectSections)
        waitUntil(what = "the card's sections") { sections.visibility == View.VISIBLE && activity.getString(R.string.shared_shows) in sections.texts() }
        later()
        sections.clickText(activity.getString(R.string.shared_shows))
        waitUntil(what = "the planned show of the flat, by the buyer's realtor") { activity.tabScreen is ShowsByIdFragment && "Petrov Sergey" in activity.tabScreen!!.requireView().texts() }
    }

    @Test
    fun anObjectOfTheListOpensItsCard() {
        val activity = AppStart.signIn("oldagent")
        waitUntil(what = "the objects' count") { activity.tabScreen is SearchFilterFragment && activity.tabScreen!!.view?.texts().orEmpty().any { it.startsWith("Show x objects ") } }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the flat of city 2") { activity.tabScreen is EstateListFragment && activity.tabScreen!!.street() != null }
        activity.tabScreen!!.requireView().clickText(activity.tabScreen!!.street()!!)
        waitUntil(what = "the old object card") { activity.tabScreen is EstateFragment && activity.tabScreen!!.street() != null }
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
