/*
 * Tests the old reward screens against the backend started for user oldagent. openReward signs in,
 * opens a ticket's old card and clicks its reward; the tests then wait for a sign that the
 * RemunerationFragment on the tab has loaded, and some click one of its rows. The sub-forms those
 * rows open (another agency's sale, mortgage, developer's deal, trade data) are found among the
 * shown fragments, while the reward itself is read from the tab screen. Where a test calls a
 * lambda such as reward, form or members, each call finds the views afresh.
 */
package com.quararo.ticketsries.remunerationold.sellbuy

import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.pickInSelector
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailedold.openOldCard
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.remunerationold.sellbuy.dealwithdeveloper.DealWithDeveloperFragment
import com.quararo.ticketsries.remunerationold.sellbuy.mortgage.MortgageFragment
import com.quararo.ticketsries.remunerationold.sellbuy.tradedata.TradeDataFragment
import com.quararo.ticketsries.remunerationold.sellbuy.withanotheran.JointWithAnotherANFragment
import com.mirarel.features.root.RootActivity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veltario.uikit.text.field.TextFieldView
import org.junit.After
import org.junit.Assert.assertEquals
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

    /** Opens the reward of ticket [id] of [client] (Ivanov Ivan's sale by default) from its old card. */
    private fun openReward(id: Long = 5001, client: String = "Ivanov Ivan"): RootActivity {
        val activity = AppStart.signIn("oldagent")
        val card = openOldCard(activity, id, client)
        val reward = activity.getString(R.string.shared_reward)
        // Any clickable view whose texts hold the reward label counts; if there are several, the
        // click below goes to the last one in views' order.
        waitUntil(what = "the card's reward") { views(card.requireView()).any { it.hasOnClickListeners() && reward in it.texts() } }
        later()
        views(card.requireView()).last { it.hasOnClickListeners() && reward in it.texts() }.performClick()
        // Returns without waiting for the reward screen, so each caller waits for its own sign of
        // it.
        return activity
    }

    @Test
    fun theCardsRewardShowsTheDealsFormAndStatus() {
        // The mentor's name only has to be part of some text, while containsAll needs "Contract of
        // sale" and "Deal in preparation" as whole texts.
        val activity = openReward()
        // The mentor the form names, the document the deal needs and the deal's status.
        waitUntil(what = "the reward's form, documents and status") {
            (activity.tabScreen as? RemunerationFragment)?.view?.texts().orEmpty().let { texts ->
                texts.any { "Petrov Sergey" in it } && texts.containsAll(listOf("Contract of sale", "Deal in preparation"))
            }
        }
    }

    @Test
    fun aSalesDealWithAnotherAgencyOpensItsSaleForm() {
        val activity = openReward()
        // The mentor's name is the sign that the form has loaded before its jointWithAnotherAN row
        // is clicked.
        waitUntil(what = "the reward's form") { (activity.tabScreen as? RemunerationFragment)?.view?.texts().orEmpty().any { "Petrov Sergey" in it } }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.jointWithAnotherAN).performClick()
        waitUntil(what = "the other agency's sale form") {
            // singleOrNull makes zero or two such fragments count as not shown yet.
            activity.shownFragments().filterIsInstance<JointWithAnotherANFragment>().singleOrNull()?.view?.findViewById<View>(R.id.saleLinear)?.isShown == true
        }
    }

    @Test
    fun aSaleWithAnotherAgencySavedIsReadBackAndItsDealOpens() {
        val activity = openReward()
        val reward = { (activity.tabScreen as? RemunerationFragment)?.view }
        waitUntil(what = "the reward's form") { reward()?.texts().orEmpty().any { "Petrov Sergey" in it } }
        later()
        reward()!!.findViewById<View>(R.id.jointWithAnotherAN).performClick()
        // Returns null once the sale form is no longer among the shown fragments, which the wait
        // after saving relies on.
        val form = { activity.shownFragments().filterIsInstance<JointWithAnotherANFragment>().singleOrNull()?.view }
        waitUntil(what = "the other agency's sale form") { form()?.findViewById<View>(R.id.saleLinear)?.isShown == true }
        later()
        form()!!.findViewById<View>(R.id.agency).performClick()
        // Picks the agency in the selector that the agency row opened; the wait below then needs
        // that name in the row's texts.
        pickInSelector(activity, "Nevsky Realty")
        waitUntil(what = "the agency picked") { form()?.findViewById<View>(R.id.agency)?.texts().orEmpty().contains("Nevsky Realty") }
        form()!!.findViewById<TextFieldView>(R.id.fullName).setText("Smirnov Oleg")
        form()!!.findViewById<TextFieldView>(R.id.buyerPhone).setText("+79110000402")
        later()
        form()!!.findViewById<View>(R.id.save).performClick()
        // The reward reads the saved agency back; its deal then opens: the status tells it and the button is gone.
        waitUntil(what = "the saved agency") {
            // Both must hold: the sale form has closed, and the reward's row shows the agency it
            // read back.
            form() == null && reward()?.findViewById<View>(R.id.jointWithAnotherAN)?.texts().orEmpty().contains("Nevsky Realty")
        }
        later()
        reward()!!.findViewById<View>(R.id.save).performClick()
        waitUntil(what = "the deal opened") {
            // With the safe calls, a missing view gives null, not false, so this needs the save
            // button present but hidden, and the status texts must hold the ticket_creating
            // string.
            reward()?.findViewById<View>(R.id.save)?.isShown == false &&
                reward()?.findViewById<View>(R.id.status)?.texts().orEmpty().contains(activity.getString(R.string.ticket_creating))
        }
    }

    @Test
    fun aPurchasesMortgageOpensItsMortgageForm() {
        // Ticket 5002 is a purchase; "Deal in preparation" must be a whole text of the tab screen
        // before the mortgage row is clicked.
        val activity = openReward(5002, "Petrova Anna")
        waitUntil(what = "the purchase's reward") { (activity.tabScreen as? RemunerationFragment)?.view?.texts().orEmpty().contains("Deal in preparation") }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.mortgage).performClick()
        waitUntil(what = "the mortgage form") {
            activity.shownFragments().filterIsInstance<MortgageFragment>().singleOrNull()?.view?.findViewById<View>(R.id.contentScroll)?.isShown == true
        }
    }

    @Test
    fun aCottagePurchasesDealWithTheDeveloperOpensItsForm() {
        // Same steps as the mortgage test, for ticket 5014 and the with_developer row.
        val activity = openReward(5014, "Fedorov Gleb")
        waitUntil(what = "the purchase's reward") { (activity.tabScreen as? RemunerationFragment)?.view?.texts().orEmpty().contains("Deal in preparation") }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.with_developer).performClick()
        waitUntil(what = "the developer's deal form") {
            activity.shownFragments().filterIsInstance<DealWithDeveloperFragment>().singleOrNull()?.view?.findViewById<View>(R.id.contentScroll)?.isShown == true
        }
    }

    /** The trade data form, while it is shown. */
    private fun RootActivity.tradeDataForm(): View? = shownFragments().filterIsInstance<TradeDataFragment>().singleOrNull()?.view

    /** Opens the builder's trade data form of Gusev Ilya's new house purchase (ticket 5015) from its reward. */
    private fun openTradeData(): RootActivity {
        val activity = openReward(5015, "Gusev Ilya")
        waitUntil(what = "the purchase's reward") { (activity.tabScreen as? RemunerationFragment)?.view?.texts().orEmpty().contains("Deal in preparation") }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.tradeData).performClick()
        // The form counts as open once its contentScroll is shown.
        waitUntil(what = "the builder's trade data form") { activity.tradeDataForm()?.findViewById<View>(R.id.contentScroll)?.isShown == true }
        return activity
    }

    @Test
    fun aNewHousePurchasesTradeDataOpensItsForm() {
        openTradeData()
    }

    @Test
    fun clearingTheTradeDataDropsAnAddedMembersFieldAndTypingInTheFieldLeftGoesToTheClient() {
        val activity = openTradeData()
        val form = { activity.tradeDataForm()!! }
        // The contract members' fields the form shows, the ticket's client first.
        val members = {
            form().findViewById<RecyclerView>(R.id.contractMembersRecycler).let { list ->
                (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextFieldView>(R.id.textFieldView) }
            }
        }
        // members lists only the fields of bound holders: a position with no laid-out holder gives
        // null, and mapNotNull drops it. The wait needs at least one such field.
        waitUntil(what = "the client's member field") { members().isNotEmpty() }
        // The count before adding, so the wait below needs exactly one more field: with 1 field,
        // it needs 2.
        val count = members().size
        form().findViewById<View>(R.id.addMember).performClick()
        waitUntil(what = "the added member's field") { members().size == count + 1 }
        members().last().setText("Guseva Olga")
        later()
        // The top bar's Clear.
        form().findViewById<ViewGroup>(R.id.topBarItemsContainer).getChildAt(0).performClick()
        later()
        // Typed into whichever field is last after Clear; the assert then needs exactly one field,
        // holding this text, so the added field must be gone.
        members().last().setText("Gusev Ilya Petrovich")
        later()
        assertEquals(listOf("Gusev Ilya Petrovich"), members().map { it.getText().toString() })
    }

    /**
     * AppStart.finish runs after each test, while the backend below is started once for the class
     * and stopped after its last test.
     */
    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
