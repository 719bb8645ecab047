/*
 * Checks the comparison of selected objects in three cases. Two flats picked from the search
 * results are compared side by side, a flat unselected in another tab drops out of an open
 * comparison, and getCharacteristics gives garage length and width rows of their own. The UI tests
 * go from search to the object list, tap each flat's select button, open the selection bar's menu,
 * choose the selected objects and press compare, waiting through waitUntil for each screen. The
 * selection holds across tabs, so a colleague's flat selected in the menu tab joins what the
 * objects tab compares. Two private helpers find that flat in the colleague's objects and tap its
 * select button.
 */
package com.mirarel.features.selectedobjects

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.stuffs.resources.ResourceManager
import com.mirarel.AppStart
import com.mirarel.AppStart.button
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.features.estatelist.EstateListFragment
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.menu.MenuTab.openMenu
import com.mirarel.features.phonebook.PhoneBookFragment
import com.mirarel.features.realtorobjects.RealtorObjectsFragment
import com.mirarel.features.root.RootActivity
import com.mirarel.features.searchfilter.SearchFilterFragment
import com.mirarel.features.selectedobjects.compareobjects.CompareObjectsFragment
import com.mirarel.features.selectedobjects.compareobjects.getCharacteristics
import com.mirarel.features.speciallist.SpecialistFragment
import com.mirarel.featuresold.OldTabs.clickTab
import com.mirarel.featuresold.OldTabs.tabScreen
import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import com.veltario.models.data.estate.objectcompare.ObjectCompareItem
import com.veltario.models.data.estate.objectcompare.ObjectCompareUi
import com.veltario.objectsuiries.estate.EstatePreviewUi
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The comparison of the objects selected in the objects tab's search, for a user in a space city. */
@RunWith(RobolectricTestRunner::class)
class CompareObjectsTest {

    @Test
    fun theSelectedObjectsCompareButtonComparesTheSelectedFlats() {
        val activity = AppStart.signIn("agent")
        waitUntil(what = "the search filter") { activity.tabScreen is SearchFilterFragment }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the object list") { activity.tabScreen is EstateListFragment }
        val screen = activity.tabScreen!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.estateList)
        // Waits for the second row's holder, then taps the select button in rows 0 and 1,
        // selecting the search's first two flats.
        waitUntil(what = "the second flat") { list.findViewHolderForAdapterPosition(1) != null }
        (0..1).forEach { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.objectViewActionFirstButton).performClick() }
        val bar = screen.findViewById<View>(R.id.selectObjectsView)
        // The bar shows only once something is selected, so its visibility confirms that the taps
        // took effect.
        waitUntil(what = "the selection bar") { bar.visibility == View.VISIBLE }
        later()
        // The press opens a BottomSheetSelectorFragment, looked up below by its type.
        bar.button()!!.performClick()
        waitUntil(what = "the selection menu") { activity.find<BottomSheetSelectorFragment>()?.view != null }
        activity.find<BottomSheetSelectorFragment>()!!.clickText(activity.getString(R.string.shared_selected_objects))
        // The compare button is waited for as visible on the selected objects screen, since the
        // tab switches screens asynchronously after the menu choice.
        waitUntil(what = "the selected objects' compare button") {
            (activity.tabScreen as? SelectedObjectsFragment)?.view?.findViewById<View>(R.id.compareButton)?.visibility == View.VISIBLE
        }
        activity.tabScreen!!.click(R.id.compareButton)
        // The stand-in's cards of the two flats selected (7001 and 7002), side by side with their prices.
        waitUntil(what = "the two flats compared") {
            (activity.tabScreen as? CompareObjectsFragment)?.view?.findViewById<View>(R.id.objectCompare)
                ?.takeIf { it.isShown }?.texts().orEmpty().containsAll(listOf("7,500,000 ₽", "5,200,000 ₽"))
        }
    }

    @Test
    fun aFlatUnselectedElsewhereWhileTheFirstCardShowsItLeavesTheOtherTwoCompared() {
        val activity = AppStart.signIn("agent")
        // A colleague's flat (501, 8,200,000 ₽) is selected from her objects in the menu tab, as the third of the selection.
        activity.openMenu().click(R.id.phoneBook)
        waitUntil(what = "the favourites") {
            (activity.tabScreen as? PhoneBookFragment)?.view?.texts().orEmpty().contains("Irina Manager")
        }
        activity.tabScreen!!.clickText("Irina Manager")
        waitUntil(what = "the colleague's card") {
            (activity.tabScreen as? SpecialistFragment)?.view?.texts().orEmpty().contains("Irina Manager")
        }
        // Her card leads to her objects, where the select tap waits for the flat's row.
        activity.tabScreen!!.click(R.id.realtorObjects)
        activity.tapColleaguesFlatSelect(501L)
        // Checked on the list's item data and not on the button, so the selection is recorded
        // before the tab changes.
        waitUntil(what = "the colleague's flat selected") { activity.colleaguesFlat(501L)?.isSelectObject == true }
        // Then the search's two flats (7001, 7002) in the objects tab, and their comparison.
        activity.clickTab(BottomTabs.ESTATES)
        waitUntil(what = "the search filter") { activity.tabScreen is SearchFilterFragment }
        // The same steps as the first test, which add the search's first two flats to the
        // selection.
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the object list") { activity.tabScreen is EstateListFragment }
        val screen = activity.tabScreen!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.estateList)
        waitUntil(what = "the second flat") { list.findViewHolderForAdapterPosition(1) != null }
        (0..1).forEach { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.objectViewActionFirstButton).performClick() }
        val bar = screen.findViewById<View>(R.id.selectObjectsView)
        waitUntil(what = "the selection bar") { bar.visibility == View.VISIBLE }
        later()
        bar.button()!!.performClick()
        waitUntil(what = "the selection menu") { activity.find<BottomSheetSelectorFragment>()?.view != null }
        activity.find<BottomSheetSelectorFragment>()!!.clickText(activity.getString(R.string.shared_selected_objects))
        waitUntil(what = "the selected objects' compare button") {
            (activity.tabScreen as? SelectedObjectsFragment)?.view?.findViewById<View>(R.id.compareButton)?.visibility == View.VISIBLE
        }
        activity.tabScreen!!.click(R.id.compareButton)
        // Read again on each call and null unless the comparison view is shown, so a comparison in
        // a tab not on screen does not satisfy a wait.
        val cards = { (activity.tabScreen as? CompareObjectsFragment)?.view?.findViewById<View>(R.id.objectCompare)?.takeIf { it.isShown } }
        waitUntil(what = "the flats compared") { cards()?.texts().orEmpty().containsAll(listOf("7,500,000 ₽", "5,200,000 ₽")) }
        // The first card is swiped to the last of the three compared (7001, 7002, 501): the colleague's flat.
        val firstCard = cards()!!.findViewById<View>(R.id.objectCompareFirstCard)
        // Without animation, so the page changes at once and the wait below can check that card's
        // price.
        firstCard.findViewById<ViewPager2>(R.id.cardObjectComparePhotosPager).setCurrentItem(3, false)
        waitUntil(what = "the first card on the colleague's flat") { "8,200,000 ₽" in firstCard.texts() }
        // The colleague's flat is unselected from her objects, in the menu tab, while the comparison stays open in the objects tab.
        activity.clickTab(BottomTabs.MENU)
        // The same select button pressed again, which takes the flat back out of the selection
        // while the comparison stays open.
        activity.tapColleaguesFlatSelect(501L)
        activity.clickTab(BottomTabs.ESTATES)
        // The comparison goes on with the two flats left: its cards count 2, and none shows the unselected flat.
        val ofTwo = (1..2).map { activity.getString(R.string.shared_x_objects_from_x, "$it", "2") }
        // Passes once a count of two shows, a price of the search's flats still shows and the
        // colleague's flat's price is gone.
        waitUntil(what = "the two flats left compared") {
            cards()?.texts().orEmpty().let { shown ->
                shown.any { it in ofTwo } && "5,200,000 ₽" in shown && "8,200,000 ₽" !in shown
            }
        }
    }

    @Test
    fun twoGaragesComparedShowEachLengthAndWidthInItsOwnRow() {
        // getCharacteristics is checked directly, without any screen, on two garages that differ
        // only in id, length and width.
        val app = RuntimeEnvironment.getApplication()
        // Every other text field is left empty and photo is null, so only length and width tell
        // the two garages apart.
        fun garage(id: Long, length: String, width: String) = ObjectCompareUi(
            id = id, objectClass = ObjectClass.GARAGES, type = "", status = "", address = "", yearConstruct = "", floors = "",
            area = "", landSquare = "", areaKitchen = "", areaBalcony = "", rooms = "", balcony = "", ceilingHeight = "",
            photo = null, price = "", line = "", placement = "", entranceCount = "", hasRenter = "", keep = "", wall = "",
            series = "", newcomplexName = "", hasHeating = "", gas = "", waterline = "", sewerage = "", distanceToCenter = "",
            garageLength = length, garageHeight = "", garageWidth = width, isLand = false, isCompare = true
        )
        // The pair's first garage gives an item's first value and its second garage the second, as
        // the assertions below check.
        val rows = (garage(1, "6 m", "3 m") to garage(2, "7 m", "4 m"))
            .getCharacteristics(isDiff = false, resource = ResourceManager(app), isSecondItem = true).filterIsInstance<ObjectCompareItem>()
        val length = app.getString(R.string.objects_garage_length)
        val width = app.getString(R.string.objects_garage_width)
        // single fails if the name is in no row or in more than one, so each dimension must have
        // exactly one row with both garages' values.
        assertEquals(ObjectCompareItem(length, "6 m", "7 m"), rows.single { it.name == length })
        assertEquals(ObjectCompareItem(width, "3 m", "4 m"), rows.single { it.name == width })
    }

    /** The flat [id] in the colleague's objects shown in the current tab. */
    private fun RootActivity.colleaguesFlat(id: Long): EstatePreviewUi? =
        ((tabScreen as? RealtorObjectsFragment)?.view?.findViewById<RecyclerView>(R.id.list)?.adapter as? PaginationAdapter)
            ?.getItems()?.filterIsInstance<EstatePreviewUi>()?.firstOrNull { it.id == id }

    /** Taps the select button of the flat [id] in the colleague's objects shown in the current tab, once its row shows. */
    private fun RootActivity.tapColleaguesFlatSelect(id: Long) {
        var row: View? = null
        waitUntil(what = "the colleague's flat $id") {
            val list = (tabScreen as? RealtorObjectsFragment)?.view?.findViewById<RecyclerView>(R.id.list)
            // The position is -1 when the tab has no colleague's list, the list has no adapter or
            // the flat is not loaded, and the wait then keeps polling.
            val position = (list?.adapter as? PaginationAdapter)?.getItems()?.indexOfFirst { (it as? EstatePreviewUi)?.id == id } ?: -1
            // Scrolls first so that a flat further down gets a view holder; the lookup can still
            // be null until the next layout, which makes the wait retry.
            if (position >= 0) list!!.scrollToPosition(position)
            row = if (position >= 0) list!!.findViewHolderForAdapterPosition(position)?.itemView else null
            row != null
        }
        later()
        // The row captured by the last passing poll; its first action button is the select toggle.
        row!!.findViewById<View>(R.id.objectViewActionFirstButton).performClick()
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
