/*
 * Presenter for the chats list: it turns each client chats state into top bar items and starts
 * chat creation. States arrive from ClientChatsStateHolder's stream. The add icon either asks the
 * view for a type sheet, or writes a CreateChatState into the shared CreateChatHolder and
 * navigates. Navigation first registers a result listener that turns the returned value into a
 * shared link.
 */
package com.mirarel.features.chats

import com.talmetec.AnalyticsInteractor
import com.core.models.data.chat.echat.Chat
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.echat.analytics.EChatAnalyticsEvent
import com.veltario.uikit.topbar.TopBarItem
import com.quararo.chatriesui.ChatNavigator
import com.mirarel.R
import com.mirarel.features.chat.createchat.CreateChatHolder
import com.mirarel.features.chat.createchat.CreateChatState
import com.mirarel.navigation.Screens

class ChatsPresenter(
    override val schedulers: SchedulersProvider,
    private val clientChatsStateHolder: ClientChatsStateHolder,
    private val createChatHolder: CreateChatHolder,
    private val chatNavigator: ChatNavigator,
    private val fragmentRouter: FragmentRouter
) : RxMvpPresenter<ChatsView>() {


    init {
        // Each emitted state rebuilds the whole item list, replacing the previous top bar items.
        clientChatsStateHolder.observeClientChatsState().bindSubscriptionAsync(onNext = {
            viewState.configureTopBar(configureTopBarItems(it))
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the listener registered before navigation, in case no result arrived while this
        // presenter lived.
        ResultBroadcasters.removeResultListener(1071995)
    }

    private fun configureTopBarItems(
        clientChatsState: ClientChatsState
    ): List<TopBarItem> {
        return when (clientChatsState) {
            is ClientChatsState.Content -> {
                val searchIcon = TopBarItem.Icon(
                    R.drawable.ic_search,
                    tint = ColorDesc.iconTool
                ) {
                    openSearch()
                }

                val addItem = TopBarItem.Icon(
                    R.drawable.ic_chat_add,
                    tint = ColorDesc.iconTool
                ) {
                    // With two or more types the user picks one, so [CLIENT_REALTOR, TICKET] opens
                    // the sheet. With exactly one type the icon is shown (it is only added for a
                    // non-empty list) and that type is used directly, so [TICKET] stores TICKET
                    // and navigates without the sheet.
                    val types = clientChatsState.chatCitySettings.map { it.type }
                    if (types.size > 1) {
                        viewState.showSelectorChatType()
                    } else {
                        createChatHolder.createChatState =
                            CreateChatState(
                                clientChatsState.chatCitySettings.map { it.type }
                                    .first(), clientChatsStateHolder.allowedTicketTypesId
                            )
                        navigateToAddChat()
                    }
                }

                val topItems: MutableList<TopBarItem> = mutableListOf()

                if (clientChatsState.withSearch) {
                    topItems.add(searchIcon)
                }

                val types = clientChatsState.chatCitySettings.map { it.type }
                if (types.isNotEmpty()) {
                    topItems.add(addItem)
                }

                topItems
            }
            // An empty state yields no items, which clears both icons from the bar.
            ClientChatsState.Empty -> {
                listOf()
            }
        }
    }

    fun openCreateChat(createChatType: Chat.ChatType) {
        AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_LIST_OPEN_ADD)
        // Written before navigateToAddChat, so the holder already carries the chosen type and the
        // allowed ticket type ids when navigation starts.
        createChatHolder.createChatState = CreateChatState(createChatType, clientChatsStateHolder.allowedTicketTypesId)
        navigateToAddChat()
    }

    private fun openSearch() {
        fragmentRouter.forward(Screens.ChatSearchScreen())
    }

    private fun navigateToAddChat() {
        // The listener is set before navigating so that a result sent back is caught. It shares
        // result.toString() and then removes itself, so one result gives one share.
        ResultBroadcasters.setResultListener(1071995) { result ->
            viewState.shareLink(result.toString())
            ResultBroadcasters.removeResultListener(1071995)

        }
        chatNavigator.navigateToAddChat()
    }
}
