package com.veltario.objectsui.featureslist.newcomplex

import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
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

    @Test
    fun theComplexsFeaturesAreCardsAndACardOpensItsDescription() {
        val activity = AppStart.signIn()
        waitUntil(what = "the objects tab") { activity.tabScreen is HasInjector }
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
            .forward(Screens.NewComplexFeaturesListScreen(11))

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

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend()

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
