package com.quararo.ticketsries.mortgageticketold

import client.veltario.com.android.toothpick.injector.HasInjector
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.AppStart.later
import com.mirarel.features.bottomtabs.BottomTabs
import com.mirarel.featuresold.OldTabs.clickTab
import com.mirarel.featuresold.OldTabs.clickText
import com.mirarel.featuresold.OldTabs.findText
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.searchold.TicketsFragment
import com.quararo.ticketsries.tabsold.mortgage.MortgageTicketsFragment
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.navigation.TicketScreens
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.quararo.ticketsries.R
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The old mortgage ticket of a user whose city is not a space city, its bank programs and its matrix deal, opened through the tab's
 * router as the tickets list's mortgage page does. x86 only: the start opens the ObjectBox store.
 */
@RunWith(RobolectricTestRunner::class)
class MortgageTicketOldTest {

    @Test
    fun aBankOfTheMortgageTicketOpensItsProgram() {
        val activity = AppStart.signIn("oldagent")
        waitUntil(what = "the tab's screen") { activity.tabScreen is HasInjector }
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
            .forward(TicketScreens.MortgageTicketScreen(5007, true))
        // The ticket lists the banks its programs were sent to.
        waitUntil(what = "the mortgage ticket's banks") {
            (activity.tabScreen as? MortgageTicketFragment)?.view?.texts().orEmpty().any { "North Bank" in it }
        }
        later()
        // The bank's cell (its name follows a marker: the approved rate differs from the one asked).
        views(activity.tabScreen!!.requireView()).last { it.hasOnClickListeners() && it.texts().any { text -> "North Bank" in text } }
            .performClick()
        // The old ticket's program screen (an internal class of the bankprogram folder) tells the program.
        waitUntil(what = "the bank program") {
            activity.tabScreen?.takeIf { it.javaClass.name == "$PACKAGE.bankprogram.MortgageBankProgramFragment" }
                ?.view?.texts().orEmpty().any { "For families with children" in it }
        }
    }

    @Test
    fun theApprovedMatrixDealOpensItsProgramsByTarget() {
        val activity = AppStart.signIn("oldagent")
        waitUntil(what = "the tab's screen") { activity.tabScreen is HasInjector }
        (activity.tabScreen as HasInjector).injector.scope.getInstance(FragmentRouter::class.java)
            .forward(TicketScreens.MortgageTicketScreen(5007, true))
        waitUntil(what = "the mortgage ticket's matrix deal") {
            (activity.tabScreen as? MortgageTicketFragment)?.view?.findViewById<View>(R.id.matrixDealSber)?.hasOnClickListeners() == true
        }
        later()
        activity.tabScreen!!.requireView().findViewById<View>(R.id.matrixDealSber).performClick()
        // The matrix deal's screen lists its targets; a target opens to the programs the bank offers for it.
        val matrix = { activity.tabScreen?.takeIf { it.javaClass.name == "$PACKAGE.sbermatrixdealprogram.SberMatrixDealProgramFragment" }?.view }
        waitUntil(what = "the matrix deal's targets") { matrix()?.texts().orEmpty().contains("Flat purchase") }
        later()
        views(matrix()!!).last { it.hasOnClickListeners() && "Flat purchase" in it.texts() }.performClick()
        waitUntil(what = "the target's programs") { matrix()?.texts().orEmpty().containsAll(listOf("Family programme", "Standard programme")) }
    }

    @Test
    fun theApprovedMatrixDealSharesTheBanksLetterOfApproval() {
        val activity = AppStart.signIn("oldagent")
        // The tickets tab's last page, the mortgage one, lists the ticket; a tap opens it.
        activity.clickTab(BottomTabs.TICKETS)
        val tickets = { activity.tabScreen as? TicketsFragment }
        waitUntil(what = "the old tickets list") { tickets()?.view?.texts().orEmpty().any { "Ivanov Ivan" in it } }
        later()
        tickets()!!.requireView().findViewById<ViewGroup>(R.id.tabLayoutButtonsContainer).run { getChildAt(childCount - 1) }.performClick()
        val page = { tickets()?.childFragmentManager?.fragments?.firstOrNull { it is MortgageTicketsFragment && it.isResumed }?.view }
        waitUntil(what = "the mortgage page's ticket") { page()?.texts().orEmpty().any { "Volkova Maria" in it } }
        later()
        views(page()!!).last { it.hasOnClickListeners() && it.texts().any { text -> "Volkova Maria" in text } }.performClick()
        // The letter's cell, by the title it shows.
        val title = activity.getString(R.string.mortgage_ticket_letter_of_approval)
        waitUntil(what = "the letter of approval") { (activity.tabScreen as? MortgageTicketFragment)?.view?.findText(title)?.isShown == true }
        later()
        activity.tabScreen!!.requireView().clickText(title)
        // The link of the letter the ticket holds goes to the share chooser.
        @Suppress("DEPRECATION")
        waitUntil(what = "the letter's link shared") {
            shadowOf(activity).nextStartedActivity?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT)
                ?.endsWith("/7003/approval_letter.pdf") == true
        }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        private const val PACKAGE = "com.quararo.ticketsries.mortgageticketold"

        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("oldagent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
