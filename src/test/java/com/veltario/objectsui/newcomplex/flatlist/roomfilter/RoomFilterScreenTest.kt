package com.veltario.objectsui.newcomplex.flatlist.roomfilter

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.HasInjector
import com.core.models.data.filter.Range
import com.core.models.data.flat.list.FlatListByNewComplex
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.features.newcomplex.flatlist.FlatListFragment
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.objectsui.ObjectsNavigator
import com.veltario.objectsui.R
import com.veltario.uikit.cards.flatsmall.CardFlatSmallView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The room filter of the flats of a new complex of a space city, as the list's filter icon opens it (x86 only: the
 * start opens ObjectBox): all but the first floor, applied with done, leaves the complex's flat on the first floor out
 * of the list.
 */
@RunWith(RobolectricTestRunner::class)
class RoomFilterScreenTest {

    /**
     * Opens the complex's 2-room flats and their room filter; returns the activity, the flats' cards and the filter.
     * With [searchPriceTo] the objects search holds that price "to" and the flats open as found by that search.
     */
    private fun openFilter(searchPriceTo: Long? = null) = AppStart.signIn().let { activity ->
        waitUntil(what = "the objects tab") { activity.tabScreen is HasInjector }
        val scope = (activity.tabScreen as HasInjector).injector.scope
        searchPriceTo?.let { to -> scope.getInstance(SearchFilterInteractor::class.java).run { newSearch(get().copy(price = Range(null, to))) } }
        scope.getInstance(ObjectsNavigator::class.java)
            .forwardToFlatsListNewComplexScreen(FlatListByNewComplex(11, 2, 1, "River Towers", searchPriceTo != null))
        val cards = {
            (activity.tabScreen as? FlatListFragment)?.view?.findViewById<RecyclerView>(R.id.flatsList)
                ?.let { list -> (0 until list.childCount).map(list::getChildAt) }.orEmpty().filterIsInstance<CardFlatSmallView>()
        }
        waitUntil(what = "the complex's two 2-room flats") { cards().size == 2 }
        later()
        activity.tabScreen!!.requireView().findViewById<ViewGroup>(R.id.topBarItemsContainer).getChildAt(0).performClick()

        var filter: RoomFilterFragment? = null
        waitUntil(what = "the room filter") {
            filter = activity.supportFragmentManager.all().filterIsInstance<RoomFilterFragment>().firstOrNull { it.view != null }
            filter != null
        }
        Triple(activity, cards, filter!!)
    }

    @Test
    fun allButTheFirstFloorLeavesTheFirstFloorsFlatOut() {
        val (_, cards, filter) = openFilter()
        waitUntil(what = "the filter's floor options") { RuntimeEnvironment.getApplication().getString(R.string.shared_all_but_first) in filter.requireView().texts() }
        filter.requireView().clickText(RuntimeEnvironment.getApplication().getString(R.string.shared_all_but_first))
        later()
        filter.requireView().findViewById<View>(R.id.doneAction).performClick()
        waitUntil(what = "the first floor's flat left out") { cards().size == 1 }
    }

    @Test
    fun aPriceUpToNineMillionLeavesTheDearerFlatOut() {
        val (_, cards, filter) = openFilter()
        setPriceTo(filter, "9000000")
        // 8,500,000 stays in, 9,800,000 is left out: the price is sent as typed, not a thousand times higher.
        waitUntil(what = "the dearer flat left out") { cards().size == 1 }
    }

    @Test
    fun theRoomFiltersLowerPriceToWinsOverTheSearchs() {
        val (_, cards, filter) = openFilter(searchPriceTo = 20_000_000)
        setPriceTo(filter, "9000000")
        // Up to 20,000,000 in the search and up to 9,000,000 here: 9,800,000 is left out.
        waitUntil(what = "the dearer flat left out") { cards().size == 1 }
    }

    /** Types [price] into the filter's price "to" and applies the filter with done. */
    private fun setPriceTo(filter: RoomFilterFragment, price: String) {
        // The price row, the first of the ranges (BaseFilterFactory): its second field is the price "to", in plain roubles as its
        // title (the catalogue's rouble) says.
        fun View.edits(): List<EditText> = (this as? EditText)?.let(::listOf)
            ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).edits() } }.orEmpty()
        val row = { filter.view?.findViewById<RecyclerView>(R.id.recycler)?.let { list -> (0 until list.childCount).map(list::getChildAt) }
            ?.firstOrNull { RuntimeEnvironment.getApplication().getString(R.string.shared_before) in it.texts() } }
        waitUntil(what = "the price row") { row() != null }
        row()!!.edits()[1].setText(price)
        later()
        filter.requireView().findViewById<View>(R.id.doneAction).performClick()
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
