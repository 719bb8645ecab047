/*
 * Turns a ticket tap in the list into forward navigation to the detailed ticket screen for that
 * id, through the injected fragment router.
 */
package com.quararo.ticketsries.list

import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.ticketsries.navigation.TicketScreens
import com.quararo.ticketsries.navigation.TicketsListNavigator

class TicketListNavigatorImpl(private val fragmentRouter: FragmentRouter) : TicketsListNavigator {
    override fun onTicketClick(id: Long) {
        fragmentRouter.forward(TicketScreens.DetailedTicketScreen(id))
    }
}
