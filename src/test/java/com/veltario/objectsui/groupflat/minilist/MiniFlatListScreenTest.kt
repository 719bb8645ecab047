package com.veltario.objectsui.groupflat.minilist

import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.HasInjector
import com.core.models.data.flat.list.FlatListByNewHouse
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.newcomplex.flatlist.FlatListFragment
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.objectsui.ObjectsNavigator
import com.veltario.objectsui.R
import com.veltario.objectsui.Screens
import com.veltario.uikit.cards.flatsmall.CardFlatSmallView
import com.veltario.uikit.cell.CellViewV2
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The short list of some new-house flats, opened in the objects tab as a group of flats' "all" opens it with their
 * ids (x86 only: the start opens ObjectBox): a row for each of the flats that the flats list has stored, with its
 * floor and entrance.
 */
@RunWith(RobolectricTestRunner::class)
class MiniFlatListScreenTest {

    @Test
    fun theStoredFlatsOfTheIdsAreListed() {
        val activity = AppStart.signIn("oldagent")
        waitUntil(what = "the objects tab") { activity.tabScreen is HasInjector }
        val scope = (activity.tabScreen as HasInjector).injector.scope
        // The house's flats list loads the flats from the backend and stores them.
        scope.getInstance(ObjectsNavigator::class.java).forwardToFlatsListNewComplexScreen(FlatListByNewHouse(101, "House 1", false))
        waitUntil(what = "the house's flats") {
            val list = (activity.tabScreen as? FlatListFragment)?.view?.findViewById<RecyclerView>(R.id.flatsList)
            list?.let { (0 until it.childCount).map(it::getChildAt) }.orEmpty().filterIsInstance<CardFlatSmallView>().size == 2
        }

        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
            .forward(Screens.MiniFlatListScreen(arrayListOf(5001L), false))
        var rows = emptyList<CellViewV2>()
        waitUntil(what = "the flat's row") {
            val list = (activity.tabScreen as? MiniFlatListFragment)?.view?.findViewById<RecyclerView>(R.id.list)
            rows = list?.let { (0 until it.childCount).map(it::getChildAt) }.orEmpty().filterIsInstance<CellViewV2>()
            rows.isNotEmpty()
        }
        // Only the asked flat: on floor 3 of 17, entrance 1.
        assertTrue(rows.map { it.texts() }.toString(), rows.size == 1 && rows[0].texts().any { "3" in it && "17" in it })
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
