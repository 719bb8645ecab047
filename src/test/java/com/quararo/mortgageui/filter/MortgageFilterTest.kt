package com.quararo.mortgageui.filter

import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.features.menu.MenuTab.click
import com.mirarel.features.menu.MenuTab.openMenu
import com.mirarel.featuresold.OldTabs.tabScreen
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The mortgage filter that the menu's mortgage calculator opens: the programs and banks that lend its default sum. */
@RunWith(RobolectricTestRunner::class)
class MortgageFilterTest {

    @Test
    fun theMenusMortgageCalculatorCountsTheProgramsAndBanksForTheFilter() {
        val activity = AppStart.signIn()
        activity.openMenu().click(R.id.mortgageCalculator)
        // The default filter: 140,000 over 20 years in the user's city; three programs of two banks lend that.
        val counts = activity.resources.getQuantityString(R.plurals.plural_show_x_programs, 3, "3") + " " +
            activity.resources.getQuantityString(R.plurals.plurald_in_x_banks, 2, "2")
        waitUntil(what = "the counts") { (activity.tabScreen as? BaseMortgageFilterFragment)?.view?.texts()?.contains(counts) == true }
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
