package com.quararo.ticketsries.remunerationold.rentlease

import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.later
import com.mirarel.AppStart.texts
import com.mirarel.AppStart.waitUntil
import com.mirarel.featuresold.OldTabs.tabScreen
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailedold.openOldCard
import com.quararo.ticketsries.detailedold.views
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The reward of an old rent ticket (a user whose city is not a space city), opened from its card: the rent form as the
 * backend holds it and the documents the deal needs.
 * x86 only: the start opens the ObjectBox store.
 */
@RunWith(RobolectricTestRunner::class)
class RemunerationRentLeaseOldTest {

    @Test
    fun theRentCardsRewardShowsTheRentFormAndItsDocuments() {
        val activity = AppStart.signIn("oldagent")
        val card = openOldCard(activity, 5008, "Belova Nina")
        val reward = activity.getString(R.string.shared_reward)
        waitUntil(what = "the card's reward") { views(card.requireView()).any { it.hasOnClickListeners() && reward in it.texts() } }
        later()
        views(card.requireView()).last { it.hasOnClickListeners() && reward in it.texts() }.performClick()
        // The rental the backend holds; at the form's end, the document the deal needs.
        val form = { (activity.tabScreen as? RemunerationRentLeaseFragment)?.view }
        waitUntil(what = "the rent form") { form()?.texts().orEmpty().any { it.filter(Char::isDigit) == "40000" } }
        val list = form()!!.findViewById<RecyclerView>(R.id.recycler)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitUntil(what = "the deal's documents") { form()!!.texts().contains("Lease agreement") }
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
