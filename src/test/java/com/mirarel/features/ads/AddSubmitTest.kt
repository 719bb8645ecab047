package com.mirarel.features.ads

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.ads.AdsTest.Companion.openAdverts
import com.mirarel.features.ads.addsubmiting.AddSubmitFragment
import com.mirarel.features.ads.adslist.AdsListFragment
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.features.menu.MenuTab.find
import com.veltario.coreandroid.sheets.selector.BottomSheetSelectorFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An object's advert submitted "with editing": its platform chosen, then its description, photos and cost, each a stage. */
@RunWith(RobolectricTestRunner::class)
class AddSubmitTest {

    @Test
    fun theSubmitWithEditingPlacesTheAdvertOnTheChosenPlatformOnly() {
        val activity = openAdverts()
        activity.find<AdsListFragment>()!!.click(R.id.submitBtn)
        waitUntil(what = "the ways to submit") { activity.find<BottomSheetSelectorFragment>()?.view != null }
        activity.find<BottomSheetSelectorFragment>()!!.clickText(activity.getString(R.string.ads_with_editing))
        // The platforms without an active advert of the ticket: the paid one (Cian) is chosen, the free one (Sutochno) is not.
        waitUntil(what = "the platforms to submit to") { activity.find<AddSubmitFragment>()?.view?.texts().orEmpty().containsAll(listOf("Cian", "Sutochno")) }
        val submit = activity.find<AddSubmitFragment>()!!
        submit.clickText("Cian")
        val next = { submit.requireView().findViewById<View>(R.id.continueBtn).let { it.isShown && it.isEnabled } }
        listOf(R.string.estate_add_submit_description, R.string.estate_add_submit_photos, R.string.estate_add_submit_cost).forEach { stage ->
            waitUntil(what = "the next stage's button") { next() }
            submit.click(R.id.continueBtn)
            waitUntil(what = "the stage ${activity.getString(stage)}") { activity.getString(stage) in submit.requireView().findViewById<View>(R.id.topBar).texts() }
        }
        waitUntil(what = "the submit button") { next() }
        submit.click(R.id.continueBtn)
        // The adverts behind, reloaded, hold the new one on Cian only.
        waitUntil(what = "the advert placed on the chosen platform") {
            activity.find<AdsListFragment>()!!.requireView().texts().let { "Cian" in it && "Sutochno" !in it }
        }
        // The submit closes itself once the advert is placed (the list's reload shows no dialog of its own that its exit would close).
        waitUntil(what = "the submit closed") { activity.find<AddSubmitFragment>() == null }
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
