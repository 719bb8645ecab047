/*
 * Implements ChatNavigator on two routers. Leaving goes through the fragment router. Adding a chat
 * opens the ticket selection screen as a dialog and passes CreateChatTicketSelectDelegate to it.
 */
package com.mirarel.features.chat

import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.chatriesui.ChatNavigator
import com.quararo.ticketsries.navigation.TicketScreens

class ChatNavigatorImpl (private val dialogRouter: DialogRouter,
                         private val fragmentRouter: FragmentRouter): ChatNavigator {
    override fun exit() {
        fragmentRouter.exit()
    }

    override fun navigateToAddChat() {
        dialogRouter.forward(TicketScreens.TicketSelectScreen(CreateChatTicketSelectDelegate))
    }

}
