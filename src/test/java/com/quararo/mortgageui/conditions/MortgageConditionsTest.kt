package com.quararo.mortgageui.conditions

import com.core.models.data.mortgage.program.ConditionsSimpleView
import com.core.models.data.mortgage.program.InteresRatesSimpleView
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.mortgageui.MortgageNavigator
import com.quararo.mortgageui.conditions.interesrates.MortgageInteresRatesFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import toothpick.Toothpick

/** A mortgage program's conditions and interest rates, opened as the program screen opens them through MortgageNavigator. */
@RunWith(RobolectricTestRunner::class)
class MortgageConditionsTest {

    private val navigator get() = Toothpick.openScope("MAIN_ACTIVITY_SCOPE").getInstance(MortgageNavigator::class.java)

    @Test
    fun theConditionsListShowsEachCondition() {
        val activity = AppStart.signIn("oldagent")
        navigator.forwardToMortgageConditionsList(
            "Program conditions", listOf(ConditionsSimpleView("Borrower age", "21 to 65"), ConditionsSimpleView("Income proof", "2-NDFL"))
        )
        waitUntil(what = "the conditions") {
            (activity.tabScreen as? MortgageConditionsListFragment)?.view?.texts()
                ?.containsAll(listOf("Program conditions", "Borrower age", "21 to 65", "Income proof", "2-NDFL")) == true
        }
    }

    @Test
    fun theInterestRatesShowEachRate() {
        val activity = AppStart.signIn("oldagent")
        navigator.forwardToInterestRates("Interest rates", listOf(InteresRatesSimpleView("from 15 %", "up to 30 years", "9.5 %", "8.9 %")))
        waitUntil(what = "the rates") {
            (activity.tabScreen as? MortgageInteresRatesFragment)?.view?.texts()
                ?.containsAll(listOf("from 15 %", "up to 30 years", "9.5 %", "8.9 %")) == true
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
