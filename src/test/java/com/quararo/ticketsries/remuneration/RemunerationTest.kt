package com.quararo.ticketsries.remuneration

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailed.openCard
import com.quararo.ticketsries.detailedold.views
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The reward of a sale ticket of a space city (user agent), opened from the ticket card. */
@RunWith(RobolectricTestRunner::class)
class RemunerationTest {

    @Test
    fun theCardsRewardOpensTheDealsFormThatTheBackendsCheckLetsCreate() {
        val (activity, card) = openCard(5001)
        val reward = activity.getString(R.string.shared_reward)
        waitUntil(what = "the card's reward") { views(card.requireView()).any { it.hasOnClickListeners() && reward in it.texts() } }
        later()
        views(card.requireView()).last { it.hasOnClickListeners() && reward in it.texts() }.performClick()
        // The ticket's documents pass the backend's check, so the form can be sent once filled.
        waitUntil(what = "the reward's form") {
            (activity.tabScreen as? RemunerationFragment)?.view?.findViewById<View>(R.id.createButton)?.isEnabled == true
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
