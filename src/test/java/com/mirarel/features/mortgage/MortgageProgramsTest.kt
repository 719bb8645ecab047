package com.mirarel.features.mortgage

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.openMenu
import com.mirarel.features.mortgage.banklist.MortgageBankListFragment
import com.mirarel.features.mortgage.bankwithprograms.MortgageBankWithProgramsFragment
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.mortgageui.filter.BaseMortgageFilterFragment
import com.quararo.mortgageui.program.BaseMortgageProgramFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The mortgage programs that the mortgage filter shows: the banks lending its sum (with the monthly payments of typed
 * values), a bank's programs, a program; the filter's down payment capped at the cost.
 */
// A tall screen, so that the list lays out every bank (a bank's card is taller than the default screen's half).
@Config(qualifiers = "h1600dp")
@RunWith(RobolectricTestRunner::class)
class MortgageProgramsTest {

    /** The menu's mortgage calculator, then its "show programs" button, once the filter has counted the programs. */
    private fun openBanks(): RootActivity = AppStart.signIn().apply {
        openMenu().click(R.id.mortgageCalculator)
        val counts = resources.getQuantityString(R.plurals.plural_show_x_programs, 3, "3")
        waitUntil(what = "the filter's counts") {
            (tabScreen as? BaseMortgageFilterFragment)?.view?.texts().orEmpty().any { it.startsWith(counts) }
        }
        tabScreen!!.click(R.id.show_programs_button)
        waitUntil(what = "the banks") {
            (tabScreen as? MortgageBankListFragment)?.view?.texts().orEmpty().containsAll(listOf("First Bank", "City Savings"))
        }
    }

    /** Clicks the view [id] of the row of [tabScreen]'s list [listId] that shows [text]. */
    private fun RootActivity.clickRow(listId: Int, text: String, id: Int) {
        later()
        val list = tabScreen!!.requireView().findViewById<RecyclerView>(listId)
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in it.texts() }.findViewById<View>(id).performClick()
    }

    private fun openPrograms(): RootActivity = openBanks().apply {
        clickRow(R.id.mortgage_list, "City Savings", R.id.bankCard)
        waitUntil(what = "the bank's programs") {
            (tabScreen as? MortgageBankWithProgramsFragment)?.view?.texts().orEmpty().containsAll(listOf("Secondary", "Standard"))
        }
    }

    @Test
    fun theFilterShowsTheBanksThatLendItsSum() {
        val activity = openBanks()
        assertFalse("Premier Credit" in activity.tabScreen!!.requireView().texts())
    }

    @Test
    fun aBankShowsItsProgramsThatLendTheSum() {
        val activity = openPrograms()
        assertFalse("Family" in activity.tabScreen!!.requireView().texts())
    }

    @Test
    fun aProgramShowsItsConditions() {
        val activity = openPrograms()
        activity.clickRow(R.id.bankPrograms, "Secondary", R.id.mainContainer)
        waitUntil(what = "the program") { "Secondary" in (activity.tabScreen as? BaseMortgageProgramFragment)?.view?.texts().orEmpty() }
    }

    @Test
    fun aProgramInACityThatAllowsOnlineMortgageShowsTheOnlineMortgageBlock() {
        val activity = openPrograms()
        activity.clickRow(R.id.bankPrograms, "Secondary", R.id.mainContainer)
        val program = { activity.tabScreen as? BaseMortgageProgramFragment }
        waitUntil(what = "the program") { "Secondary" in program()?.view?.texts().orEmpty() }
        // The screen hides the block at first; the filter's city denies no action, so the block comes back once its denied actions are read.
        waitUntil(what = "the online mortgage block") {
            program()!!.requireView().findViewById<View>(R.id.mortgageOnlineBlock).visibility == View.VISIBLE
        }
    }

    /**
     * The menu's mortgage calculator with a cost of 12,600,000, a down payment of 3,100,000 and 17 years typed, then the
     * banks that lend the 9,500,000 left.
     */
    private fun openBanksForTypedValues(): RootActivity = AppStart.signIn().apply {
        openMenu().click(R.id.mortgageCalculator)
        waitUntil(what = "the filter") { tabScreen is BaseMortgageFilterFragment }
        later()
        listOf(R.id.mortgageFilterCost to "12600000", R.id.initialSum to "3100000", R.id.creditTerm to "17").forEach { (id, value) ->
            filterField(id).setText(value)
            later()
        }
        val counts = resources.getQuantityString(R.plurals.plural_show_x_programs, 3, "3") + " " +
            resources.getQuantityString(R.plurals.plurald_in_x_banks, 3, "3")
        waitUntil(what = "the filter's counts") { (tabScreen as? BaseMortgageFilterFragment)?.view?.texts().orEmpty().contains(counts) }
        tabScreen!!.click(R.id.show_programs_button)
        waitUntil(what = "the banks") { (tabScreen as? MortgageBankListFragment)?.view?.texts().orEmpty().contains("Premier Credit") }
    }

    private fun RootActivity.filterField(id: Int): EditText =
        tabScreen!!.requireView().findViewById<View>(id).findViewById(R.id.textFieldEditText)

    @Test
    fun theBanksShowTheMonthlyPaymentOfTheTypedSumInWholeRoubles() {
        val activity = openBanksForTypedValues()
        // First Bank's Family program, 5.5 % a year: 71,782.87 a month, in whole roubles.
        val texts = activity.tabScreen!!.requireView().texts()
        assertTrue(texts.toString(), texts.any { "71,783 " in it })
    }

    @Test
    fun aDownPaymentTypedAboveTheCostShowsTheCappedSumThatTheFilterUses() {
        val activity = AppStart.signIn().apply { openMenu().click(R.id.mortgageCalculator) }
        waitUntil(what = "the filter") { activity.tabScreen is BaseMortgageFilterFragment }
        later()
        activity.filterField(R.id.mortgageFilterCost).setText("12600000")
        later()
        activity.filterField(R.id.initialSum).setText("15000000")
        later()
        assertEquals(listOf("12,600,000", "0"), listOf(R.id.initialSum, R.id.creditSum).map { activity.filterField(it).text.toString() })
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
