/*
 * Opens the send-compilation screen through the dialog router when a ticket is clicked, passing
 * the ticket id and the injected selected object type.
 */
package com.quararo.ticketsries.compilation

import com.core.models.data.estate.ObjectTypeParcelable
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.ticketsries.SelectedObjectsType
import com.quararo.ticketsries.navigation.TicketScreens.SendCompilationScreen
import com.quararo.ticketsries.navigation.TicketsListNavigator

class CompilationsTicketListNavigatorImpl(
    private val dialogRouter: DialogRouter,
    @SelectedObjectsType private val selectedObjectsType: ObjectTypeParcelable
) : TicketsListNavigator {

    override fun onTicketClick(id: Long) {
        // Only the ticket id varies between clicks; the remaining arguments are fixed constants.
        dialogRouter.forward(SendCompilationScreen(id, 0L, selectedObjectsType, true, false))
    }
}
