/*
 * Signs in, runs a search from the search filter and waits for the actions-menu training over the
 * results, recognised by its hint text; tapping its submit button must remove that fragment. The
 * training is looked up with find at each poll, so a null result is what proves it has closed. The
 * backend runs once for the class and finish ends the app after the test.
 */
package com.mirarel.features.training

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.searchfilter.SearchFilterFragment
import com.mirarel.features.training.actionslisttrainig.ActionsMenuTrainingFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The actions-menu training that a space city's user first sees over the objects that the search lists. */
@RunWith(RobolectricTestRunner::class)
class TrainingTest {

    @Test
    fun theFirstObjectListShowsTheActionsMenuTrainingUntilItIsSubmitted() {
        val activity = AppStart.signIn()
        waitUntil(what = "the search filter") { activity.tabScreen is SearchFilterFragment }
        // The search button starts the search whose result list the training is shown over.
        activity.tabScreen!!.requireView().findViewById<View>(R.id.searchButton).performClick()
        val hint = activity.getString(R.string.training_tap_and_hold_for_menu)
        waitUntil(what = "the training") { activity.find<ActionsMenuTrainingFragment>()?.view?.texts()?.contains(hint) == true }
        activity.find<ActionsMenuTrainingFragment>()!!.click(R.id.trainingSubmit)
        waitUntil(what = "the training to close") { activity.find<ActionsMenuTrainingFragment>() == null }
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
