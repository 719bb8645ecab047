/*
 * Drives the online contract screen. On creation it loads the template title, then the contract
 * fields joined with the client's data, and stores the result in OnlineContractHolder. It redraws
 * the client-info state and the destination radio list on every holder emission. User choices,
 * such as the radio cell or the blank switch, only modify the holder, so the view updates through
 * that observation rather than directly. Preview, sign and e-mail each regenerate the contract
 * from the holder's current value and show the loader overlay while they run; on failure they fill
 * an alert whose retry calls the same operation again.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract

import android.view.View
import com.talmetec.sendToAnalytic
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.documentdetail.DocumentDetailScreen
import com.veltario.coreandroid.documentdetail.DocumentUi
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.delegate.RadioCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.RadioCellElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.contractclientfields.ClientFields
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.quararo.ticketsries.OnlineContractTemplateId
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.OnlineContractAnalyticEvent
import com.quararo.ticketsries.businessspace.onlinecontract.OnlineContractInteractor
import com.quararo.ticketsries.navigation.TicketScreens
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.ClientData
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.extensions.convertToUiFields
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.extensions.getSelectedValues
import javax.inject.Inject
import network.HttpError

class OnlineContractPresenter @Inject constructor(
    override val schedulers: SchedulersProvider,
    @TicketId ticketIdWrapper: PrimitiveWrapper<Long>,
    @OnlineContractTemplateId templateIdWrapper: PrimitiveWrapper<Long>,
    private val onlineContractInteractor: OnlineContractInteractor,
    private val dialogRouter: DialogRouter,
    private val resourceManager: ResourceManager,
    private val stubFacade: StubFacade,
    private val onlineContractHolder: OnlineContractHolder,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val profileInteractor: ProfileInteractorRies,
    private val snackBarInteractor: SnackBarV2Interactor
) : RxMvpPresenter<OnlineContractView>(),
    RadioCellDelegate.Listener,
    PlaceholderView.Listener {

    /**
     * Both ids are unwrapped once and stay fixed for the presenter's life; every load and
     * navigation call below reuses them.
     */
    private val ticketId = ticketIdWrapper.value
    private val templateId = templateIdWrapper.value

    init {
        // The title has its own subscription, so it does not depend on the field load below
        // succeeding.
        bindSubscriptionAsync(
            onlineContractInteractor.getTemplateById(templateId),
            { viewState.setTitle(it.title) }
        )
        // On success this sets the holder, which fires the observer registered just below.
        loadOnlineContract()

        bindSubscriptionAsync(
            onlineContractHolder.observe(),
            { onlineContract ->
                val clientInfoState = when {
                    onlineContract.needToFillClientInfoFields -> OnlineContractFieldState.Error
                    onlineContract.emptyRequiredFields.isNotEmpty() -> OnlineContractFieldState.None
                    else -> OnlineContractFieldState.Filled
                }
                viewState.setClientInfoState(clientInfoState)
                // Each emission rebuilds the whole radio list, so the checked cell always follows
                // targetDestination.
                showTargetDestination(onlineContract.targetDestination)
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a client-info listener that is still registered because no result arrived before
        // the screen closed.
        ResultBroadcasters.removeResultListener(RESULT_ONLINE_CONTRACT)
    }

    override fun onRadioClickListener(item: RadioCellElement) {
        closeAlert() // on change listener target destination close alert
        // Clearing needToFillClientInfoFields leaves the Error state once the user picks another
        // destination; the holder emission then redraws the list and the blank switch.
        onlineContractHolder.modify {
            it.copy(
                targetDestination = TargetDestination.getById(item.id),
                needToFillClientInfoFields = false
            )
        }
    }

    override fun onStubActionClick() = stubFacade.onActionClick()

    /**
     * Retry from the error placeholder reruns the full load, including the client fields.
     */
    override fun onStubErrorActionClick() = loadOnlineContract()

    fun onBack() = dialogRouter.exit()

    fun openClientInfo() {
        // The listener removes itself after the first result, so a later result under this key
        // shows nothing unless client info is opened again.
        ResultBroadcasters.setResultListener(RESULT_ONLINE_CONTRACT) {
            viewState.showSnackBar(R.string.shared_data_saved)
            ResultBroadcasters.removeResultListener(RESULT_ONLINE_CONTRACT)
        }
        dialogRouter.forward(TicketScreens.OnlineContractClientInfoScreen(ticketId))
    }

    fun openContractInfo() = dialogRouter.forward(TicketScreens.OnlineContractInfoScreen())

    fun changedEmptyBlankState(isEmptyBlank: Boolean) {
        // Stored only in the holder; the sign and e-mail paths read it back as isEmptyBlank.
        onlineContractHolder.modify { it.copy(isEmptyBlank = isEmptyBlank) }
    }

    fun showActionsSelector() = viewState.showActionsSelector()


//region ONLINE CONTRACT OPERATIONS

    fun generateContract(needEmptyBlank: Boolean) {
        // An empty preview sends both the empty and the preview events; a filled preview sends
        // only the preview event.
        if (needEmptyBlank) OnlineContractAnalyticEvent.TICKET_ONLINE_OPEN_EMPTY.sendToAnalytic()
        OnlineContractAnalyticEvent.TICKET_ONLINE_OPEN_PREVIEW.sendToAnalytic()

        // The preview uses the needEmptyBlank argument rather than the holder's isEmptyBlank,
        // which the sign and e-mail paths use instead.
        bindSubscriptionAsync(
            onlineContractInteractor.generateContract(onlineContractHolder.get(), needEmptyBlank),
            { generateContract ->
                loaderOverlayInteractor.finishLoading()
                closeAlert()
                OnlineContractAnalyticEvent.TICKET_ONLINE_GEN_SUCCESS.sendToAnalytic()
                // The generated document opens with its own title and content and a fixed pdf
                // extension; downloads report the preview-download event name.
                dialogRouter.forward(
                    DocumentDetailScreen(
                        DocumentUi(
                            url = generateContract.content ?: "",
                            name = generateContract.title,
                            extension = "pdf",
                            description = String.empty(),
                            downloadAnalyticEventName = OnlineContractAnalyticEvent.TICKET_ONLINE_OPEN_PREVIEW_DWNLD.eventName
                        )
                    )
                )
            },
            { error ->
                loaderOverlayInteractor.finishLoading()
                OnlineContractAnalyticEvent.TICKET_ONLINE_GEN_ERROR.sendToAnalytic()
                // Retry repeats the preview with the same needEmptyBlank value.
                showAlertError(error) { generateContract(needEmptyBlank) }
            },
            { loaderOverlayInteractor.startLoading() }
        )
    }

    fun send() {
        OnlineContractAnalyticEvent.TICKET_ONLINE_SEND.sendToAnalytic()

        // Only SIGNING signs; every other destination, including the three mail options, goes
        // through e-mail.
        when (onlineContractHolder.get().targetDestination) {
            TargetDestination.SIGNING -> signContract()
            else -> sendOnlineContractOnEmail()
        }
    }

    /**
     * This snackbar is anchored to the given view, unlike the success snackbars below, which pass
     * no view.
     */
    fun showSnackBar(view: View, messageRes: Int) {
        snackBarInteractor.showSnackbarV2(SnackbarData(messageRes = messageRes), view = view)
    }

    private fun sendOnlineContractOnEmail() {
        // Returns before any request when required client fields are empty; the check also sets
        // the holder flag, so the screen shows the Error state.
        if (clientInfoHasEmptyRequiredFields()) return
        // The snapshot is read once per call; a retry re-enters this method and reads the holder
        // again, so edits made in between take effect.
        val onlineContract = onlineContractHolder.get()

        bindSubscriptionAsync(
            onlineContractInteractor.generateContract(onlineContract, onlineContract.isEmptyBlank)
                .flatMapCompletable {
                    val targetDestination = onlineContract.targetDestination
                    // Example: MAIL_TO_CLIENT gives clientEmail from clientId and a null myUid,
                    // MAIL_TO_YOURSELF gives the reverse, and MAIL_TO_YOURSELF_AND_CLIENT fills
                    // both.
                    val clientEmail = if (targetDestination in listOf(
                            TargetDestination.MAIL_TO_CLIENT,
                            TargetDestination.MAIL_TO_YOURSELF_AND_CLIENT
                        )
                    ) {
                        onlineContract.clientId
                    } else null
                    val myUid = if (targetDestination in listOf(
                            TargetDestination.MAIL_TO_YOURSELF,
                            TargetDestination.MAIL_TO_YOURSELF_AND_CLIENT
                        )
                    ) {
                        // The profile id comes from the cache at the moment the generated contract
                        // arrives, inside the chain.
                        profileInteractor.getFromCache().id
                    } else null

                    onlineContractInteractor.sendContracts(it.contract, clientEmail, myUid)
                }
                .sendMetrics(
                    OnlineContractAnalyticEvent.TICKET_ONLINE_SEND_ON_EMAIL_START,
                    OnlineContractAnalyticEvent.TICKET_ONLINE_SEND_ON_EMAIL_ERROR,
                ),
            {
                loaderOverlayInteractor.finishLoading()
                closeAlert()
                OnlineContractAnalyticEvent.TICKET_ONLINE_SEND_MAIL_SUCCESS.sendToAnalytic()
                // All screens close before the sent-by-mail snackbar appears.
                dialogRouter.closeAll()
                snackBarInteractor.showSnackbarV2(SnackbarData(messageRes = R.string.shared_contract_sent_by_mail))
            },
            { error ->
                loaderOverlayInteractor.finishLoading()
                OnlineContractAnalyticEvent.TICKET_ONLINE_SEND_MAIL_ERROR.sendToAnalytic()
                showAlertError(error) { sendOnlineContractOnEmail() }
            },
            {
                // Runs on subscribe, before any request result, so the empty-blank event is
                // counted on every attempt, retries included.
                loaderOverlayInteractor.startLoading()
                if (onlineContract.isEmptyBlank) {
                    OnlineContractAnalyticEvent.TICKET_ONLINE_SEND_MAIL_EMPTY.sendToAnalytic()
                }
            }
        )
    }

    private fun signContract() {
        val onlineContract = onlineContractHolder.get()
        // Generation and signing form one chain, so a failure at either step reaches the same
        // error handler and the same retry.
        bindSubscriptionAsync(
            onlineContractInteractor.generateContract(onlineContract, onlineContract.isEmptyBlank)
                .flatMapCompletable { onlineContractInteractor.signContract(it.contract) }
                .sendMetrics(
                    OnlineContractAnalyticEvent.TICKET_ONLINE_CONTRACT_SEND_START,
                    OnlineContractAnalyticEvent.TICKET_ONLINE_CONTRACT_SEND_ERROR
                ),
            {
                loaderOverlayInteractor.finishLoading()
                closeAlert()
                OnlineContractAnalyticEvent.TICKET_ONLINE_SEND_SUCCESS.sendToAnalytic()
                // Broadcasts true under this fixed key before closing the screens, so any listener
                // registered for that key learns that signing succeeded.
                ResultBroadcasters.sendResult(1009, true)
                dialogRouter.closeAll()
                snackBarInteractor.showSnackbarV2(SnackbarData(messageRes = R.string.tickets_online_contract_sent))
            },
            { error ->
                loaderOverlayInteractor.finishLoading()
                OnlineContractAnalyticEvent.TICKET_ONLINE_SEND_ERROR.sendToAnalytic()
                showAlertError(error) { signContract() }
            },
            { loaderOverlayInteractor.startLoading() }
        )
    }

//endregion

//region PRIVATE FUNS

    private fun clientInfoHasEmptyRequiredFields(): Boolean {
        // The flag is written on both outcomes, so a check that passes clears an earlier Error.
        val hasEmptyFields = onlineContractHolder.get().emptyRequiredFields.isNotEmpty()
        onlineContractHolder.modify { it.copy(needToFillClientInfoFields = hasEmptyFields) }
        return hasEmptyFields
    }

    private fun showTargetDestination(selectedValue: TargetDestination) {
        viewState.showTargetDestination(
            TargetDestination.values().map { it.toRadioCellElement(resourceManager, selectedValue) })
        // The blank switch is shown for the three mail destinations only; SIGNING hides it.
        viewState.changeEmptyBlankSwitchVisibility(
            selectedValue in listOf(
                TargetDestination.MAIL_TO_CLIENT,
                TargetDestination.MAIL_TO_YOURSELF,
                TargetDestination.MAIL_TO_YOURSELF_AND_CLIENT
            )
        )
    }

    private fun loadOnlineContract() {
        // Fields come from the network first, then the client's fields are merged in; a failure at
        // either step shows the placeholder instead of content.
        bindSubscriptionAsync(
            onlineContractInteractor.loadOnlineContractFieldsFromNetwork(ticketId, templateId)
                .flatMap { onlineContract ->
                    onlineContractInteractor.getClientInfoFields(ticketId)
                        .map { mapOnlineContractDataWithClientData(onlineContract, it) }
                }
                .sendMetrics(
                    OnlineContractAnalyticEvent.TICKET_ONLINE_LOAD_FIELDS_START,
                    OnlineContractAnalyticEvent.TICKET_ONLINE_LOAD_FIELDS_ERROR
                ),
            {
                onlineContractHolder.set(it)
                viewState.showContent()
                // The contract-info entry is shown only when contractInfo has at least one field.
                viewState.changeContractInfoVisibility(it.contractInfo.fields.isNotEmpty())
            },
            { viewState.showPlaceholder(
                when {
                    // Network errors are checked before HTTP server errors, and anything else
                    // falls to the simple error, the same order that showAlertError uses.
                    it.isNetworkError() -> PlaceholderUiData.NetworkError(this)
                    it is HttpError && it.isServerError() -> PlaceholderUiData.ServiceError(this)
                    else -> PlaceholderUiData.SimpleError(this)
                }) },
            { viewState.showLoader() }
        )
    }

    private fun mapOnlineContractDataWithClientData(
        onlineContract: OnlineContract,
        clientFields: ClientFields
    ): OnlineContract {
        // The selected values are computed once and feed both the UI fields and the stored
        // ClientData.
        val clientSelectedValues = clientFields.fields.getSelectedValues()
        val clientUiFields = clientFields.convertToUiFields(clientSelectedValues)
        val clientData = ClientData(clientFields, clientUiFields, clientSelectedValues)
        return onlineContract.copy(clientData = clientData)
    }

    /**
     * The new alert replaces whatever alert is shown; its dismiss action fills the Empty alert.
     */
    private fun showAlertError(error: Throwable, retryAction: () -> Unit) {
        val alertError = when {
            error.isNetworkError() -> AlertUi.NetworkError({ retryAction.invoke() }, { closeAlert() })
            error is HttpError && error.isServerError() -> AlertUi.ServiceError({ retryAction.invoke() }, { closeAlert() })
            else -> AlertUi.SimpleError({ retryAction.invoke() }, { closeAlert() })
        }
        viewState.fillAlert(alertError)
    }

    /**
     * Filling the Empty alert hides any error alert; it is called on each success and on every
     * destination change.
     */
    private fun closeAlert() = viewState.fillAlert(AlertUi.Empty)

//endregion

    companion object {
        // One key shared by the set and remove calls for the client-info result listener.
        private const val RESULT_ONLINE_CONTRACT = 7122023
    }
}
