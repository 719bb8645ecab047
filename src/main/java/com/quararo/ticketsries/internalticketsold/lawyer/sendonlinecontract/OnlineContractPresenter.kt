/*
 * Drives a screen that loads the parties of an online contract for a document, lets the user
 * resend a signing SMS to one party, and sends the contract link to all of them. load() fetches
 * the contacts, keeps the raw OnlineContractInfo for later requests and pushes the UI model into
 * participantsRelay. That relay is the state the screen shares, and the subscription set up in
 * init redraws the view on every value it accepts. The SMS and send actions read the relay's
 * current value, so they rely on a load having succeeded first. Failures become an alert whose
 * button reruns the action that failed.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract

import android.view.View
import com.talmetec.AnalyticsInteractor
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.ticket.lawyer.onlinecontract.LawyerOnlineContractUi
import com.veltario.models.data.ticket.lawyer.onlinecontract.OnlineContractInfo
import com.veltario.models.data.ticket.lawyer.onlinecontract.StatusVerify
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.ticketsries.DocumentId
import com.quararo.ticketsries.R
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent
import com.quararo.ticketsries.business.internal.lawyer.LawyerTicketInteractor
import com.quararo.ticketsries.exceptions.ClientIsIsEmptyException
import com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.delegates.LawyerParticipantsDelegate
import com.jakewharton.rxrelay2.BehaviorRelay
import network.HttpError

class OnlineContractPresenter(
    override val schedulers: SchedulersProvider,
    @DocumentId documentId: PrimitiveWrapper<Long>,
    private val dialogRouter: DialogRouter,
    private val lawyerTicketInteractor: LawyerTicketInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val resourceManager: ResourceManager,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val stubFacade: StubFacade,
) : RxMvpPresenter<OnlineContractView>(), PlaceholderView.Listener, LawyerParticipantsDelegate.Listener {

    /**
     * Set on each successful load; it supplies the contract id for SMS resends and the body of the
     * send request.
     */
    private var onlineContractInfo: OnlineContractInfo? = null
    /**
     * Holds the latest participants model; BehaviorRelay replays it to the view subscription and
     * lets actions read it synchronously through value.
     */
    private val participantsRelay = BehaviorRelay.create<LawyerOnlineContractUi>()
    private val documentId: Long = documentId.value

    init {
        load()

        participantsRelay
            .map { it.toUi() }
            .bindSubscriptionAsync(viewState::showData)
    }

    /**
     * Retrying from the error stub repeats the whole load, not just the failed part.
     */
    override fun onStubErrorActionClick() {
        load()
    }

    override fun onStubActionClick() = stubFacade.onActionClick()

    /**
     * The status of the party with this id becomes LOADER on subscribe, SENDED on success and SMS
     * again on failure. Each change goes back through the relay, so the row redraws. The alert is
     * cleared when the request starts, so an earlier error does not stay on screen.
     */
    override fun onSendSmsClick(id: Long) {
        lawyerTicketInteractor.resendLink(id, onlineContractInfo?.onlineContractId.orZero())
        .bindSubscriptionAsync(
            onComplete = {
                AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_SIGN_SMS_SUC)
                changeStatusById(id, StatusVerify.SENDED)
                viewState.showSnackBar(R.string.shared_sms_sent)
            },
            onError = {
                AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_SIGN_SMS_ER)
                showError(it) { onSendSmsClick(id) }
                changeStatusById(id, StatusVerify.SMS)
            },
            onSubscribe = {
                AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_SIGN_SMS)
                viewState.fillAlert(AlertUi.Empty)
                changeStatusById(id, StatusVerify.LOADER)
            }
        )
    }

    fun onBackClick() {
        dialogRouter.exit()
    }

    /**
     * Sends the signing link to every seller and buyer in the current model, with sellers' ids
     * first. If no contract info has loaded, the analytics event is still sent but no request is
     * made. On success the loader stops, result key 25032023 is broadcast with true, and the
     * dialog closes.
     */
    fun onSendButtonClick() {
        val onlineContractUi = participantsRelay.value
        AnalyticsInteractor.sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_SIGN_CNTR_NW)

        onlineContractInfo?.let { info ->
            val idList = onlineContractUi.sellers.map { it.id } + onlineContractUi.buyers.map { it.id }
            lawyerTicketInteractor
                .sendContactsOnlineLink(info.toRequest(idList))
                .bindSubscriptionAsync(
                    onComplete = {
                        loaderOverlayInteractor.finishLoading()
                        viewState.showSnackBar(R.string.shared_contract_sent_for_signing)
                        ResultBroadcasters.sendResult(25032023, true)
                        dialogRouter.exit()
                    },
                    onError = {
                        loaderOverlayInteractor.finishLoading()
                        showError(it) { onSendButtonClick() }
                    },
                    onSubscribe = {
                        loaderOverlayInteractor.startLoading()
                    }
                )
        }
    }

    fun showSnackBar(view: View, messageRes: Int) {
        snackBarInteractor.showSnackbarV2(SnackbarData(message = messageRes), anchorView = view)
    }

    /**
     * The raw info is stored in doOnSuccess before mapping, so it is already set by the time
     * participantsRelay emits. ClientIsIsEmptyException shows the empty view; any other error
     * shows the error stub.
     */
    private fun load() {
        lawyerTicketInteractor.getContactsOnlineContract(documentId)
            .doOnSuccess { response ->
                onlineContractInfo = response.onlineContractInfo
            }
            .map { it.toUi(resourceManager) }
            .bindSubscriptionAsync(
                onSuccess = participantsRelay::accept,
                onError = {
                    when (it) {
                        is ClientIsIsEmptyException -> viewState.showEmptyView()
                        else -> viewState.showError(it)
                    }
                },
                onSubscribe = {
                    viewState.showLoader()
                }
            )
    }

    /**
     * Rebuilds the model with one party's status replaced and emits the copy. The id is matched in
     * both the seller and buyer lists, so a party listed on both sides changes in both. Example:
     * with id 7 and LOADER, only rows whose id is 7 change, and every other row keeps its status.
     */
    private fun changeStatusById(
        id: Long,
        statusVerify: StatusVerify
    ) {
        val onlineContractUi = participantsRelay.value
        onlineContractUi.apply {
            participantsRelay.accept(
                copy(
                    sellers = sellers.map {
                        it.copy(statusVerify = if (id == it.id) statusVerify else it.statusVerify)
                    },
                    buyers = buyers.map {
                        it.copy(statusVerify = if (id == it.id) statusVerify else it.statusVerify)
                    }
                )
            )
        }
    }

    /**
     * Picks the alert by checking network errors first, then an HttpError reporting isServerError,
     * and otherwise a generic error. Every variant's button runs touched, and its close clears the
     * alert.
     */
    private fun showError(t: Throwable, touched: () -> Unit) {
        viewState.fillAlert(
            when {
                t.isNetworkError() ->
                    AlertUi.NetworkError(
                        onButtonClick = touched,
                        onCloseClick = { viewState.fillAlert(AlertUi.Empty) })

                t is HttpError && t.isServerError() -> {
                    AlertUi.ServiceError(
                        onButtonClick = touched,
                        onCloseClick = { viewState.fillAlert(AlertUi.Empty) })
                }

                else ->
                    AlertUi.SimpleError(
                        onButtonClick = touched,
                        onCloseClick = { viewState.fillAlert(AlertUi.Empty) })
            }
        )
    }
}
