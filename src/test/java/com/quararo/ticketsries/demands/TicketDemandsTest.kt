package com.quararo.ticketsries.demands

import androidx.recyclerview.widget.RecyclerView
import com.mirarel.AppStart
import com.mirarel.AppStart.shownFragments
import com.mirarel.AppStart.texts
import com.quararo.ticketsries.R
import com.quararo.ticketsries.detailed.openDemand
import com.veltario.uikit.cell.CellViewV2
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The demands (saved searches) of a buyer's ticket in a space city (user agent), opened from the ticket card. */
@RunWith(RobolectricTestRunner::class)
class TicketDemandsTest {

    @Test
    fun theCardsDemandsListTheTicketsDemandAndItOpensWithItsParametersAndObjectsCount() {
        val (activity, demand) = openDemand(5002)
        // The list showed the ticket's one demand (the other belongs to another ticket) and kept it for the demand's card,
        // which shows its search parameters.
        val list = activity.shownFragments().filterIsInstance<TicketDemandListFragment>().single().requireView()
            .findViewById<RecyclerView>(R.id.ticketDemandList)
        assertEquals(1, (0 until list.childCount).count { list.getChildAt(it) is CellViewV2 })
        val shown = demand.requireView().texts()
        assertTrue(shown.toString(), shown.any { "8,000,000" in it })
    }

    @After
    fun finish() = AppStart.finish()

    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = AppStart.startBackend("agent")

        @JvmStatic @AfterClass
        fun stopBackend() = AppStart.stopBackend()
    }
}
