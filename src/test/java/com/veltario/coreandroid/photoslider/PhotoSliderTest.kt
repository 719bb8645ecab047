/*
 * Walks from a house's flat list to a flat's card and then to the photo slider under Robolectric.
 * The test checks that the tapped photo finishes loading there. Navigation starts from the objects
 * tab's own ObjectsNavigator, so it skips the search screens. Each step polls with waitUntil,
 * because screens, lists and images arrive asynchronously from the backend started for the class.
 */
package com.veltario.coreandroid.photoslider

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import client.veltario.com.android.toothpick.injector.HasInjector
import com.core.models.data.flat.list.FlatListByNewHouse
import com.mirarel.AppStart
import com.mirarel.AppStart.all
import com.mirarel.AppStart.later
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.detailedflat.DetailedFlatFragment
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

/**
 * The photo slider, as a flat's card of a space city opens it (x86 only: the start opens ObjectBox): the flat's
 * photo tapped on its card shows in the slider, loaded from the backend.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoSliderTest {

    @Test
    fun aFlatsPhotoTappedOnItsCardShowsInTheSlider() {
        val activity = AppStart.signIn()
        // The objects tab must be showing and must expose its injector before its navigator can be
        // fetched from its scope.
        waitUntil(what = "the objects tab") { activity.tabScreen is HasInjector }
        (activity.tabScreen as HasInjector).injector.scope.getInstance(ObjectsNavigator::class.java)
            .forwardToFlatsListNewComplexScreen(FlatListByNewHouse(111, "Tower A", false))
        var cards = emptyList<CardFlatSmallView>()
        waitUntil(what = "the house's flats") {
            val list = (activity.tabScreen as? FlatListFragment)?.view?.findViewById<RecyclerView>(R.id.flatsList)
            // Only the card views the list has laid out so far are collected. The list is searched
            // again on each poll until both of the house's flats are shown.
            cards = list?.let { (0 until it.childCount).map(it::getChildAt) }.orEmpty().filterIsInstance<CardFlatSmallView>()
            cards.size == 2
        }
        later()
        // The cheaper flat of Tower A, whose one photo is its plan.
        cards.first().performClick()
        var photos: ViewPager? = null
        waitUntil(what = "the flat's card with its photo") {
            photos = (activity.tabScreen as? DetailedFlatFragment)?.view?.findViewById(R.id.cardObjectHeaderViewPager)
            (photos?.childCount ?: 0) > 0
        }
        later()
        // Tapping the first header page is what opens the slider on that photo.
        photos!!.getChildAt(0).performClick()
        waitUntil(what = "the photo loaded in the slider") {
            // Only a slider fragment whose view exists counts, so one still being created or torn
            // down is skipped.
            val slider = activity.supportFragmentManager.all().filterIsInstance<PhotoSliderFragment>().firstOrNull { it.view != null }
            val pager = slider?.view?.findViewById<ViewPager>(R.id.viewPager)
            // The adapter must hold exactly one page, the flat's single photo, before that page is
            // inspected.
            val page = pager?.takeIf { it.adapter?.count == 1 }?.getChildAt(0)
            // Loaded: the page's loader and its error text are gone, its photo shown.
            page != null && page.findViewById<View>(R.id.photoSliderLoader).visibility == View.GONE &&
                page.findViewById<View>(R.id.photoSliderErrorText).visibility == View.GONE &&
                page.findViewById<ImageView>(R.id.photoSliderImageView).drawable != null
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
