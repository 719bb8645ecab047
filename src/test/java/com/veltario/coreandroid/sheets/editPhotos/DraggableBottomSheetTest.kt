/*
 * Reaches an object's photo editing through the app's own screens, which means searching, opening
 * the first result, choosing edit from its actions, and opening photos. It then opens the sheet
 * that orders the main photos and checks which photos the sheet lists and their numbers. Every
 * step polls with waitUntil, because each screen and list fills in asynchronously from the backend
 * started once for the class.
 */
package com.veltario.coreandroid.sheets.editPhotos

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.core.stuffs.android.recycler.EasyAdapter
import com.mirarel.AppStart
import com.mirarel.AppStart.button
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.estate.EstateFragment
import com.mirarel.features.estate.estateedit.EstateEditingFragment
import com.mirarel.features.estate.photos.EditPhotosFragment
import com.mirarel.features.estatelist.EstateListFragment
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.searchfilter.SearchFilterFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import com.veltario.coreandroid.recycler.screensconstructor.element.SquareBoxPhotoElement
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sheet that orders an object's main photos, as the photos of its editing open it, for a user in a space city
 * (x86 only: the start opens ObjectBox): the object's main photos, numbered in their order.
 */
@RunWith(RobolectricTestRunner::class)
class DraggableBottomSheetTest {

    @Test
    fun theEditingsOrderOfTheMainListsTheMainPhotos() {
        // The card of the first flat that the search finds (the stand-in's flat on Lenina 1), its editing, its photos.
        val activity = AppStart.signIn()
        waitUntil(what = "the search filter") { activity.tabScreen is SearchFilterFragment }
        // Searching with the filter's defaults leads to the object list.
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the object list") { activity.tabScreen is EstateListFragment }
        val list = activity.tabScreen!!.requireView().findViewById<RecyclerView>(R.id.estateList)
        waitUntil(what = "the first flat") { list.findViewHolderForAdapterPosition(0) != null }
        // The tap goes to the object view inside the row, not the row itself.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.objectView).performClick()
        // The card shows its actions button only once it has loaded, so the test waits for that
        // text.
        waitUntil(what = "the card's actions") { activity.getString(R.string.shared_actions) in (activity.tabScreen as? EstateFragment)?.view?.texts().orEmpty() }
        (activity.tabScreen as EstateFragment).clickText(activity.getString(R.string.shared_actions))
        waitUntil(what = "the actions") { activity.find<BottomSheetSelectorFragment>()?.view != null }
        // The actions open as a selector sheet, and its edit entry opens the object's editing.
        activity.find<BottomSheetSelectorFragment>()!!.clickText(activity.getString(R.string.shared_edit))
        waitUntil(what = "the editing") { (activity.tabScreen as? EstateEditingFragment)?.view?.findViewById<View>(R.id.content)?.isShown == true }
        // The photos entry opens the photo editing, whose list is then searched for the main
        // photos' section.
        activity.tabScreen!!.click(R.id.photos)

        // The main photos' section comes first, with its order button.
        var order: View? = null
        waitUntil(what = "the main photos' order button") {
            val photos = (activity.tabScreen as? EditPhotosFragment)?.view?.findViewById<RecyclerView>(R.id.uploadsContainer)
            // The first section is the main photos, and its only button is taken as the order
            // button.
            order = photos?.findViewHolderForAdapterPosition(0)?.itemView?.button()
            order != null
        }
        order!!.performClick()
        waitUntil(what = "the main photos in the sheet") {
            val content = activity.find<DraggableBottomSheetFragment>()?.view?.findViewById<RecyclerView>(R.id.BottomSheetContent)
            (content?.adapter as? EasyAdapter<*>)?.items.orEmpty().filterIsInstance<SquareBoxPhotoElement>()
                .map { it.id to it.position } == listOf(7101L to 1)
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
