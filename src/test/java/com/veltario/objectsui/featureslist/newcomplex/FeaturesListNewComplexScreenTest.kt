package com.veltario.objectsui.featureslist.newcomplex

import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.sheets.features.BottomSheetFeatureDialogFragment
import com.veltario.objectsui.R
import com.veltario.objectsui.Screens
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The features of a new complex of a space city, opened in the objects tab as the complex's card opens them (x86
 * only: the start opens ObjectBox): a card for each characteristic with a description or an image from the backend,
 * and a card opens its description.
 */
@RunWith(RobolectricTestRunner::class)
class FeaturesListNewComplexScreenTest {

    /** Signs in and opens complex 11's features in the objects tab, as the complex's card does. */
    private fun openFeatures() = AppStart.signIn().also { activity ->
        waitUntil(what = "the objects tab") { activity.tabScreen is HasInjector }
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
            .forward(Screens.NewComplexFeaturesListScreen(11))
    }

    @Test
    fun theComplexsFeaturesAreCardsAndACardOpensItsDescription() {
        val activity = openFeatures()

        var cards = emptyList<String>()
        waitUntil(what = "the features listed") {
            val list = (activity.tabScreen as? FeaturesListNewComplexFragment)?.view?.findViewById<RecyclerView>(R.id.recycler)
            cards = list?.texts().orEmpty().filter { text -> text.any(Char::isLetter) }
            cards.isNotEmpty()
        }
        // The complex's characteristics; the one with neither a description nor an image is left out.
        assertEquals(listOf("Closed yard", "Underground parking"), cards)

        val screen = activity.tabScreen as FeaturesListNewComplexFragment
        screen.requireView().clickText("Closed yard")
        waitUntil(what = "the feature's description") {
            screen.childFragmentManager.fragments.filterIsInstance<BottomSheetFeatureDialogFragment>().firstOrNull()
                ?.view?.texts().orEmpty().contains("A yard without cars, with a playground")
        }
    }

    @Test
    fun anOpenDescriptionIsShownOnceAfterTheActivityIsRecreated() {
        val activity = openFeatures()
        waitUntil(what = "the features listed") {
            (activity.tabScreen as? FeaturesListNewComplexFragment)?.view?.texts().orEmpty().contains("Closed yard")
        }
        val sheets = { screen: FeaturesListNewComplexFragment? ->
            screen?.childFragmentManager?.fragments.orEmpty().filterIsInstance<BottomSheetFeatureDialogFragment>()
        }
        (activity.tabScreen as FeaturesListNewComplexFragment).requireView().clickText("Closed yard")
        waitUntil(what = "the feature's description") { sheets(activity.tabScreen as FeaturesListNewComplexFragment).isNotEmpty() }

        activity.recreate()
        var screen: FeaturesListNewComplexFragment? = null
        waitUntil(what = "the recreated screen's description") {
            screen = AppStart.recreatedFrom(activity)?.tabScreen as? FeaturesListNewComplexFragment
            sheets(screen).any { it.view != null }
        }
        later()
        // The fragment manager restores the open sheet; the screen does not show it a second time.
        assertEquals(1, sheets(screen).size)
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
