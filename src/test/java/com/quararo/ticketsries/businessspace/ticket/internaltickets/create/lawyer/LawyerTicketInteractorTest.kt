/*
 * Checks that LawyerTicketInteractor keeps lawyer ticket drafts per ticket id, with the form draft
 * and the actual cost draft stored and cleared apart. The test takes the interactor from the test
 * scope and puts three form drafts, two of them for ticket 1, plus one cost draft for ticket 1. It
 * then reads back both tickets and clears ticket 1's two drafts one at a time. The Toothpick reset
 * after each test drops that scope, so the next test builds its own.
 */
package com.quararo.ticketsries.businessspace.ticket.internaltickets.create.lawyer

import com.quararo.authorizationries.RiesTestScope
import com.quararo.ticketsries.dataspace.internal.lawyer.create.CreateLawyerTicket
import com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost.ActualCostData
import com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost.DiscountType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import toothpick.Toothpick

/** The drafts of the lawyer ticket form: kept per ticket, the form and its actual cost apart, until cleared. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LawyerTicketInteractorTest {

    /**
     * Toothpick.reset closes every scope after each test, so the next RiesTestScope.open() builds
     * its instances anew rather than reusing this interactor and its drafts.
     */
    @After
    fun tearDown() = Toothpick.reset()

    /**
     * Only ticketId and comments vary and every other field is fixed, so the equality checks below
     * turn on those two values; they pass only if CreateLawyerTicket's equals compares contents.
     */
    private fun draft(ticketId: Long, comments: String) = CreateLawyerTicket(
        ticketId = ticketId, documents = null, readinessDate = null, readinessTime = null, counterTicketId = null,
        agency = null, actualCost = null, isOnlineContract = true, marital = null, commonProperty = null,
        sharedOwnership = null, replanning = null, advertising = null, comments = comments
    )

    @Test
    fun eachTicketKeepsItsOwnFormAndCostDraftsUntilEachIsCleared() {
        val interactor = RiesTestScope.open().getInstance(LawyerTicketInteractor::class.java)
        interactor.putLawyerStateToCache(draft(1, "first"))
        interactor.putLawyerStateToCache(draft(2, "second"))
        // A second put for ticket 1 replaces the first rather than adding to it: the read on
        // ticket 1 expects "first, edited".
        interactor.putLawyerStateToCache(draft(1, "first, edited"))
        // The cost draft takes its ticket id as a separate argument and is kept apart from the
        // form draft of the same ticket.
        interactor.putActualCostToCache(ActualCostData(buyerDiscount = DiscountType.VETERANS), 1)
        assertEquals(draft(1, "first, edited"), interactor.getLawyerState(1))
        assertEquals(draft(2, "second"), interactor.getLawyerState(2))
        assertEquals(DiscountType.VETERANS, interactor.getActualCostDraft(1)!!.buyerDiscount)
        // Ticket 2 got a form draft but no cost draft, so its cost read is null.
        assertNull(interactor.getActualCostDraft(2))
        // Clearing ticket 1's form draft leaves its cost draft in place, as the next two checks
        // show.
        interactor.clearLawyerDraft(1)
        assertNull(interactor.getLawyerState(1))
        assertEquals(DiscountType.VETERANS, interactor.getActualCostDraft(1)!!.buyerDiscount)
        interactor.clearActualCostDraft(1)
        assertNull(interactor.getActualCostDraft(1))
    }
}
