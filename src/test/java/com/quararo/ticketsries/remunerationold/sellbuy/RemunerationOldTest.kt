package com.quararo.ticketsries.remunerationold.sellbuy

import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailedold.openOldCard
import com.quararo.ticketsries.detailedold.views
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The reward of an old sale ticket (a user whose city is not a space city), opened from its card: the deal's form, the
 * documents the deal needs and the deal's status, as the backend holds them.
 * x86 only: the start opens the ObjectBox store.
 */
@RunWith(RobolectricTestRunner::class)
class RemunerationOldTest {

    @Test
    fun theCardsRewardShowsTheDealsFormAndStatus() {
        val activity = AppStart.signIn("oldagent")
        val card = openOldCard(activity, 5001, "Ivanov Ivan")
        val reward = activity.getString(R.string.shared_reward)
        waitUntil(what = "the card's reward") { views(card.requireView()).any { it.hasOnClickListeners() && reward in it.texts() } }
        later()
        views(card.requireView()).last { it.hasOnClickListeners() && reward in it.texts() }.performClick()
        // The mentor the form names, the document the deal needs and the deal's status.
        waitUntil(what = "the reward's form, documents and status") {
            (activity.tabScreen as? RemunerationFragment)?.view?.texts().orEmpty().let { texts ->
                texts.any { "Petrov Sergey" in it } && texts.containsAll(listOf("Contract of sale", "Deal in preparation"))
            }
        }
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
