package com.quararo.ticketsries.internaltickets.create.insurance

import android.view.View
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.quararo.ticketsries.R
import com.quararo.ticketsries.internaltickets.create.evaluation.openOldInternalTicketForm
import com.quararo.ticketsries.internaltickets.create.evaluation.pickBank
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An insurance ticket for the old ticket's mortgage (a buyer's ticket: the bank, of the user's city, is asked), created
 * from its internal tickets.
 * x86 only: the start opens the ObjectBox store.
 */
@RunWith(RobolectricTestRunner::class)
class CreateInsuranceTicketTest {

    @Test
    fun theOldInternalTicketsCreateSendsTheMortgageInsuranceTicketWithItsBank() {
        val activity = AppStart.signIn("oldagent")
        openOldInternalTicketForm(activity, activity.getString(R.string.shared_insurance))
        val form = { activity.shownFragments().filterIsInstance<CreateInsuranceTicketFragment>().singleOrNull()?.view }
        // The layout shows both the bank and the beneficiary until the loaded ticket's type leaves one of them.
        waitUntil(what = "the form's bank for a buyer's ticket") {
            form()?.let { it.findViewById<View>(R.id.bankView).isShown && !it.findViewById<View>(R.id.beneficiaryView).isShown } == true
        }
        pickBank(activity, form()!!.findViewById(R.id.bankView), "Neva Savings Bank")
        later()
        form()!!.findViewById<View>(R.id.createButton).performClick()
        val created = activity.getString(R.string.edit_creating_success)
        waitUntil(what = "the ticket created") {
            form() == null && activity.window.decorView.texts().contains(created)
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
