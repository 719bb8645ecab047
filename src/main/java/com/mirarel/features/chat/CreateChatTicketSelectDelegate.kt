/*
 * Configures a ticket picker for starting a new chat and handles the ticket the user picks. The
 * chat type and the allowed ticket types are read from the shared CreateChatHolder state when the
 * delegate is built. They fix the subtitle and limit the list to open tickets of those types. On a
 * click, the ticket is loaded and its client's lk id is resolved to chat user info on the io
 * scheduler. Back on the main scheduler, the code either opens a chat screen and closes all
 * dialogs, or shows a dialog or network alert explaining why no chat can start.
 */
package com.mirarel.features.chat

import com.talmetec.AnalyticsInteractor
import com.core.models.data.chat.echat.Chat
import com.core.models.data.chat.echat.UserInfo
import com.core.models.data.ticket.Status
import com.core.models.data.ticket.toList
import com.core.models.mnemonics.ticket.TicketName
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.echat.EChatInteractor
import com.veltario.echat.analytics.EChatAnalyticsEvent
import com.veltario.echat.chats.ChatArg
import com.veltario.uikit.alert.AlertUi
import com.quararo.chat.analytic.SpecialistsAnalyticsEvents
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.data.ticket.AdditionalTicketSortOption
import com.quararo.ticketsries.data.ticket.TicketsFilter
import com.quararo.ticketsries.ticketselect.delegate.TicketSelectDelegateKey
import com.quararo.ticketsries.ticketselectold.delegate.TicketSelectDelegate
import com.mirarel.R
import com.mirarel.features.chat.createchat.CreateChatHolder
import com.mirarel.navigation.Screens.ChatScreen
import com.mirarel.navigation.Screens.ProfileScreen
import javax.inject.Inject

class CreateChatTicketSelectDelegate @Inject constructor(
    private val dialogRouter: DialogRouter,
    override val ticketInteractor: TicketInteractor,
    override val resourceManager: ResourceManager,
    private val fragmentRouter: FragmentRouter,
    private val profileInteractor: ProfileInteractorRies,
    private val eChatInteractor: EChatInteractor,
    private val scheduler: SchedulersProvider,
    private val createChatHolder: CreateChatHolder
) : TicketSelectDelegate() {

    /**
     * Thrown inside the chain so the error callback can tell a ticket without a client lk id apart
     * from other failures.
     */
    private class LkIdNotFound : Exception()

    /**
     * Read once at construction, so later changes to the holder's state do not affect this
     * delegate.
     */
    private val chatType: Chat.ChatType = createChatHolder.createChatState.chatType

    override val titleRes = R.string.chat_create_new

    /**
     * Any chat type other than TICKET, including CLIENT_REALTOR, gets the personal-chat subtitle.
     */
    override val subtitleRes =
        when (chatType) {
            Chat.ChatType.TICKET -> R.string.shared_chat_by_ticket
            else -> R.string.shared_personal_chat
        }

    override val additionalSortOption = AdditionalTicketSortOption.BY_PRESENCE_OF_USER_LK

    /**
     * Only open tickets whose type id is in the holder's allowed list are offered.
     */
    override val filter = TicketsFilter(
        listOf(TicketsFilter.Type.Custom(createChatHolder.createChatState.allowedTicketTypesId)),
        Status.OPEN.toList()
    )

    override fun onTicketClick(id: Long) {
        // A null ticket, a null client or a null lkId all end in LkIdNotFound, which reaches the
        // error callback instead of the success one.
        ticketInteractor.getById(id)
            .flatMap { ticket ->
                val lkId = ticket?.client?.lkId ?: throw LkIdNotFound()
                eChatInteractor.getUserInfo(lkId, UserInfo.UserFrom.CLIENT).map {
                    // Pairs the ticket with the user info so that both reach the subscriber, which
                    // destructures the pair.
                    ticket to it
                }
            }
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .subscribe({ (ticket, userInfo) ->
                if (userInfo.isAvailable) {
                    // For chat types other than TICKET and CLIENT_REALTOR no screen opens, yet the
                    // analytics event is still sent and all dialogs close.
                    when(chatType) {
                        Chat.ChatType.TICKET -> {
                            // The chat argument takes the clicked id, not the loaded ticket's id,
                            // together with the ticket's type name and city.
                            fragmentRouter.forward(ChatScreen(ChatArg.TicketChat(
                                UserInfo.UserFrom.INNER_CHAT,
                                userInfo.id,
                                id,
                                TicketName[ticket.type.id],
                                ticket.cityId
                            )))
                        }
                        Chat.ChatType.CLIENT_REALTOR -> {
                            fragmentRouter.forward(ChatScreen(ChatArg.InternalUserId(
                                userInfo.id,
                                Chat.ChatType.CLIENT_REALTOR
                            )))
                        }
                        else -> Unit
                    }

                    AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_LIST_ADD)
                    dialogRouter.closeAll()
                } else {
                    onUserIsUnavailable()
                }
            }, {
                // A missing lk id leads to the share dialog, and any other error shows the network
                // alert.
                if (it is LkIdNotFound) {
                    showShareDialog()
                }
                else {
                    alertController?.fillAlert(
                        AlertUi.NetworkError(
                            {
                                // Retry reruns the whole load from the ticket lookup rather than
                                // resuming the failed step.
                                onTicketClick(id)
                            },
                            {
                                // Dismissing replaces the network alert with the empty state.
                                alertController?.fillAlert(AlertUi.Empty)
                            }
                        )
                    )
                }
            })
    }

    private fun showShareDialog() {
        AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_LIST_ADD_ALERT_NO_LK)

        // Runs only when the positive button is pressed, and it closes all dialogs before acting.
        val listener = ResultListener {
            dialogRouter.closeAll()
            AnalyticsInteractor.sendEvent(SpecialistsAnalyticsEvents.ON_SHARE_LINK_SENDED)
            val link = profileInteractor.getFromCache().link
            // If the cached profile has a link, the link is broadcast under the fixed result key.
            // Without a link, the profile screen opens instead.
            if (link != null) {
                ResultBroadcasters.sendResult(1071995, link)
            } else {
                fragmentRouter.forward(ProfileScreen)
            }
        }

        val args = DialogFragment.Arguments(
            messageRes = R.string.chats_use_chat_can_only_clients_with_lk,
            positiveButtonRes = R.string.shared_send,
            positiveListener = listener,
            negativeButtonRes = R.string.shared_cancel,
        )
        dialogRouter.showDialog(args)
    }

    /**
     * Reached when the client has an lk id but isAvailable is false, and it only shows an
     * informational dialog with an OK button.
     */
    private fun onUserIsUnavailable() {
        //Пользователь недоступен, попросить создать его
        AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_LIST_ADD_ALERT_NO_CHAT)
        dialogRouter.showDialog(DialogFragment.Arguments(
            messageRes = R.string.client_is_not_available_he_must_start_app,
            positiveButtonRes = R.string.shared_ok
        ))
    }

    /**
     * The companion serves as the key that identifies this delegate by the given string.
     */
    companion object: TicketSelectDelegateKey("CreateChatTicketSelectDelegate")
}
