package com.quararo.mortgageui.economycalculator

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.mirarel.AppStart
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.R
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.mortgageui.MortgageNavigator
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import toothpick.Toothpick
import java.text.NumberFormat

/** The mortgage economy calculator, opened as a mortgage program opens it: a larger monthly payment shortens the term. */
@RunWith(RobolectricTestRunner::class)
class EconomyCalculatorTest {

    @Test
    fun aLargerMonthlyPaymentShortensTheTermAndShowsTheSaving() {
        val activity = AppStart.signIn("oldagent")
        // 12 % a year on the default credit of 1,400,000 over 20 years, paying 20,000 a month.
        Toothpick.openScope("MAIN_ACTIVITY_SCOPE").getInstance(MortgageNavigator::class.java)
            .forwardToEconomyCalculator(12f, 88L, 20000f)
        waitUntil(what = "the calculator") { (activity.tabScreen as? EconomyCalculatorFragment)?.view?.texts()?.contains("20") == true }
        val view = activity.tabScreen!!.requireView()
        val field = view.findViewById<View>(R.id.monthlyPaymentLabel).findViewById<EditText>(R.id.textFieldEditText)
        field.setText("30000")
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // 30,000 a month repays it in 64 months (5 years) with 520,000 overpaid.
        waitUntil(what = "the new term") { "5" in view.texts() }
        assertTrue(view.texts().toString(), NumberFormat.getNumberInstance().format(520_000) in view.texts())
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
