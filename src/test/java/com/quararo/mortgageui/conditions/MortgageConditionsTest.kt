/*
 * Drives the app under Robolectric from sign-in, through the menu's mortgage calculator, the bank
 * "City Savings" and its program "Secondary", to one of the program's rows, then checks the screen
 * that row opens. Each test passes its row id to openProgramRow, which uses clickRow for the bank
 * list and the program list. The backend starts once for the class, and the app is finished after
 * each test, so each test signs in again.
 */
package com.quararo.mortgageui.conditions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.openMenu
import com.mirarel.features.root.RootActivity
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.mortgageui.bankwithprograms.BaseMortgageBankWithProgramsFragment
import com.quararo.mortgageui.conditions.interesrates.MortgageInteresRatesFragment
import com.quararo.mortgageui.economycalculator.EconomyCalculatorFragment
import com.quararo.mortgageui.filter.BaseMortgageFilterFragment
import com.quararo.mortgageui.program.BaseMortgageProgramFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A mortgage program's rows (the menu's mortgage calculator, a bank, its program): its conditions, interest rates and economy calculator. */
@Config(qualifiers = "h1600dp") // a screen tall enough for the program's rows
@RunWith(RobolectricTestRunner::class)
class MortgageConditionsTest {

    @Test
    fun theBorrowerRequirementsRowListsTheProgramsConditions() {
        val activity = openProgramRow(R.id.requirementToTheBorrowerRow)
        // The safe calls and "== true" keep the check false while the tab still shows another
        // screen or its view is not yet created. It passes only when all three condition strings
        // are among the list's texts.
        waitUntil(what = "the conditions") {
            (activity.tabScreen as? MortgageConditionsListFragment)?.view?.texts()?.containsAll(listOf(
                activity.getString(R.string.mortgage_condition_requirements_to_borrower),
                activity.getString(R.string.mortgage_condition_experience),
                activity.getString(R.string.mortgage_condition_surety)
            )) == true
        }
    }

    @Test
    fun theInterestRatesRowShowsTheProgramsRate() {
        val activity = openProgramRow(R.id.interestRatesRow)
        // The match is on a substring, so a text such as "9.40 %" passes too.
        waitUntil(what = "the rates") {
            (activity.tabScreen as? MortgageInteresRatesFragment)?.view?.texts()?.any { "9.4" in it } == true
        }
    }

    @Test
    fun theEconomyCalculatorRowOpensTheCalculator() {
        val activity = openProgramRow(R.id.economyCalculatorRow)
        // Checks only that the calculator fragment has a view, not what it shows.
        waitUntil(what = "the calculator") { (activity.tabScreen as? EconomyCalculatorFragment)?.view != null }
    }

    // The menu's mortgage calculator, its programs, the bank "City Savings", its program "Secondary"; clicks the row [id].
    private fun openProgramRow(id: Int): RootActivity = AppStart.signIn().apply {
        openMenu().click(R.id.mortgageCalculator)
        // Waits both for the button to be enabled and for a text that starts with the plural for 3
        // programs. startsWith also accepts the longer text that adds the bank count after it, as
        // the filter test builds it.
        waitUntil(what = "the filter's counts") {
            (tabScreen as? BaseMortgageFilterFragment)?.view?.findViewById<View>(R.id.show_programs_button)?.isEnabled == true &&
                tabScreen!!.requireView().texts().any { it.startsWith(resources.getQuantityString(R.plurals.plural_show_x_programs, 3, "3")) }
        }
        tabScreen!!.click(R.id.show_programs_button)
        clickRow(R.id.mortgage_list, "City Savings", R.id.bankCard)
        waitUntil(what = "the bank's programs") { tabScreen is BaseMortgageBankWithProgramsFragment }
        clickRow(R.id.bankPrograms, "Secondary", R.id.mainContainer)
        // Waits until the requested row is visible and "Secondary" is one whole text of the
        // screen, so the click cannot land on the previous program.
        waitUntil(what = "the program") {
            (tabScreen as? BaseMortgageProgramFragment)?.view?.findViewById<View>(id)?.visibility == View.VISIBLE &&
                "Secondary" in tabScreen!!.requireView().texts()
        }
        tabScreen!!.click(id)
    }

    // Waits for the row of [tabScreen]'s list [listId] that shows [text] and clicks its view [id].
    private fun RootActivity.clickRow(listId: Int, text: String, id: Int) {
        // A lambda rather than a value, so each call scans the list afresh. It looks only at the
        // RecyclerView's attached children, so the row must be laid out on screen; the tall-screen
        // qualifier on the class is what provides the room.
        val row = { tabScreen?.view?.findViewById<RecyclerView>(listId)?.let { list -> (0 until list.childCount).map(list::getChildAt) }?.firstOrNull { text in it.texts() } }
        waitUntil(what = "the row $text") { row() != null }
        later()
        row()!!.findViewById<View>(id).performClick()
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
