/*
 * Runs the screen that lists the signing sides of one loaded document, sends each side an SMS to
 * sign, and sends the whole contract for signing. observeData watches LawyerLoadedDocumentsHolder,
 * picks the document with the injected id, turns its signing sides into UI rows and pushes them
 * through screenElementsRelay to the view. The relay's latest list is shared state:
 * changeStatusById edits it in place after an SMS call, so it needs at least one emitted list
 * first. isSentForSigning is set during that mapping and later chooses the button text and the
 * analytics event. Both network actions use the same pattern: clear the alert, show the loader
 * overlay, then on failure show an alert whose retry calls the same action again.
 */
package com.quararo.ticketsries.internaltickets.lawyer.onlinecontract

import android.view.View
import com.talmetec.AnalyticsInteractor.sendEvent
import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.internaltickets.juristic.document.loaded.signingside.SigningSideUi
import com.veltario.models.data.internaltickets.juristic.document.loaded.signingside.StatusVerify
import com.veltario.models.mnemonic.document.DocumentContractStatus
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.alert.AlertUi.NetworkError
import com.veltario.uikit.alert.AlertUi.ServiceError
import com.veltario.uikit.alert.AlertUi.SimpleError
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.ticketsries.DocumentId
import com.quararo.ticketsries.R
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent
import com.quararo.ticketsries.businessspace.internal.juristic.JuristicTicketInteractor
import com.quararo.ticketsries.internaltickets.lawyer.lawyerloaddocuments.LawyerLoadedDocumentsHolder
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.disposables.Disposable
import network.HttpError

@InjectViewState
class JuristicOnlineContractPresenter(
    override val schedulers: SchedulersProvider,
    @DocumentId documentId: PrimitiveWrapper<Long>,
    private val documentsHolder: LawyerLoadedDocumentsHolder,
    private val juristicTicketInteractor: JuristicTicketInteractor,
    private val dialogRouter: DialogRouter,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val stubFacade: StubFacade,
) : RxMvpPresenter<JuristicOnlineContractView>(), PlaceholderView.Listener, JuristicOnlineContractDelegate.Listener {

    /**
     * Unwrapped once; observeData matches holder entries against this id.
     */
    private val documentId: Long = documentId.value

    /**
     * Looked up once at construction and never reassigned, so sendSigning and signContract always
     * get the object the holder returned at that moment.
     */
    private val document = documentsHolder.getDocumentById(documentId.value)

    /**
     * A BehaviorRelay keeps the last list, so changeStatusById can read it back through value and
     * emit it again. The list is mutable because rows are replaced in place.
     */
    private val screenElementsRelay: BehaviorRelay<MutableList<Any>> = BehaviorRelay.create()

    /**
     * Held so that a new observeData call can dispose the previous holder subscription first,
     * leaving at most one active.
     */
    private var documentDisposable: Disposable? = null

    /**
     * Recomputed on every holder emission. Stays false until the first mapped emission.
     */
    private var isSentForSigning: Boolean = false

    /**
     * The relay replays its latest list to a new subscriber, so the view still gets rows if
     * observeData emits before the binding below is made.
     */
    init {
        observeData()
        screenElementsRelay.hide().bindSubscriptionAsync(
            onNext = viewState::showData,
        )
    }

    /**
     * Retry from the error stub restarts observation; observeData disposes the failed subscription
     * first.
     */
    override fun onStubErrorActionClick() {
        observeData()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onSendSmsClick(item: SigningSideUi) {
        sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_SIGN_SMS)
        // On success the row is marked SENT and a snackbar confirms it. On failure the row goes
        // back to SMS and an alert offers a retry. onSubscribe clears any open alert before the
        // loader starts, so a retry starts without the previous alert on screen.
        juristicTicketInteractor.sendSigning(item.uuid ?: "", document.uuid)
            .bindSubscriptionAsync(
                onComplete = {
                    loaderOverlayInteractor.finishLoading()
                    sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_SIGN_SMS_SUC)
                    changeStatusById(item.id, StatusVerify.SENT)
                    viewState.showSnackBar(R.string.shared_sms_sent)
                },
                onError = { throwable ->
                    loaderOverlayInteractor.finishLoading()
                    sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_SIGN_SMS_ER)
                    showError(throwable) {
                        // The retry runs the whole method again for the same item, so the
                        // analytics event is sent again too.
                        onSendSmsClick(item)
                    }
                    changeStatusById(item.id, StatusVerify.SMS)
                },
                onSubscribe = {
                    onCloseAlert()
                    loaderOverlayInteractor.startLoading()
                }
            )
    }

    fun onBackClick() {
        dialogRouter.exit()
    }


    /**
     * The first event marks a repeat send, which is when no contract status is NOT_SIGNED. The
     * second marks a first send.
     */
    fun onSendButtonClick() {
        if (isSentForSigning) {
            sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_SIGN_CNTR_NW)
        } else {
            sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_SIGN_CNTRCT)
        }
        // On success result code 1506 with true is broadcast through ResultBroadcasters, and then
        // the dialog closes.
        juristicTicketInteractor.signContract(document).bindSubscriptionAsync(
            onComplete = {
                loaderOverlayInteractor.finishLoading()
                sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_SIGN_CNTR_SUC)
                ResultBroadcasters.sendResult(1506, true)
                dialogRouter.exit()
            },
            onError = { throwable ->
                loaderOverlayInteractor.finishLoading()
                sendEvent(InternalTicketAnalyticEvent.INSTICKET_CONTRACT_SIGN_CNTR_ER)
                showError(throwable) {
                    // The retry repeats the whole click, including the choice of analytics event.
                    onSendButtonClick()
                }
            },
            onSubscribe = {
                onCloseAlert()
                loaderOverlayInteractor.startLoading()
            },
        )
    }

    /**
     * The snackbar is attached to the view passed in by the caller.
     */
    fun showSnackBar(view: View, messageRes: Int) {
        snackBarInteractor.showSnackbarV2(SnackbarData(message = messageRes), view = view)
    }

    private fun observeData() {
        documentDisposable?.dispose()
        // first throws if no document has documentId. The error reaches viewState.showError and
        // ends this subscription until the stub retry calls observeData again.
        documentsHolder.observe()
            .map { list ->
                list.first { document -> document.id == documentId }.let { doc ->
                    when (doc.signingSidesHasErrors) {
                        // Throwing inside map ends the stream in onError, so the view shows the
                        // error instead of a partial list.
                        true -> throw InvalidDataInSigningSidesException()
                        false -> {
                            // Example: statuses [NOT_SIGNED] give false. Statuses without
                            // NOT_SIGNED, or an empty list, give true. The result also goes into
                            // toUi.
                            isSentForSigning =
                                !doc.contractStatuses.contains(DocumentContractStatus.NOT_SIGNED)
                            doc.signingSides.toUi(isSentForSigning)
                        }
                    }
                }
            }
            .bindSubscriptionAsync(
                onNext = { list ->
                    screenElementsRelay.accept(list.toMutableList())
                    viewState.changeButtonText(isSentForSigning)
                },
                onError = viewState::showError,
                onSubscribe = {
                    documentDisposable = it
                    viewState.showLoader()
                }
            )
    }

    /**
     * The checks run in order: network errors first, then an HttpError with a server error, and
     * everything else falls back to SimpleError. Every alert gets the same retry action and closes
     * through onCloseAlert.
     */
    private fun showError(error: Throwable, retyAction: () -> Unit) {
        val alertUi = when {
            error.isNetworkError() -> NetworkError(retyAction, ::onCloseAlert)
            error is HttpError && error.isServerError() -> ServiceError(
                retyAction,
                ::onCloseAlert
            )
            else -> SimpleError(retyAction, ::onCloseAlert)
        }
        viewState.fillAlert(alertUi)
    }

    private fun onCloseAlert() {
        // Setting the Empty alert is how the alert is closed. Both network actions call this
        // before they start.
        viewState.fillAlert(AlertUi.Empty)
    }

    /**
     * Needs the relay to hold a list already, because value is read with !!. Only the first
     * SigningSideUi with a matching id is replaced, by a copy with the new status.
     */
    private fun changeStatusById(id: Long, newStatus: StatusVerify) {
        screenElementsRelay.value!!.let { contrCollection ->
            val index = contrCollection.indexOfFirst { it is SigningSideUi && it.id == id }
            if (index >= 0) {
                (contrCollection[index] as? SigningSideUi)?.copy(statusVerify = newStatus)?.let { newUi ->
                    contrCollection[index] = newUi
                }
            }
            // Emits the same list object again, including when no row matched, so the view redraws
            // with the current rows.
            screenElementsRelay.accept(contrCollection)
        }
    }

    companion object
}
