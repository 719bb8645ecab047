package com.mirarel.features.mortgage

import android.view.View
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
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The mortgage programs that the mortgage filter shows: the banks lending its sum, a bank's programs, a program. */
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

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend()

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
