package com.veltario.coreandroid.sheets.ticket.rewardtask

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.R as MaterialR
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.features.menu.MenuTab.clickText
import com.mirarel.features.menu.MenuTab.find
import com.mirarel.features.speciallist.SpecialistFragment
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailed.DetailedTicketFragment
import com.quararo.ticketsries.detailed.openCard
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.remuneration.openReward
import com.quararo.ticketsries.remuneration.pickRelatedTicket
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The reward task sheet of a ticket of a space city (user agent; x86 only: the start opens ObjectBox), as the ticket
 * card's reward opens it once the ticket has a reward task: the task's substatus and its specialist, whose card the
 * specialist tapped opens; and the new task of a reward sent from the ticket's form.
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

    @Test
    fun aRewardSentFromTheTicketsFormShowsItsNewTask() {
        val activity = openReward()
        pickRelatedTicket(activity, 5020, "Lebedev Oleg")
        // The deposit's date, down the form's list: the picker's day (today), confirmed.
        val deposit = activity.getString(R.string.reward_deposit)
        val form = activity.tabScreen!!.requireView()
        val field = { views(form).lastOrNull { it.hasOnClickListeners() && it.texts().any { text -> text.startsWith(deposit) } } }
        waitUntil(what = "the deposit's field") { field() != null || false.also { views(form).filterIsInstance<RecyclerView>().first().scrollBy(0, 300) } }
        later()
        field()!!.performClick()
        val picker = { activity.shownFragments().lastOrNull { it.view?.findViewById<View>(MaterialR.id.confirm_button) != null } }
        waitUntil(what = "the date picker") { picker() != null }
        later()
        picker()!!.requireView().findViewById<View>(MaterialR.id.confirm_button).performClick()
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.createButton).performClick()
        // The form closes; the card, loaded again, names its reward after the new task, whose sheet shows it.
        val task = activity.getString(R.string.ticket_creating)
        val card = { (activity.tabScreen as? DetailedTicketFragment)?.view }
        waitUntil(what = "the card's reward task") { card()?.let(::views).orEmpty().any { it.hasOnClickListeners() && task in it.texts() } }
        later()
        views(card()!!).last { it.hasOnClickListeners() && task in it.texts() }.performClick()
        waitUntil(what = "the new reward task's sheet") { activity.find<BottomSheetRewardTaskDialogFragment>()?.view?.texts().orEmpty().any { "9022" in it } }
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
