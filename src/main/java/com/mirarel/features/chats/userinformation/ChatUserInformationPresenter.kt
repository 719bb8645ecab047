/*
 * Drives the chat-information screen for one chat: it follows the chat through the chat
 * interactor, works out the other participant, loads that person's profile, contacts and tickets,
 * and pushes them to the view. initData builds two RxJava subscriptions, one for the chat's mute
 * setting and state and one for the participant data. Both are disposed and rebuilt whenever
 * initData runs again, which happens from init, from the stub retry action and from the result
 * listener. Mute changes go through setNotifications and update selectedMuteOption only on
 * success, while the contact fields stored by the participant stream are what createTicket later
 * hands to the ticket editor.
 */
package com.mirarel.features.chats.userinformation

import android.content.Context
import android.view.View
import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
import com.core.models.data.chat.echat.Chat
import com.core.models.data.chat.echat.ChatSettings
import com.core.models.data.chat.echat.ChatUserTicket
import com.core.models.data.ticket.Status
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.string.empty
import com.core.stuffs.utils.QuadraTuple
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.delegate.PeopleCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.echat.EChatInteractor
import com.veltario.echat.analytics.ChangeMuteOptionEventSender
import com.veltario.echat.analytics.EChatAnalyticsEvent
import com.veltario.echat.chats.ChatArg
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.chatriesui.di.ChatId
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.editold.EditTicketFragment
import com.quararo.ticketsries.navigation.TicketScreens
import com.mirarel.R
import com.mirarel.navigation.Screens
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Singles

/**
 * Also acts as the listener for the people cells and the placeholder stub, so those view callbacks
 * land directly in this presenter.
 */
@Suppress("TooManyFunctions")
@InjectViewState
class ChatUserInformationPresenter(
    @ChatId chatId: PrimitiveWrapper<Long>,
    private val eChatInteractor: EChatInteractor,
    private val ticketInteractor: TicketInteractor,
    override val schedulers: SchedulersProvider,
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
    private val resourceManager: ResourceManager,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val stubFacade: StubFacade,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val context: Context,
) : RxMvpPresenter<ChatUserInformationView>(),
    PeopleCellDelegate.Listener,
    PlaceholderView.Listener {

    /**
     * Unwrapped once, so every stream and the mute update query the same chat id.
     */
    private val chatId = chatId.value
    /**
     * The order here defines the indices shared with the view's picker: index 0 is ENABLE and
     * index 1 is DISABLE.
     */
    private val options = listOf(ChatSettings.MuteOption.ENABLE, ChatSettings.MuteOption.DISABLE)
    /**
     * Held so that initData can dispose the previous participant stream before subscribing again;
     * otherwise a retry would leave two streams writing to the view.
     */
    private var informationDisposable: Disposable? = null
    /**
     * Plays the same role for the chat settings stream.
     */
    private var chatDisposable: Disposable? = null

    /**
     * Index into options of the current mute choice. It is set from the chat stream and after a
     * successful change, and it is passed to the view as the preselected item.
     */
    private var selectedMuteOption = 0
    /**
     * True only while the chat state is ACTIVE; the participant stream reads it when it sends the
     * ticket list to the view.
     */
    private var isPossibleCreateTicket = false
    /**
     * Set when any loaded ticket has a client-open status, which makes onCreateTicketClick ask for
     * confirmation first.
     */
    private var hasOpenTicket = false
    /**
     * Name and contacts stored by setUserContactsForCreateTicket and prefilled into the ticket
     * editor by createTicket; they stay empty until the participant stream first emits.
     */
    private var userFio = String.empty()
    private var userPhone = String.empty()
    private var userEmail = String.empty()

    init {
        initData()

        // Reload the data once a ticket has been created for this user
        ResultBroadcasters.setResultListener(2495) {
            initData()
        }
    }

    override fun onPeopleClickListener(item: PeopleCellElement) {
        AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_CHAT_INFO_OPEN_USER)
        fragmentRouter.forward(Screens.SpecialistScreen(item.id))
    }

    /**
     * Retrying from the error stub rebuilds both subscriptions from scratch.
     */
    override fun onStubErrorActionClick() {
        initData()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * Titles are resolved in the order of options, so the index passed along lines up with the
     * displayed list.
     */
    fun openNotificationSettings() {
        viewState.showNotificationSettings(
            options.map { resourceManager.getString(it.titleRes) },
            selectedMuteOption,
        )
    }

    fun onCloseClick() {
        fragmentRouter.exit()
    }

    /**
     * selectedOption is an index into options as chosen in the view. The stored index changes only
     * after the update succeeds, so a failed request leaves the old choice in place.
     */
    fun onNotificationSelected(selectedOption: Int) {
        // fromCallable defers the index lookup into the stream, and flatMap runs the settings
        // update, which emits the chosen option back.
        val singleCompletable = Single.fromCallable { options[selectedOption] }
            .flatMap(::setNotifications)

        // The loader starts on subscribe and is finished in both the success and error branches,
        // so it is hidden once the request ends either way.
        singleCompletable.bindSubscriptionAsync(
            onSuccess = {
                selectedMuteOption = selectedOption
                loaderOverlayInteractor.finishLoading()
                viewState.setNotificationSettings(it)
                ChangeMuteOptionEventSender().sendSuccessRequest(it)
            },
            onError = {
                loaderOverlayInteractor.finishLoading()
                ChangeMuteOptionEventSender().sendErrorRequest(options[selectedOption])
                if (it.isNetworkError()) {
                    // Both alerts offer a retry, which re-runs this method with the same index,
                    // and a dismissal, which clears the alert; the choice between the network and
                    // service alert depends only on isNetworkError.
                    viewState.fillAlert(AlertUi.NetworkError({ onNotificationSelected(selectedOption) }, { viewState.fillAlert(AlertUi.Empty) }))
                } else {
                    viewState.fillAlert(AlertUi.ServiceError({ onNotificationSelected(selectedOption) }, { viewState.fillAlert(AlertUi.Empty) }))
                }
            },
            onSubscribe = {
                ChangeMuteOptionEventSender().sendStartRequest(options[selectedOption])
                viewState.fillAlert(AlertUi.Empty)
                loaderOverlayInteractor.startLoading()
            },
        )
    }

    fun showContactsDescriptionDialog() {
        AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_CHAT_INFO_OPEN_HELP)
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                messageRes = R.string.shared_user_disabled_contacts_description,
                positiveBtnTextRes = R.string.shared_ok,
                isNegativeBtnVisible = false,
            ),
        )
    }

    /**
     * Shows the confirmation snackbar on the given view before asking the view to put the text on
     * the clipboard.
     */
    fun onCopyClick(text: String, view: View) {
        AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_CHAT_INFO_CONTACT_COPY)
        snackBarInteractor.showSnackbarV2(
            snackbarData = SnackbarData(
                textRes = R.string.shared_text_copied,
            ),
            view = view,
        )
        viewState.copyToClipboard(text)
    }

    fun onPhoneClick(phone: String) {
        AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_CHAT_INFO_CONTACT_CALL)
        viewState.onPhoneClick(phone)
    }

    fun onEmailClick(email: String) {
        AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_CHAT_INFO_EMAIL)
        viewState.onEmailClick(email)
    }

    fun onCreateTicketClick() {
        AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_CHAT_INFO_CREATE_TICKET)
        // When an open ticket already exists, the editor opens only after the user confirms in the
        // dialog; otherwise it opens at once.
        if (hasOpenTicket) {
            dialogRouter.showDialog(
                DialogFragment.Arguments(
                    messageRes = R.string.chat_you_have_open_tickets_already,
                    positiveBtnTextRes = R.string.shared_create,
                    negativeBtnTextRes = R.string.shared_cancel,
                    isNegativeBtnVisible = true,
                    positiveBtnClickListener = ResultListener { createTicket() },
                ),
            )
        } else {
            createTicket()
        }
    }

    fun onTicketClick(ticketId: Long) {
        AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_CHAT_INFO_OPEN_TICKET)
        fragmentRouter.forward(TicketScreens.DetailedTicketScreen(ticketId))
    }

    /**
     * Reads the chat once, copies its settings with the new mute value and saves them, then emits
     * mute so the caller gets the option back. If the chat has no settings, nothing is saved and
     * mute is still emitted.
     */
    private fun setNotifications(mute: ChatSettings.MuteOption) = eChatInteractor.getOnlyChat(ChatArg.ChatId(chatId))
        .flatMapCompletable { chat ->
            chat.settings?.copy(mute = mute)?.let {
                eChatInteractor.updateChatSettings(it)
            } ?: Completable.complete()
        }.toSingle {
            return@toSingle mute
        }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in init, so the listener does not outlive the presenter.
        ResultBroadcasters.removeResultListener(2495)
    }

    /**
     * Uses whatever name and contacts the last participant emission stored; these are empty
     * strings if no emission has arrived yet.
     */
    private fun createTicket() {
        fragmentRouter.forward(
            TicketScreens.EditTicketScreen(
                userContactsArguments = EditTicketFragment.UserContactsArguments.UserContactsFromChat(
                    fio = userFio,
                    phone = userPhone,
                    email = userEmail,
                ),
            ),
        )
    }

    /**
     * Both streams call observeChat separately: one tracks mute and chat state, the other tracks
     * the member list.
     */
    private fun initData() {
        // Disposing first keeps at most one subscription of each kind alive when initData is
        // called again.
        informationDisposable?.dispose()
        chatDisposable?.dispose()

        val chatInformation = eChatInteractor.observeChat(ChatArg.ChatId(chatId))
            .distinctUntilChanged()

        chatInformation.bindSubscriptionAsync(
            onSubscribe = { disposable -> chatDisposable = disposable },
            onNext = { chat ->
                val mute = chat.settings?.mute ?: ChatSettings.MuteOption.DISABLE

                viewState.setNotificationSettings(mute)
                selectedMuteOption = options.indexOf(mute)

                isPossibleCreateTicket = chat.state == Chat.ChatState.ACTIVE
            },
        )

        val userFlowable = eChatInteractor.observeChat(ChatArg.ChatId(chatId))
            .map { chat -> chat.chatMembersInnerIds.orEmpty() }
            .distinctUntilChanged()
            .flatMapSingle { usersIds ->
                // The interlocutor is the first member who is not the current user
                val userId = usersIds.firstOrNull { it != eChatInteractor.userId } ?: 0L
                // The profile, the extra info and the tickets load in parallel, and the combined
                // result is emitted only when all three succeed; a failure in any of them ends the
                // stream in onError.
                Singles.zip(
                    eChatInteractor.getUserByIdFromNetwork(userId),
                    eChatInteractor.getUserMoreInfo(userId),
                    getUserTickets(userId),
                ) { user, userMoreInfo, userTickets ->
                    val contacts = userMoreInfo.toUserContacts(phoneNumberFormatter, context)
                    // Visibility travels with the contacts, so both the view and the ticket
                    // prefill honour it.
                    val isVisible = userMoreInfo.contactsIsVisible
                    QuadraTuple(user, contacts, isVisible, userTickets)
                }
            }
            .distinctUntilChanged()

        userFlowable.bindSubscriptionAsync(
            onSubscribe = { disposable ->
                informationDisposable = disposable
                viewState.showLoader()
            },
            onNext = { (user, contacts, isVisible, tickets) ->
                viewState.setUser(user)
                viewState.setUserContacts(contacts, isVisible)
                viewState.setUserTickets(tickets, isPossibleCreateTicket)

                hasOpenTicket = tickets.any { ticket ->
                    Status.getClientOpen().contains(ticket.status)
                }
                setUserContactsForCreateTicket(user.name, isVisible, contacts)
            },
            onError = { viewState.showError(it) },
        )
    }

    /**
     * Collects the relation ids of all chats with this user, fetches the matching tickets and maps
     * them to the UI model. For example, chats whose relation ids are [5, null, 9] lead to a
     * request for [5, 9].
     */
    private fun getUserTickets(userId: Long): Single<List<ChatUserTicket>> {
        return eChatInteractor.getChatsWithUser(userId)
            .map { chats ->
                chats.mapNotNull { chat ->
                    chat.relation?.id
                }
            }
            .flatMap { tickets ->
                ticketInteractor
                    .getTicketsForChat(tickets)
            }
            .map { tickets ->
                tickets.map { ticket -> ticket.toChatUserTicketUi() }
            }
    }

    /**
     * The name is always stored, but phone and email are overwritten only when contacts are
     * visible.
     */
    private fun setUserContactsForCreateTicket(
        fio: String,
        contactsIsVisible: Boolean,
        userContacts: List<UserContact>,
    ) {
        userFio = fio
        if (contactsIsVisible) {
            userPhone = userContacts.filterIsInstance<UserContact.UserPhoneLk>().firstOrNull()?.text ?: ""
            val email = userContacts.filterIsInstance<UserContact.UserEmail>().firstOrNull()?.text ?: ""
            // The not-specified placeholder text is turned into an empty email, so the ticket form
            // does not receive it as an address.
            userEmail = if (email contentEquals resourceManager.getString(R.string.shared_type_not_specified)) {
                ""
            } else {
                email
            }
        }
    }
}
