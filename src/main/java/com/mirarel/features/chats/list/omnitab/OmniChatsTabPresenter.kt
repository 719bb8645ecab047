/*
 * Presents the consultant chats list by turning each chat info item from the interactor stream
 * into a message card element. The resulting list goes to the view, or the empty placeholder is
 * shown when the list is empty. Clicking a card sends an analytics event and moves forward to the
 * chat screen for that card's id. Creating a chat does nothing on this tab.
 */
package com.mirarel.features.chats.list.omnitab

import com.talmetec.sendToAnalytic
import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.chat.analytic.OmniChatAnalyticEvents
import com.quararo.chat.omnichat.OmniChatInteractor
import com.quararo.chatriesui.chats.adapter.elements.ChatType
import com.quararo.chatriesui.chats.adapter.elements.toMessageCardElement
import com.mirarel.features.chats.list.BaseChatTabPresenter
import com.mirarel.navigation.Screens.OmniChatScreen
import javax.inject.Inject

@InjectViewState
class OmniChatsTabPresenter @Inject constructor(
    schedulers: SchedulersProvider,
    omniChatInteractor: OmniChatInteractor,
    resourceManager: ResourceManager,
    private val fragmentRouter: FragmentRouter
) : BaseChatTabPresenter(fragmentRouter = fragmentRouter, schedulers = schedulers) {

    /**
     * The subscription starts as soon as the presenter is built, so the loader is shown on
     * subscribe and each later emission replaces the screen content.
     */
    init {
        omniChatInteractor
            .observeChatsInfo()
            .map { chatItems ->
                chatItems.map { item -> item.toMessageCardElement(resourceManager) }
            }
            .bindSubscriptionAsync(
                onNext = { elements ->
                    if (elements.isEmpty()) {
                        // Passing false shows the empty state without a start-chat option.
                        viewState.showEmptyChats(false)
                    } else {
                        viewState.setData(elements)
                    }
                },
                onSubscribe = { viewState.showLoader() }
            )
    }

    override fun onCreateChat() = Unit

    override fun onMessageCardClick(id: Long, chatType: ChatType) {
        OmniChatAnalyticEvents.CHAT_CONSULT_OPEN_DIALOG.sendToAnalytic()
        fragmentRouter.forward(OmniChatScreen(id))
    }
}
