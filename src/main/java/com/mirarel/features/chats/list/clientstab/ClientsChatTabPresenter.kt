/*
 * Presenter for the clients chat tab. It sends analytics events for list actions and routes them
 * to the chat screen, to the create-chat flow or to the app banner facade. onCreateChat either
 * asks the view to pick a chat type or, when there is one choice, fills the shared
 * CreateChatHolder and navigates, while openCreateChat does the same for a type the caller names.
 * navigateToAddChat registers a result listener under a fixed code before navigating. The listener
 * removes itself after its first result, and onDestroy removes it again.
 */
package com.mirarel.features.chats.list.clientstab

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
import com.core.models.data.chat.echat.Chat
import com.core.models.data.chat.echat.UserInfo
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.appbanner.AppBannerFacade
import com.veltario.echat.EChatInteractor
import com.veltario.echat.analytics.EChatAnalyticsEvent
import com.veltario.echat.chats.ChatArg
import com.veltario.echat.di.EChatMemberType
import com.veltario.uikit.banner.ApplicationBanner
import com.quararo.chatriesui.ChatNavigator
import com.quararo.chatriesui.chats.adapter.elements.ChatType
import com.quararo.profile.ries.ProfileInteractorRies
import com.mirarel.features.chat.createchat.CreateChatHolder
import com.mirarel.features.chat.createchat.CreateChatState
import com.mirarel.features.chats.ClientChatsState
import com.mirarel.features.chats.ClientChatsStateHolder
import com.mirarel.features.chats.list.BaseChatTabPresenter
import com.mirarel.navigation.Screens
import javax.inject.Inject

@InjectViewState
internal class ClientsChatTabPresenter @Inject constructor(
    @EChatMemberType private val memberType: UserInfo.MemberType,
    private val eChatInteractor: EChatInteractor,
    private val fragmentRouter: FragmentRouter,
    private val appBannerFacade: AppBannerFacade,
    private val profileInteractor: ProfileInteractorRies,
    private val createChatHolder: CreateChatHolder,
    private val clientChatsStateHolder: ClientChatsStateHolder,
    private val chatNavigator: ChatNavigator,
    private val resourceManager: ResourceManager,
    schedulersProvider: SchedulersProvider
) : BaseChatTabPresenter(
    fragmentRouter,
    schedulersProvider
) {

    init {
        // Called through viewState, so it runs before any view is attached.
        viewState.showEChatStub()
    }

    override fun onMessageCardClick(chatId: Long, chatType: ChatType) {
        AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_LIST_OPEN_CHAT)
        fragmentRouter.forward(Screens.ChatScreen(ChatArg.ChatId(chatId)))
    }

    /**
     * clientChatsState must be Content here, because any other state makes the cast throw. Empty
     * city settings make this a no-op after the analytics event.
     */
    override fun onCreateChat() {
        AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_LIST_OPEN_ADD)
        (clientChatsStateHolder.clientChatsState as ClientChatsState.Content).chatCitySettings.takeIf { it.isNotEmpty() }
            ?.let { chatCitiesSettings ->
                val chatTypes = chatCitiesSettings.map { it.type }
                // The count is of settings entries, not distinct types. Entries with types [A, B]
                // or [A, A] show the selector, and only [A] goes straight to navigation.
                if (chatTypes.size > 1) {
                    viewState.showSelectorChatType()
                } else {
                    // The shared holder is filled before navigating, so the state is already set
                    // when the add-chat screen opens.
                    createChatHolder.createChatState = CreateChatState(
                        chatCitiesSettings.map { it.type }.first(),
                        clientChatsStateHolder.allowedTicketTypesId
                    )
                    navigateToAddChat()
                }
            }
    }

    override fun onNegativeClick(banner: ApplicationBanner) {
        appBannerFacade.onNegativeClick(banner)
    }

    override fun onPositiveClick(banner: ApplicationBanner) {
        appBannerFacade.onPositiveClick(banner)
    }

    override fun onBannerShow(banner: ApplicationBanner) {
        appBannerFacade.onBannerShow(banner)
    }

    /**
     * Same event, holder update and navigation as the single-type branch of onCreateChat, but for
     * the given type and without reading the city settings.
     */
    override fun openCreateChat(createChatType: Chat.ChatType) {
        AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_LIST_OPEN_ADD)
        createChatHolder.createChatState =
            CreateChatState(createChatType, clientChatsStateHolder.allowedTicketTypesId)
        navigateToAddChat()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the listener if no result arrived, so the callback cannot reach this presenter's
        // view state after destruction.
        ResultBroadcasters.removeResultListener(1071995)
    }

    private fun navigateToAddChat() {
        // The create-chat screen reports its result under this code; the result is shared as a link
        ResultBroadcasters.setResultListener(1071995) {
            // The result is shared through toString, whatever its runtime type.
            viewState.shareLink(it.toString())
            // Unregisters after the first result, so later results under the same code are not
            // shared again.
            ResultBroadcasters.removeResultListener(1071995)
        }
        // The listener is registered first, so a result reported once navigation starts already
        // has a receiver.
        chatNavigator.navigateToAddChat()
    }
}
