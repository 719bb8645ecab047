/*
 * Drives a chat screen by filling in the hooks of EChatPresenter and answering true to isRealtor.
 * It opens estate, specialist, geolocation-map and chat-information screens, and loads an estate
 * together with the currency of its city. For ticket chats it checks which chat files are already
 * ticket documents. It can also upload chat files to a ticket after the user picks a document type
 * in a selector, whose result returns through a listener registered in init. Opening an object
 * goes through a bottom sheet whose result is caught by a one-shot listener under a fixed code,
 * which onDestroy also removes.
 */
package com.mirarel.features.chats.chat

import com.talmetec.AnalyticsInteractor
import com.core.models.data.chat.echat.Chat
import com.core.models.data.chat.echat.ChatMessage
import com.core.models.data.chat.echat.FileData
import com.core.models.data.chat.echat.GeolocationData
import com.core.models.data.chat.echat.UserInfo
import com.core.models.data.currency.Currency
import com.core.models.data.estate.Estate
import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.client.smartnavigation.FragmentFullScreen
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.appbanner.notification.NotificationBannerInteractor
import com.veltario.coreandroid.file.FileHelper
import com.veltario.echat.EChatInteractor
import com.veltario.echat.analytics.EChatAnalyticsEvent
import com.veltario.echat.chats.ChatArg
import com.veltario.echat.di.EChatMemberType
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.chatriesui.ChatNavigator
import com.quararo.chatriesui.chat.ChatElement
import com.quararo.chatriesui.chat.echat.EChatPresenter
import com.quararo.chatriesui.chat.geolocationMap.GeolocationMapParams
import com.quararo.objects.estate.EstateInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.business.ticket.documents.TicketDocumentsInteractor
import com.quararo.ticketsries.documentsold.type.DocumentTypeNextParams
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.data.CommonProfile
import com.mirarel.navigation.Screens.ChatInformationScreen
import com.mirarel.navigation.Screens.ChatUserInformationScreen
import com.mirarel.navigation.Screens.EstateBottomSheetScreen
import com.mirarel.navigation.Screens.EstateScreen
import com.mirarel.navigation.Screens.GeolocationMapScreen
import com.mirarel.navigation.Screens.SpecialistScreen
import com.fenritro.selector.SelectorScreen
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/**
 * The member type is injected under the EChatMemberType qualifier; chatNavigator and fileHelper
 * are passed to the base class and not kept as fields here.
 */
class ChatPresenter @Inject constructor(
    @EChatMemberType
    private val memberType: UserInfo.MemberType,
    override val schedulers: SchedulersProvider,
    private val chatArg: ChatArg,
    private val eChatInteractor: EChatInteractor,
    private val estateInteractor: EstateInteractor,
    private val currencyInteractor: CurrencyInteractor,
    private val notificationBannerInteractor: NotificationBannerInteractor,
    private val resourceManager: ResourceManager,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val activityCommandExecutor: ActivityCommandExecutor,
    private val profileInteractor: ProfileInteractor<CommonProfile>,
    private val dialogRouter: DialogRouter,
    private val fragmentRouter: FragmentRouter,
    private val ticketDocumentsInteractor: TicketDocumentsInteractor,
    private val ticketInteractor: TicketInteractor,
    chatNavigator: ChatNavigator,
    fileHelper: FileHelper
) : EChatPresenter(
    schedulers = schedulers,
    memberType = memberType,
    chatArg = chatArg,
    eChatInteractor = eChatInteractor,
    profileInteractor = profileInteractor,
    notificationBannerInteractor = notificationBannerInteractor,
    resourceManager = resourceManager,
    activityCommandExecutor = activityCommandExecutor,
    dialogRouter = dialogRouter,
    snackBarInteractor = snackBarInteractor,
    chatNavigator = chatNavigator,
    fileHelper = fileHelper
) {

    override fun isRealtor(): Boolean = true

    /**
     * Receives the selector's result. Only a List is handled, and only its first element is used
     * as the document type id. Nothing happens for an empty list, for a result that is not a list,
     * or while the base presenter's ticketId is null.
     */
    private val onDocumentTypeSelected = ResultListener {
        (it as? List<*>)?.firstOrNull()?.let { documentTypeId ->
            (documentTypeId as Long).let { typeId ->
                ticketId?.let { ticketId -> uploadDocumentsToTicket(ticketId.toLong(), typeId) }
            }
        }
    }

    /**
     * The listener is registered at construction so getResultCodeByListener can find its code when
     * openDocumentTypeSelection runs. The paginator is then seeded with eChatInteractor's fresh
     * page for this chatId.
     */
    init {
        initChat()
        registerResult(onDocumentTypeSelected)
        paginator.setFreshPage(eChatInteractor.getFreshPage(chatId))
    }

    /**
     * cityId is a string parsed to Long, and a null or non-numeric value falls back to 0. For
     * example, "12" looks up city 12 and "abc" looks up city 0. The currency lookup runs inside
     * map, after the estate arrives.
     */
    override fun loadEstateById(objectId: Long): Single<Pair<Estate, Currency>> {
        return estateInteractor.getObjectForCompilation(objectId).map { estate ->
            estate to currencyInteractor.getByCityId(estate.cityId?.toLongOrNull() ?: 0L)
        }
    }

    /**
     * The analytics event is sent before navigating to the estate screen.
     */
    override fun onCardObjectClick(objectId: Long) {
        AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_CHAT_OPEN_OBJECT)
        fragmentRouter.forward(EstateScreen(objectId))
    }

    override fun openChatInformation() {
        // The chat is fetched asynchronously, and the analytics event and navigation run only when
        // it loads.
        eChatInteractor.getOnlyChat(ChatArg.ChatId(chatId)).bindSubscriptionAsync({
            AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_CHAT_OPEN_INFO)
            val screen: FragmentFullScreen = when (it.type) {
                // CLIENT_REALTOR chats open the user information screen. Every other type opens
                // the general information screen, which also receives the chat type.
                Chat.ChatType.CLIENT_REALTOR -> ChatUserInformationScreen(chatId)
                else -> ChatInformationScreen(chatId, it.type)
            }
            fragmentRouter.forward(screen)
        })
    }

    override fun openGeolocationMap(geolocation: GeolocationData?) {
        // The base handling runs first. A known location opens the map in view mode with its
        // coordinates and address, and a null location opens it in share mode.
        super.openGeolocationMap(geolocation)
        fragmentRouter.forward(
            GeolocationMapScreen(
                geolocation?.let {
                    GeolocationMapParams.ViewLocation(it.coordinates, it.addressName)
                } ?: GeolocationMapParams.ShareLocation
            )
        )
    }

    /**
     * Does nothing: this presenter performs no contact-visibility check.
     */
    override fun checkVisibilityContacts(chat: Chat) = Unit

    /**
     * Always null: this presenter supplies no message relation.
     */
    override fun configureMessageRelation(): ChatMessage.MessageRelation? = null

    override fun checkFilesTicketStatus(chat: Chat) {
        // Proceeds only for TICKET chats that have a relation id, which serves as the ticket id.
        // For example, a CLIENT_REALTOR chat with a relation returns here at once.
        val ticketId = chat.relation?.id?.takeIf { chat.type == Chat.ChatType.TICKET } ?: return

        // Collects the files of the whole history, removes duplicates and keeps the last path
        // segment of each remote URL, so "a/b/report.pdf" becomes "report.pdf" and files without a
        // URL are dropped. The ticket then reports which of those names it has, and that list is
        // stored as the files' ticket statuses.
        Single
            .just(chat.history)
            .map { messages -> messages.map { it.files } }
            .map { reduceToSingleList(it) }
            .map { files -> files.mapNotNull { it.remoteUrl?.substringAfterLast("/") } }
            .flatMap { urlListForCheck -> ticketInteractor.checkHasDocs(ticketId, urlListForCheck) }
            .flatMapCompletable { urlList -> eChatInteractor.putFilesTicketStatuses(urlList) }
            .bindSubscriptionAsync()
    }

    // Merges the files of all messages into one list without duplicates
    private fun reduceToSingleList(list: List<List<FileData>>) =
        if (list.count() > 0) list.reduce { acc, list -> acc + list }.distinct() else emptyList()

    override fun openSpecialist(specialistId: Long) {
        fragmentRouter.forward(SpecialistScreen(specialistId))
    }

    /**
     * A null id is ignored. The listener is registered before the bottom sheet opens so the
     * sheet's result reaches it. The result is treated as a Long estate id.
     */
    override fun onObjectButtonClick(objectId: Long?) {
        objectId?.also {
            AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_CHAT_INFO_OBJECT)
            ResultBroadcasters.addResultListener(RESULT_CODE_OPEN_OBJECT) {
                AnalyticsInteractor.sendEvent(EChatAnalyticsEvent.ECHAT_CHAT_INFO_OBJECT_OPEN)
                fragmentRouter.forward(EstateScreen(estateId = it as Long))
                // The listener removes itself after its first result, so each bottom sheet leads
                // to at most one navigation.
                ResultBroadcasters.removeResultListener(RESULT_CODE_OPEN_OBJECT)
            }
            dialogRouter.forward(EstateBottomSheetScreen(objectId = it))
        }
    }

    // region DOCUMENTS
    override fun openDocumentTypeSelection(ticketId: Long) {
        // Opens the document-type selector with nothing preselected. Its result comes back through
        // onDocumentTypeSelected, which then calls uploadDocumentsToTicket.
        dialogRouter.forward(
            SelectorScreen(
                params = DocumentTypeNextParams(
                    ticketId = ticketId,
                    selectedIds = emptyList(),
                    resultCode = getResultCodeByListener(onDocumentTypeSelected)
                )
            )
        )
    }

    /**
     * Loads the profile, then uploads every file that has a remote URL, one after another through
     * concat, with riesId or 0 as the uploader. After the uploads finish, the ticket statuses of
     * all remote URLs are stored. With no such files, concat completes at once and only the status
     * call runs.
     */
    override fun uploadDocumentsToTicket(ticketId: Long, typeId: Long?) {
        profileInteractor.get()
            .flatMapCompletable { profile ->
                Completable.concat(
                    files.filter { it.remoteUrl != null }.map {
                        ticketDocumentsInteractor.uploadDocument(
                            typeId = typeId,
                            ticketId = ticketId,
                            uploaderId = profile.riesId.orZero(),
                            link = it.remoteUrl.toString(),
                            name = it.name,
                            extension = it.extension
                        )
                    }
                )
            }.andThen(eChatInteractor.putFilesTicketStatuses(files.mapNotNull { it.remoteUrl }))
            .bindSubscriptionAsync(
                onComplete = {
                    closeAlert()
                    viewState.fullScreenLoaderVisibility(visibility = false)
                },
                onError = {
                    closeAlert()
                    viewState.fullScreenLoaderVisibility(visibility = false)
                    val reloadItem = { uploadDocumentsToTicket(ticketId, typeId) }
                    if (it.isNetworkError()) {
                        // Network failures get the network alert and all other failures get the
                        // service alert. In both, the button repeats the whole upload with the
                        // same ticket and type.
                        viewState.fillAlert(
                            AlertUi.NetworkError(
                                onButtonClick = reloadItem,
                                onCloseClick = { closeAlert() }
                            )
                        )
                    } else {
                        viewState.fillAlert(
                            AlertUi.ServiceError(
                                onButtonClick = reloadItem,
                                onCloseClick = { closeAlert() }
                            )
                        )
                    }
                },
                onSubscribe = {
                    viewState.fullScreenLoaderVisibility(visibility = true)
                }
            )
    }

    /**
     * Returns the list unchanged, so the chat state does not alter the displayed elements.
     */
    override fun List<ChatElement>.formattedWithArchivedStatus(state: Chat.ChatState): List<ChatElement> = this
    // endregion

    override fun onDestroy() {
        super.onDestroy()
        // Clears the open-object listener in case the bottom sheet never returned a result, so the
        // listener does not outlive the presenter.
        ResultBroadcasters.removeResultListener(RESULT_CODE_OPEN_OBJECT)
    }

    companion object {
        /**
         * Key shared by registering and removing the open-object listener.
         */
        private const val RESULT_CODE_OPEN_OBJECT = 3214
    }
}
