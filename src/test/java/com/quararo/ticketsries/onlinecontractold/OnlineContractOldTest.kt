package com.quararo.ticketsries.onlinecontractold

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backendstandin.FeaturesARoutes
import com.fenritro.selector.SelectorFragment
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailedold.openOldCard
import com.quararo.ticketsries.detailedold.views
import com.quararo.ticketsries.onlinecontractold.onlinecontract.OnlineContractFragment
import com.quararo.ticketsries.onlinecontractold.onlinecontract.section.OnlineContractSectionFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The old online contract of a ticket (a user whose city is not a space city), from its card while Remote Config shows
 * the card's online contract: the templates of the ticket's type, and the chosen one's form.
 * x86 only: the start opens the ObjectBox store.
 */
@RunWith(RobolectricTestRunner::class)
class OnlineContractOldTest {

    @Test
    fun theCardsOnlineContractOpensTheChosenTemplatesSections() {
        val activity = AppStart.signIn("oldagent")
        val card = openOldCard(activity, 5001, "Ivanov Ivan")
        val action = activity.getString(R.string.shared_online_contract)
        waitUntil(what = "the card's online contract") { views(card.requireView()).any { it.hasOnClickListeners() && action in it.texts() } }
        later()
        views(card.requireView()).last { it.hasOnClickListeners() && action in it.texts() }.performClick()
        // The sale's template (not the lease's); picking it opens its form with the sections to fill.
        var row: View? = null
        waitUntil(what = "the sale's template") {
            val list = activity.shownFragments().filterIsInstance<SelectorFragment>().lastOrNull()?.view?.findViewById<RecyclerView>(com.fenritro.R.id.recycler)
            row = list?.let { (0 until it.childCount).map(it::getChildAt) }?.firstOrNull { "Exclusive sale agreement" in it.texts() }
            row != null && list!!.let { (0 until it.childCount).none { i -> "Lease agreement" in it.getChildAt(i).texts() } }
        }
        later()
        row!!.performClick()
        waitUntil(what = "the contract's sections") {
            activity.shownFragments().filterIsInstance<OnlineContractFragment>().any {
                it.requireView().texts().let { texts -> "Exclusive sale agreement" in texts && texts.any { "Parties of the contract" in it } }
            }
        }
        // A section opens its questions.
        later()
        views(activity.shownFragments().filterIsInstance<OnlineContractFragment>().single().requireView())
            .last { it.hasOnClickListeners() && it.texts().any { text -> "Parties of the contract" in text } }.performClick()
        waitUntil(what = "the section's questions") {
            activity.shownFragments().filterIsInstance<OnlineContractSectionFragment>().singleOrNull()?.view?.texts().orEmpty().any { "Full name" in it }
        }
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        // The Application fetches Remote Config when it is created, before a test method runs.
        @JvmStatic @BeforeClass
        fun startBackend() {
            AppStart.startBackend("oldagent")
            FeaturesARoutes.remoteConfig.addProperty("show_online_contract_button", "true")
        }

        @JvmStatic @AfterClass
        fun stopBackend() {
            FeaturesARoutes.remoteConfig.remove("show_online_contract_button")
            AppStart.stopBackend()
        }
    }
}
