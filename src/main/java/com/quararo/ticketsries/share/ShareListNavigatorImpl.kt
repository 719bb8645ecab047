/*
 * Opens the document-type selector as a dialog when a ticket with documents is clicked.
 */
package com.quararo.ticketsries.share

import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.resultlisteners.ResultRegistrar
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.ticketsries.navigation.TicketsListNavigator
import com.fenritro.selector.simpleselector.SimpleSelectorItem
import com.fenritro.selector.simpleselector.SimpleSelectorScreen

internal class ShareListNavigatorImpl(
    private val dialogRouter: DialogRouter,
) : TicketsListNavigator {

    override fun onTicketWithDocumentsClick(id: Long, resultListener: ResultListener) {
        // The result code comes from the registrar for resultListener, and
        // ShareDocumentConfiguration.sendResult broadcasts under that code, so the chosen type id
        // reaches this listener. The params class is fully qualified because this package has its
        // own ShareDocumentParams.
        dialogRouter.forward(
            SimpleSelectorScreen(
                com.quararo.ticketsries.selectors.sharedocuments.ShareDocumentParams(
                    id,
                    SimpleSelectorItem(text = ""),
                    ResultRegistrar.getResultCodeByListener(resultListener)
                )
            )
        )
    }
}
