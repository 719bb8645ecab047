package com.veltario.coreandroid.sheets.ticket.rewardtask

import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.speciallist.SpecialistFragment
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

/**
 * The reward task sheet of a ticket of a space city (user agent; x86 only: the start opens ObjectBox), as the ticket
 * card's reward opens it once the ticket has a reward task: the task's substatus and its specialist, whose card the
 * specialist tapped opens.
 */
@RunWith(RobolectricTestRunner::class)
class RewardTaskSheetTest {

    @Test
    fun theTicketsRewardTaskShowsItsSpecialist() {
        val (activity, card) = openCard(5021)
        // With a reward task, the reward's action is named after the task (TicketSectionItem.Remuneration).
        val reward = activity.getString(R.string.ticket_creating)
        waitUntil(what = "the card's reward") { views(card.requireView()).any { it.hasOnClickListeners() && reward in it.texts() } }
        later()
        views(card.requireView()).last { it.hasOnClickListeners() && reward in it.texts() }.performClick()
        waitUntil(what = "the reward task's sheet") {
            activity.find<BottomSheetRewardTaskDialogFragment>()?.view?.texts().orEmpty().containsAll(listOf("Documents check", "Irina Manager"))
        }
        activity.find<BottomSheetRewardTaskDialogFragment>()!!.clickText("Irina Manager")
        waitUntil(what = "the specialist's card") { activity.tabScreen is SpecialistFragment && activity.find<BottomSheetRewardTaskDialogFragment>() == null }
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
