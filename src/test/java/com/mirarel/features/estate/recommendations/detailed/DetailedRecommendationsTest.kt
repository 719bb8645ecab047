package com.mirarel.features.estate.recommendations.detailed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.models.data.estate.WarningAd
import com.core.models.mnemonics.ads.AdsName
import com.core.models.mnemonics.estate.WarningLevel
import com.core.stuffs.resources.ResourceManager
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.featuresold.OldTabs.tabScreen
import com.mirarel.featuresold.estatelist.EstateListFragment
import com.mirarel.featuresold.searchfilter.SearchFilterFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The recommendations of an object whose ticket is at risk, opened from its row in the old objects list. */
@RunWith(RobolectricTestRunner::class)
class DetailedRecommendationsTest {

    @Test
    fun theRecommendationsButtonOfAFlatAtRiskListsWhatItLacks() {
        val activity = AppStart.signIn("oldagent")
        waitUntil(what = "the old search filter") { activity.tabScreen is SearchFilterFragment }
        waitUntil(what = "the objects' count") { activity.tabScreen!!.requireView().texts().any { it.startsWith("Show x objects ") } }
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        waitUntil(what = "the old objects list") { activity.tabScreen is EstateListFragment }
        // The flat on Nevsky (5003), whose ticket is at risk: its row shows the recommendations button.
        var button: ViewGroup? = null
        waitUntil(what = "the flat's recommendations button") {
            val list = activity.tabScreen!!.view?.findViewById<RecyclerView>(R.id.estateList)
            button = list?.let { (0 until it.childCount).map(it::getChildAt) }
                ?.map { it.findViewById<ViewGroup>(R.id.objectViewRecommendationsButton) }?.firstOrNull { it?.isShown == true && it.childCount > 0 }
            button != null
        }
        later()
        button!!.getChildAt(0).performClick()
        // The flat's layouts fall short of the two that its realtor window asks for.
        waitUntil(what = "the flat's recommendations") {
            (activity.tabScreen as? DetailedRecommendationsFragment)?.view?.findViewById<View>(R.id.recycler)?.texts().orEmpty()
                .contains(activity.getString(R.string.shared_layout))
        }
    }

    @Test
    fun anAdAtRiskWithDaysLeftIsTitledWithItsSiteAndTheDaysLeft() {
        // The stand-in's objects carry no ad warnings, so the ad's item is built as the screen builds it.
        val item = WarningAd("avito", AdsName.AVITO, isActive = true, daysToEnd = 3, warningLevel = WarningLevel.MAJOR)
            .toRecommendationItem(ResourceManager(RuntimeEnvironment.getApplication()))
        assertEquals("Avito Left x days 3", item!!.title)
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
