package com.veltario.objectsui.newcomplex.flatlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.HasInjector
import com.core.models.data.flat.list.FlatListByNewHouse
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.newcomplex.flatlist.FlatListFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import com.github.chrisbanes.photoview.PhotoView
import com.veltario.coreandroid.previewphoto.PreviewPhotoFragment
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
import org.robolectric.annotation.Config

/**
 * The flats of a new house of a space city, opened in the objects tab as the genplan's house button opens them
 * (x86 only: the start opens ObjectBox): a card for each of the house's flats from the backend's flats search; a
 * flat's plan on its card opens in the photo preview.
 */
@Config(qualifiers = "h1600dp") // a screen tall enough for the list's rows
@RunWith(RobolectricTestRunner::class)
class FlatListScreenTest {

    @Test
    fun theHousesFlatsAreListedCheapestFirst() {
        val activity = AppStart.signIn()
        waitUntil(what = "the objects tab") { activity.tabScreen is HasInjector }
        (activity.tabScreen as HasInjector).injector.scope.getInstance(ObjectsNavigator::class.java)
            .forwardToFlatsListNewComplexScreen(FlatListByNewHouse(111, "Tower A", false))

        var cards = emptyList<CardFlatSmallView>()
        waitUntil(what = "the house's flats") {
            val list = (activity.tabScreen as? FlatListFragment)?.view?.findViewById<RecyclerView>(R.id.flatsList)
            cards = list?.let { (0 until it.childCount).map(it::getChildAt) }.orEmpty().filterIsInstance<CardFlatSmallView>()
            cards.size == 2
        }
        // Tower A's two flats (Forest Hill's is left out), each with its house's name, the cheaper one (1 room) first.
        assertEquals(listOf(true, true), cards.map { "Tower A" in it.texts() })
        assertEquals(listOf(true, false), cards.map { card -> card.texts().any { "6" in it && "900" in it } })
    }

    @Test
    fun aFlatsPlanOpensInThePhotoPreview() {
        val activity = AppStart.signIn()
        waitUntil(what = "the objects tab") { activity.tabScreen is HasInjector }
        (activity.tabScreen as HasInjector).injector.scope.getInstance(ObjectsNavigator::class.java)
            .forwardToFlatsListNewComplexScreen(FlatListByNewHouse(111, "Tower A", false))
        var cards = emptyList<CardFlatSmallView>()
        waitUntil(what = "the house's flats") {
            val list = (activity.tabScreen as? FlatListFragment)?.view?.findViewById<RecyclerView>(R.id.flatsList)
            cards = list?.let { (0 until it.childCount).map(it::getChildAt) }.orEmpty().filterIsInstance<CardFlatSmallView>()
            cards.size == 2
        }
        // The cheaper flat's plan (its layout picture from the backend), tapped on its card.
        later()
        cards.first().findViewById<View>(R.id.cardFlatSmallLayout).performClick()
        var preview: PreviewPhotoFragment? = null
        waitUntil(what = "the plan shown in the preview") {
            preview = activity.supportFragmentManager.all().filterIsInstance<PreviewPhotoFragment>().firstOrNull { it.view != null }
            preview?.view?.findViewById<PhotoView>(R.id.photoView)?.let { it.visibility == View.VISIBLE && it.drawable != null } == true
        }
        preview!!.requireView().findViewById<View>(R.id.buttonClose).performClick()
        waitUntil(what = "the preview closed") { activity.supportFragmentManager.all().none { it is PreviewPhotoFragment } }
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
