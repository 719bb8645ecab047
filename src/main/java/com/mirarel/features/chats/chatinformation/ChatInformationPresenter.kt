/*
 * Drives a chat information screen that shows the chat's mute setting, its member cards and the
 * ticket or estate the chat is linked to. Building the presenter subscribes to the same chat
 * stream twice: one stream feeds the mute setting and the other loads the members and the linked
 * entity together. The mute dialog works with indexes into `options`: the titles come out in that
 * order, and the index the user picks is mapped back to an option, written to the chat settings,
 * and stored in selectedMuteOption only once the write succeeds. The settings stream also writes
 * selectedMuteOption. Clicks go through fragmentRouter, and a retry on the error stub re-runs
 * initData.
 */
package com.mirarel.features.chats.chatinformation

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
import com.core.models.data.chat.echat.Chat
import com.core.models.data.chat.echat.ChatSettings
import com.core.models.data.estate.address
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.delegate.PeopleCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CardType
import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.echat.EChatInteractor
import com.veltario.echat.analytics.ChangeMuteOptionEventSender
import com.veltario.echat.analytics.EChatAnalyticsEvent
import com.veltario.echat.chats.ChatArg
import com.veltario.echat.chats.toPeopleCellElement
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.chatriesui.chat.ChatRelationInformation
import com.quararo.chatriesui.chat.ChatType
import com.quararo.chatriesui.di.ChatId
import com.quararo.objects.estate.EstateInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.navigation.TicketScreens
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.data.CommonProfile
import com.mirarel.navigation.Screens
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import timber.log.Timber

/**
 * Member card clicks arrive through PeopleCellDelegate.Listener, and action buttons on the stub
 * and placeholder arrive through PlaceholderView.Listener.
 */
@InjectViewState
class ChatInformationPresenter(
    @ChatId chatId: PrimitiveWrapper<Long>,
    private val chatType: Chat.ChatType,
    private val eChatInteractor: EChatInteractor,
    override val schedulers: SchedulersProvider,
    private val fragmentRouter: FragmentRouter,
    private val ticketInteractor: TicketInteractor,
    private val estateInteractor: EstateInteractor,
    private val resourceManager: ResourceManager,
    private val profileInteractor: ProfileInteractor<CommonProfile>,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val stubFacade: StubFacade,
) : RxMvpPresenter<ChatInformationView>(), PeopleCellDelegate.Listener, PlaceholderView.Listener {
    /**
     * The id is unwrapped once and then reused for every ChatArg lookup.
     */
    private val chatId: Long = chatId.value
    // FOR_CONTACTING_ONLY is not offered in client-realtor chats
    private val options = listOfNotNull(
        ChatSettings.MuteOption.ENABLE,
        ChatSettings.MuteOption.FOR_CONTACTING_ONLY.takeIf { chatType != Chat.ChatType.CLIENT_REALTOR },
        ChatSettings.MuteOption.DISABLE
    )
    /**
     * This is an index into options, not an enum ordinal. For CLIENT_REALTOR, options is [ENABLE,
     * DISABLE], so DISABLE is 1; in other chats DISABLE is 2. It stays 0 until the first settings
     * arrive.
     */
    private var selectedMuteOption = 0

    /**
     * Holds the subscription for members and relation, which initData replaces.
     */
    private var informationDisposable: Disposable? = null

    /**
     * Holds the subscription for mute settings, which initData replaces.
     */
    private var settingsDisposable: Disposable? = null

    init {
        // Both streams start during construction, before any view is attached.
        initData()
    }

    fun openNotificationSettings() {
        // The titles are built in the same order as options, so the position the dialog returns
        // can be used directly as an index into options.
        val items = options.map { resourceManager.getString(it.titleRes) }.let(::ArrayList)
        viewState.showNotificationSettings(items, selectedMuteOption)
    }

    fun onCloseClick() {
        fragmentRouter.exit()
    }

    fun onTicketClick(ticketId: Long) {
        AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_CHAT_INFO_TICKET)
        fragmentRouter.forward(
            TicketScreens.DetailedTicketScreen(ticketId)
        )
    }

    fun onEstateClick(estateId: Long) {
        fragmentRouter.forward(
            Screens.EstateScreen(estateId)
        )
    }

    /**
     * Single.fromCallable moves the lookup of the index into the reactive chain. onSubscribe
     * clears any alert, starts the loader and logs the start. On success the index is stored, but
     * only after the server accepts the change. Each retry alert calls this method again with the
     * same index.
     */
    fun onNotificationSelected(selectedOption: Int) {
        Single.fromCallable { options[selectedOption] }
            .flatMap { mute -> setMuteOption(mute) }
            .bindSubscriptionAsync(
                onSuccess = { option ->
                    selectedMuteOption = selectedOption
                    loaderOverlayInteractor.finishLoading()
                    viewState.setNotificationSettings(option)
                    ChangeMuteOptionEventSender().sendSuccessRequest(option)
                },
                onError = { throwable ->
                    loaderOverlayInteractor.finishLoading()
                    ChangeMuteOptionEventSender().sendErrorRequest(options[selectedOption])
                    if (throwable.isNetworkError()) {
                        // A network failure gets its own alert. Its dismiss action resets the
                        // alert to Empty.
                        viewState.fillAlert(
                            AlertUi.NetworkError(
                                { onNotificationSelected(selectedOption) },
                                { viewState.fillAlert(AlertUi.Empty) }
                            )
                        )
                    } else {
                        // Any other failure shows a service error alert, with the same retry and
                        // dismiss actions.
                        viewState.fillAlert(
                            AlertUi.ServiceError(
                                { onNotificationSelected(selectedOption) },
                                { viewState.fillAlert(AlertUi.Empty) }
                            )
                        )
                    }
                },
                onSubscribe = {
                    ChangeMuteOptionEventSender().sendStartRequest(options[selectedOption])
                    viewState.fillAlert(AlertUi.Empty)
                    loaderOverlayInteractor.startLoading()
                }
            )
    }

    /**
     * The current chat is read once so that its other settings are kept. The requested option is
     * emitted after the Completable finishes, including the case where updateMute made no request.
     */
    private fun setMuteOption(mute: ChatSettings.MuteOption): Single<ChatSettings.MuteOption> {
        return eChatInteractor.getOnlyChat(ChatArg.ChatId(chatId))
            .flatMapCompletable { chat ->
                updateMute(mute, chat)
            }
            .toSingle { mute }
    }

    private fun updateMute(
        mute: ChatSettings.MuteOption,
        chat: Chat
    ): Completable {
        // When a chat has no settings, nothing is written, and the caller still reports success.
        val settings = chat.settings ?: return Completable.complete()
        // copy changes only the mute field and keeps every other setting.
        val updated = settings.copy(mute = mute)
        return eChatInteractor.updateChatSettings(updated)
    }

    /**
     * Both earlier subscriptions are disposed first, so a retry from the error stub does not leave
     * duplicate streams pushing to the view.
     */
    private fun initData() {
        if (informationDisposable != null) {
            informationDisposable?.dispose()
        }
        settingsDisposable?.dispose()
        informationDisposable = CompositeDisposable()

        // Mapping the chat to its settings and applying distinctUntilChanged stops other changes
        // to the chat from pushing the mute again. Null settings are shown as DISABLE. indexOf
        // gives -1 if the mute is not in options, for example FOR_CONTACTING_ONLY in a
        // CLIENT_REALTOR chat.
        eChatInteractor.observeChat(ChatArg.ChatId(chatId))
            .map(Chat::settings)
            .distinctUntilChanged()
            .bindSubscriptionAsync(
                onNext = { settings ->
                    val mute = settings?.mute ?: ChatSettings.MuteOption.DISABLE
                    viewState.setNotificationSettings(mute)
                    selectedMuteOption = options.indexOf(mute)
                },
                onSubscribe = { disposable ->
                    settingsDisposable = disposable
                }
            )

        // The members, relation and type are reloaded only when that triple changes.
        // switchMapSingle drops a load that is still running once a newer key arrives. The type is
        // taken from the chat itself, which shadows the injected chatType. A failure in
        // getPeopleCells ends the stream through showError, while getChatInformation turns its own
        // errors into Empty. The loader is shown when the subscription starts.
        eChatInteractor.observeChat(ChatArg.ChatId(chatId))
            .map { chat -> Triple(chat.chatMembersInnerIds.orEmpty(), chat.relation, chat.type) }
            .distinctUntilChanged()
            .switchMapSingle { (ids, information, chatType) ->
                Single.zip(
                    getPeopleCells(ids),
                    getChatInformation(chatType, information),
                    BiFunction { peopleCells, chatInfo ->
                        peopleCells to chatInfo
                    }
                )
            }
            .distinctUntilChanged()
            .bindSubscriptionAsync(
                onNext = { (peopleCells, chatInfo) ->
                    viewState.setData(peopleCells)
                    viewState.showRelationInformation(chatInfo)
                },
                onError = { error ->
                    Timber.e(error)
                    viewState.showError(error)
                },
                onSubscribe = { disposable ->
                    informationDisposable = disposable
                    viewState.showLoader()
                }
            )
    }

    /**
     * Users are always fetched from the network. Each user is converted with the current user id,
     * and the cards are then ordered by sortPeopleCells.
     */
    private fun getPeopleCells(usersIds: List<Long>): Single<List<PeopleCellElement>> {
        return eChatInteractor.getUsersFromNetwork(usersIds)
            .map { users ->
                users.map { user ->
                    user.toPeopleCellElement(
                        userId = eChatInteractor.userId
                    )
                }
            }
            .map(::sortPeopleCells)
    }

    /** Sort people: own card first, then by text */
    private fun sortPeopleCells(data: List<PeopleCellElement>): List<PeopleCellElement> {
        // false sorts before true, so the MY_CARD entry comes first and the rest follow by text.
        // For example, others "Bob" and "Ann" with own card "Zed" sort as Zed, Ann, Bob.
        return data.sortedWith(
            compareBy<PeopleCellElement> { it.cardType != CardType.MY_CARD }
                .thenBy { it.text.toString() }
        )
    }


    /**
     * The action is passed on to the stub facade without any other handling.
     */
    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        // Retrying re-runs initData, which disposes both streams and subscribes to them again.
        initData()
    }

    override fun onPeopleClickListener(item: PeopleCellElement) {
        // The analytics event is sent before navigation, and the clicked card's id opens the
        // specialist screen.
        AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_CHAT_INFO_OPEN_USER)
        fragmentRouter.forward(
            Screens.SpecialistScreen(item.id)
        )
    }

    private fun getChatInformation(
        chatType: Chat.ChatType,
        relation: Chat.ChatRelation?
    ): Single<ChatRelationInformation> {
        // Single.defer picks the branch at subscription time. The outer onErrorReturn turns any
        // failure that remains, such as an estate load error, into Empty.
        return Single.defer {
            when {
                // A chat without a relation gets no card.
                relation == null -> Single.just(ChatRelationInformation.Empty())
                chatType == Chat.ChatType.TICKET -> {
                    // A ticket that loads gives its status, and isCanOpen is true only when the
                    // cached profile id equals the ticket's staffId. If the load fails, a ticket
                    // card is still shown, with the relation id, no status and opening disabled.
                    ticketInteractor.loadById(relation.id)
                        .map { ticket ->
                            ChatRelationInformation.TicketRelationInformation(
                                resourceManager = resourceManager,
                                type = ChatType.TICKET_CHAT,
                                relationId = ticket.id,
                                ticketName = relation.subType,
                                status = ticket.status,
                                isCanOpen = profileInteractor.getFromCache().id == ticket.staffId
                            )
                        }
                        .onErrorReturn { throwable ->
                            ChatRelationInformation.TicketRelationInformation(
                                resourceManager = resourceManager,
                                type = ChatType.TICKET_CHAT,
                                relationId = relation.id,
                                ticketName = relation.subType,
                                status = null,
                                isCanOpen = false,
                            )
                        }
                }
                chatType == Chat.ChatType.OBJECT -> {
                    val estateId = relation.id
                    // A non-positive estate id returns Empty without making any request.
                    if (estateId > 0L) {
                        estateInteractor.getById(estateId)
                            .map { estate ->
                                ChatRelationInformation.EstateRelationInformation(
                                    resourceManager = resourceManager,
                                    type = ChatType.OBJECT_CHAT,
                                    relationId = estateId,
                                    rooms = estate.roomsCount.orZero(),
                                    estateType = estate.offerType,
                                    address = estate.address(resourceManager, false),
                                )
                            }
                    } else {
                        Single.just(ChatRelationInformation.Empty())
                    }
                }
                else -> Single.just(ChatRelationInformation.Empty())
            }
        }
            .onErrorReturn { ChatRelationInformation.Empty() }
    }
}
