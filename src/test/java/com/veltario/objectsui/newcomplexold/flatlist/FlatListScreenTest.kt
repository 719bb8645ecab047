package com.veltario.objectsui.newcomplexold.flatlist

import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.HasInjector
import com.core.models.data.flat.list.FlatListByNewHouse
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.newcomplex.flatlist.FlatListFragment
import com.veltario.objectsui.ObjectsNavigator
import com.veltario.objectsui.R
import com.veltario.uikit.cards.flatsmall.CardFlatSmallView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The flats of a new house, opened in the objects tab as the genplan's house button opens them for a user whose city
 * is not a space city (x86 only: the start opens ObjectBox): a card for each of the house's flats from the backend.
 */
@RunWith(RobolectricTestRunner::class)
class FlatListScreenTest {

    @Test
    fun theHousesFlatsAreListedCheapestFirst() {
        val activity = AppStart.signIn("oldagent")
        waitUntil(what = "the objects tab") { activity.tabScreen is HasInjector }
        (activity.tabScreen as HasInjector).injector.scope.getInstance(ObjectsNavigator::class.java)
            .forwardToFlatsListNewComplexScreen(FlatListByNewHouse(101, "House 1", false))

        var cards = emptyList<CardFlatSmallView>()
        waitUntil(what = "the house's flats") {
            val list = (activity.tabScreen as? FlatListFragment)?.view?.findViewById<RecyclerView>(R.id.flatsList)
            cards = list?.let { (0 until it.childCount).map(it::getChildAt) }.orEmpty().filterIsInstance<CardFlatSmallView>()
            cards.size == 2
        }
        // House 1's two flats (house 2's is left out), each with its house's name, the cheaper one first.
        assertEquals(listOf(true, true), cards.map { "House 1" in it.texts() })
        assertEquals(listOf(true, false), cards.map { card -> card.texts().any { "4" in it && "300" in it } })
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
