/*
 * Drives the screen that sends an online contract link to selected sellers and buyers of one
 * document. It loads the participants through LawyerTicketInteractor and stores them in
 * OnlineContractHolder, and the view shows whatever the holder emits, so every checkbox change is
 * written back to the holder rather than to the view. The contract info from the load is cached
 * and later turned into the send request, together with the ids of the checked participants. Load
 * failures go to stub views, while send failures show an alert with a retry action.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.send

import android.view.View
import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.delegate.checkcell.CheckCellDelegate
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.ticket.lawyer.onlinecontract.LawyerOnlineContractInfoUi
import com.veltario.models.data.ticket.lawyer.onlinecontract.OnlineContractInfo
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.ticketsries.DocumentId
import com.quararo.ticketsries.R
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent
import com.quararo.ticketsries.business.internal.lawyer.LawyerTicketInteractor
import com.quararo.ticketsries.exceptions.ClientIsIsEmptyException
import com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.delegates.LawyerCheckBoxParticipantsDelegate
import com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.holder.OnlineContractHolder
import com.quararo.ticketsries.navigation.TicketScreens
import network.HttpError

@InjectViewState
class SendOnlineContractPresenter(
    override val schedulers: SchedulersProvider,
    @DocumentId documentId: PrimitiveWrapper<Long>,
    private val dialogRouter: DialogRouter,
    private val lawyerTicketInteractor: LawyerTicketInteractor,
    private val resourceManager: ResourceManager,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val stubFacade: StubFacade,
    private val onlineContractHolder: OnlineContractHolder
) : RxMvpPresenter<SendOnlineContractView>(), PlaceholderView.Listener,
    LawyerCheckBoxParticipantsDelegate.Listener, CheckCellDelegate.Listener {

    /**
     * Unwrapped once, and every load() call requests participants for this id.
     */
    private val documentId: Long = documentId.value

    /**
     * Set only by a successful load() and null until then; while it is null, onSendButtonClick
     * sends its analytics event but makes no request.
     */
    private var onlineContractInfo: OnlineContractInfo? = null

    init {
        load()
        // Each participant list the holder publishes is mapped to UI and shown, and any pending
        // alert is cleared first so a stale error does not stay over fresh data.
        bindSubscriptionAsync(onlineContractHolder.observe()
            .map {
                it.toUi(resourceManager)
            },
            { (listContractUi, isShowSend, isShowMessage) ->
                viewState.fillAlert(AlertUi.Empty)
                viewState.showData(
                    listContractUi,
                    isShowSend,
                    isShowMessage
                )
            })
        // When result 31052023 is broadcast, a saved message is shown and the data is reloaded
        // from the server; the listener is registered under this key and removed under the same
        // key in onDestroy.
        ResultBroadcasters.addResultListener(31052023) { _ ->
            viewState.showSnackBar(R.string.shared_data_saved)
            load()
        }
    }

    override fun onStubErrorActionClick() {
        load()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * Flips isChecked only on entries whose id equals the item's id, in both sellers and buyers,
     * so an id present in both lists flips in both. The new lists are stored in the holder, and
     * its emission redraws the view.
     */
    override fun onCheckedParticipantsListener(item: LawyerOnlineContractInfoUi) {
        val contractParticipants = onlineContractHolder.getParticipants()
        val sellerList = contractParticipants.sellers.map { lawyerContractUi ->
            if (item.id == lawyerContractUi.id) {
                lawyerContractUi.copy(isChecked = !lawyerContractUi.isChecked)
            } else {
                lawyerContractUi
            }
        }
        val buyersList = contractParticipants.buyers.map { lawyerContractUi ->
            lawyerContractUi.copy(
                isChecked = if (item.id == lawyerContractUi.id) {
                    !lawyerContractUi.isChecked
                } else {
                    lawyerContractUi.isChecked
                }
            )
        }
        onlineContractHolder.setParticipants(
            contractParticipants.copy(
                sellers = sellerList,
                buyers = buyersList
            )
        )
    }

    override fun onEditClick(item: LawyerOnlineContractInfoUi) {
        AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_SIGN_EDIT)
        dialogRouter.forward(
            TicketScreens.LawyerEditParticipantsScreen(
                contractId = item.id,
                contractType = item.type
            )
        )
    }

    /**
     * Acts as a select-all toggle: id -1 sets every seller that has a phone to isChecked, and id
     * -2 does the same for buyers. Any other id leaves both lists unchanged, and participants
     * without a phone keep their state. For example, id -1 with false turns sellers [A with phone
     * checked, B without phone checked] into [A unchecked, B checked].
     */
    override fun onCheckedListener(id: Long, isChecked: Boolean) {
        val contractParticipants = onlineContractHolder.getParticipants()
        val sellerList = contractParticipants.sellers.map { lawyerContractUi ->
            lawyerContractUi.copy(
                isChecked = if (id == -1L && lawyerContractUi.hasPhone()) {
                    isChecked
                } else {
                    lawyerContractUi.isChecked
                }
            )
        }
        val buyersList = contractParticipants.buyers.map { lawyerContractUi ->
            lawyerContractUi.copy(
                isChecked = if (id == -2L && lawyerContractUi.hasPhone()) {
                    isChecked
                } else {
                    lawyerContractUi.isChecked
                }

            )
        }
        onlineContractHolder.setParticipants(
            contractParticipants.copy(
                sellers = sellerList,
                buyers = buyersList
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, the broadcaster would keep calling load() on a destroyed presenter.
        ResultBroadcasters.removeResultListener(31052023)
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    /**
     * Collects the ids of checked sellers, then of checked buyers, each in list order, into one
     * request built from the cached contract info.
     */
    fun onSendButtonClick() {
        val participants = onlineContractHolder.getParticipants()
        AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_SIGN_CNTRCT)
        onlineContractInfo?.let { info ->
            val listSellers = participants.sellers.filter { it.isChecked }.map { it.id }
            val listBuyers = participants.buyers.filter { it.isChecked }.map { it.id }
            val allNumber = listOf(listSellers, listBuyers).flatten()
            // The overlay loader starts on subscribe and is finished in both outcomes. On success
            // the screen broadcasts result 25032023 with true and closes the dialog. On failure it
            // shows an alert whose retry calls onSendButtonClick again, which re-reads the
            // participants as they are at that moment.
            bindSubscriptionAsync(lawyerTicketInteractor.sendContactsOnlineLink(
                info.toRequest(
                    ids = allNumber
                )
            ), onComplete = {
                loaderOverlayInteractor.finishLoading()
                AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_SIGN_CNTR_SUC)
                ResultBroadcasters.sendResult(25032023, true)
                dialogRouter.exit()
            }, onError = { throwable ->
                loaderOverlayInteractor.finishLoading()
                AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_SIGN_CNTR_ER)
                showError(throwable) { onSendButtonClick() }
            }, onSubscribe = {
                loaderOverlayInteractor.startLoading()
            })
        }
    }

    fun showSnackBar(view: View, messageRes: Int) {
        snackBarInteractor.showSnackbarV2(
            data = SnackbarData(
                messageRes = messageRes
            ), view = view
        )
    }

    /**
     * Shows the loader, fetches the participants, caches the contract info before mapping, and
     * hands the UI model to the holder, which drives showData through the subscription made in
     * init. ClientIsIsEmptyException shows the empty view, and any other error shows the error
     * stub, whose action calls load() again.
     */
    private fun load() {
        bindSubscriptionAsync(
            lawyerTicketInteractor.getContactsOnlineContract(documentId)
                .doOnSuccess {
                    onlineContractInfo = it.onlineContractInfo
                }.map { it.toUi(resourceManager) },
            onlineContractHolder::setParticipants,
            onError = {
                if (it is ClientIsIsEmptyException) {
                    viewState.showEmptyView()
                } else {
                    viewState.showError(it)
                }
            },
            onSubscribe = {
                viewState.showLoader()
            }
        )
    }

    /**
     * Network errors are checked first, then HTTP server errors, and anything else becomes a
     * simple error. Each alert gets the retry action and a close action that clears the alert.
     */
    private fun showError(throwable: Throwable, errorAction: () -> Unit) {
        val onCloseAction = { viewState.fillAlert(AlertUi.Empty) }
        val errorUi = when {
            throwable.isNetworkError() -> AlertUi.NetworkError(errorAction, onCloseAction)
            throwable is HttpError && throwable.isServerError() -> AlertUi.ServiceError(
                errorAction,
                onCloseAction
            )
            else -> AlertUi.SimpleError(errorAction, onCloseAction)
        }
        viewState.fillAlert(errorUi)
    }

    companion object
}
