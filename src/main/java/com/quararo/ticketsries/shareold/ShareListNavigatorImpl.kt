/*
 * Navigator for ticket lists in the share flow. Clicking a ticket that has documents opens a
 * simple selector screen through the dialog router.
 */
package com.quararo.ticketsries.shareold

import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.resultlisteners.ResultRegistrar
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.ticketsries.documentsold.sharedocuments.ShareDocumentParams
import com.quararo.ticketsries.navigation.TicketsListNavigator
import com.fenritro.selector.simpleselector.SimpleSelectorItem
import com.fenritro.selector.simpleselector.SimpleSelectorScreen

class ShareListNavigatorImpl(
    private val dialogRouter: DialogRouter
) : TicketsListNavigator {

    override fun onTicketWithDocumentsClick(ticketId: Long, resultListener: ResultListener) {
        // The listener itself is not passed on. ResultRegistrar turns it into a result code, and
        // only that code goes into ShareDocumentParams along with the ticket id.
        dialogRouter.forward(
            SimpleSelectorScreen(
                ShareDocumentParams(
                    ticketId,
                    SimpleSelectorItem(""),
                    ResultRegistrar.getResultCodeByListener(resultListener)
                )
            )
        )
    }
}
