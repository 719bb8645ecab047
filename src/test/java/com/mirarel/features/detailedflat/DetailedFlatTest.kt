package com.mirarel.features.detailedflat

import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.HasInjector
import com.core.models.data.flat.list.FlatListByNewHouse
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.newcomplex.flatlist.FlatListFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import com.veltario.objectsui.ObjectsNavigator
import com.veltario.uikit.cards.flatsmall.CardFlatSmallView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The card of a flat of a new house, opened from the house's flats, for a user in a space city. */
@RunWith(RobolectricTestRunner::class)
class DetailedFlatTest {

    @Test
    fun aFlatOfTheHouseOpensItsCard() {
        val activity = AppStart.signIn("agent")
        waitUntil(what = "the objects tab") { activity.tabScreen is HasInjector }
        // As the genplan's house button opens the house's flats.
        (activity.tabScreen as HasInjector).injector.scope.getInstance(ObjectsNavigator::class.java)
            .forwardToFlatsListNewComplexScreen(FlatListByNewHouse(111, "Tower A", false))
        var cards = emptyList<CardFlatSmallView>()
        waitUntil(what = "the house's flats") {
            val list = (activity.tabScreen as? FlatListFragment)?.view?.findViewById<RecyclerView>(R.id.flatsList)
            cards = list?.let { (0 until it.childCount).map(it::getChildAt) }.orEmpty().filterIsInstance<CardFlatSmallView>()
            cards.size == 2
        }
        later()
        cards.first().performClick()
        // The cheaper flat of Tower A: one room of 36 m² on the 4th of its 20 floors.
        waitUntil(what = "the flat's card") {
            (activity.tabScreen as? DetailedFlatFragment)?.view?.texts().orEmpty().containsAll(listOf("Tower A", "Square 36", "4/20"))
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
