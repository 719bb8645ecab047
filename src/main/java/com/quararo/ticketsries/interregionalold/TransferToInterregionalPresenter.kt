/*
 * Drives a dialog that moves a ticket to an interregional city. The user picks a city on a
 * selector screen, the result arrives in onCitySelected, and the loaded city is kept in
 * estateCity. onTransferClick then transfers the ticket with a generated comment and afterwards
 * sends the user's own comment if one was typed. A failure while sending that comment is turned
 * into SendCommentException, so only the comment is retried through sendCommentAgain, while a
 * failed transfer retries the whole onTransferClick. Every path that treats the transfer as done
 * closes the dialog and calls successfulTransferTicket.
 */
package com.quararo.ticketsries.interregionalold

import com.talmetec.AnalyticsInteractor
import com.core.models.data.interregionalcity.InterregionalCity
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.interregionalcity.InterregionalCityInteractor
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.InterregionalAnalyticEvent
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.data.comments.TicketCommentsInteractor
import com.dorroro.profile.core.ProfileRepository
import com.dorroro.profile.core.data.CommonProfile
import com.fenritro.screens.address.interregionalcity.InterregionalCityParams
import com.fenritro.selector.SelectorScreen
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.internal.operators.completable.CompletableError

class TransferToInterregionalPresenter(
    @TicketId ticketId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val applicationCityInteractor: ApplicationCityInteractor,
    private val dialogRouter: DialogRouter,
    private val interregionalCityInteractor: InterregionalCityInteractor,
    private val resourceManager: ResourceManager,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val ticketInteractor: TicketInteractor,
    private val ticketCommentsInteractor: TicketCommentsInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val profileRepository: ProfileRepository<CommonProfile>
) : RxMvpPresenter<TransferToInterregionalView>() {

    /**
     * The ticket id is read once at construction and used for both the transfer and the comment
     * requests.
     */
    private val id = ticketId.value

    /**
     * The result is cast to List<Long> and its first element is taken as the picked city id. An
     * empty list would make first() throw.
     */
    private val onCitySelected = ResultListener { result ->
        val currentCityId = estateCity?.id ?: applicationCityInteractor.getCityId()
        val selectedCityId = (result as List<Long>).first()
        // Picking the current city loads nothing. For example, if estateCity is null, the
        // application city is 5 and 5 is picked, estateCity stays null and the transfer will still
        // show the city error.
        if (currentCityId != selectedCityId) {
            // estateCity changes only after the load succeeds, so a transfer click made before
            // that still uses the previous value.
            bindSubscriptionAsync(interregionalCityInteractor.getById(selectedCityId)) {
                estateCity = it
                viewState.showEstateCity(it.name.orEmpty())
            }
        }
    }

    /**
     * The estateCity initializer below runs after this block. That does no harm, because
     * onCitySelected reads the field only when a result arrives later.
     */
    init {
        // кнопка видна только при скрытой клавиатуре
        bindSubscription(
            observable = KeyboardInfoHolder.observe().distinctUntilChanged(),
            onNext = { info -> viewState.changeButtonVisibility(!info.isOpen) }
        )
        // Registering here lets getResultCodeByListener return a code for onCitySelected when the
        // selector is opened.
        registerResult(onCitySelected)
    }

    /**
     * Null until a picked city has loaded. While it is null, the current city falls back to the
     * application city and the transfer is refused.
     */
    internal var estateCity: InterregionalCity? = null

    fun onEstateCityClick() {
        val currentCityId = estateCity?.id ?: applicationCityInteractor.getCityId()
        // The current city is preselected, and the result code routes the selector's answer back
        // to onCitySelected.
        dialogRouter.forward(
            SelectorScreen(
                InterregionalCityParams(
                    selectedIds = listOf(currentCityId),
                    resultCode = getResultCodeByListener(onCitySelected)
                )
            )
        )
    }

    fun onTransferClick(comment: String?) {
        estateCity?.let { city ->
            loaderOverlayInteractor.startLoading()
            // The manager name comes from the cached profile, and a null name becomes an empty
            // string in the generated comment.
            val managerName = profileRepository.getFromCache().name
            val transferToInterregionalComment = resourceManager.getString(
                R.string.tickets_transfer_to_inerregional_comment,
                managerName.orEmpty(),
                city.name.orEmpty()
            )
            // andThen sends the user's comment only after the transfer completes. A null or blank
            // comment is replaced by Completable.complete, so only the transfer runs.
            bindSubscriptionAsync(
                completable = ticketInteractor.transferToInterregional(id, city.id, transferToInterregionalComment)
                    .andThen(if (!comment.isNullOrBlank()) {
                        // Only comment failures are mapped to SendCommentException. Transfer
                        // errors reach onError unchanged and land in the else branch.
                        ticketCommentsInteractor.send(comment, id).onErrorResumeNext { toSendCommentError(it) }
                    } else {
                        Completable.complete()
                    }),
                onComplete = {
                    viewState.fillAlert(AlertUi.Empty)
                    AnalyticsInteractor.sendEvent(InterregionalAnalyticEvent.TICKET_IN_REGIONAL_SUCCESS)
                    loaderOverlayInteractor.finishLoading()
                    dialogRouter.exit()
                    successfulTransferTicket()
                },
                onError = { e ->
                    loaderOverlayInteractor.finishLoading()
                    when (e) {
                        is SendCommentException ->
                            if (!comment.isNullOrBlank()) {
                                // The ticket is already transferred, so the success event is sent.
                                // Retry resends only the comment, and closing finishes the flow as
                                // a success.
                                AnalyticsInteractor.sendEvent(InterregionalAnalyticEvent.TICKET_IN_REGIONAL_SUCCESS)
                                viewState.fillAlert(AlertUi.SimpleError(
                                    onButtonClick = { sendCommentAgain(comment) },
                                    onCloseClick = {
                                        viewState.fillAlert(AlertUi.Empty)
                                        dialogRouter.exit()
                                        successfulTransferTicket()
                                    }))
                            } else {
                                if (e.isNetworkError()) {
                                    AnalyticsInteractor.sendEvent(InterregionalAnalyticEvent.TICKET_IN_REGIONAL_ERROR)
                                    viewState.fillAlert(AlertUi.NetworkError(
                                        { onTransferClick(comment) },
                                        { viewState.fillAlert(AlertUi.Empty) }))
                                } else {
                                    AnalyticsInteractor.sendEvent(InterregionalAnalyticEvent.TICKET_IN_REGIONAL_ERROR)
                                    viewState.fillAlert(AlertUi.SimpleError(
                                        { onTransferClick(comment) },
                                        { viewState.fillAlert(AlertUi.Empty) }))
                                }
                            }
                        else -> {
                            // The transfer itself failed. Both alerts retry the full
                            // onTransferClick, and their close action only clears the alert,
                            // leaving the dialog open.
                            if (e.isNetworkError()) {
                                AnalyticsInteractor.sendEvent(InterregionalAnalyticEvent.TICKET_IN_REGIONAL_ERROR)
                                viewState.fillAlert(AlertUi.NetworkError(
                                    { onTransferClick(comment) },
                                    { viewState.fillAlert(AlertUi.Empty) }))
                            } else {
                                AnalyticsInteractor.sendEvent(InterregionalAnalyticEvent.TICKET_IN_REGIONAL_ERROR)
                                viewState.fillAlert(AlertUi.SimpleError(
                                    { onTransferClick(comment) },
                                    { viewState.fillAlert(AlertUi.Empty) }))
                            }
                        }
                    }
                }
            )
        } ?: run {
            // No city is set, so no request is made and the loader is never started.
            viewState.showEstateCityError()
        }
    }

    // заявка уже передана, ошибка относится только к отправке комментария
    private fun toSendCommentError(it: Throwable): CompletableSource = CompletableError(SendCommentException())

    fun onExit() {
        // Leaves the dialog without transferring and without sending a result.
        dialogRouter.exit()
    }

    /**
     * A private marker with no message, used only so onError can tell a comment failure apart from
     * a transfer failure.
     */
    private class SendCommentException : Exception()

    internal fun sendCommentAgain(comment: String?) {
        /**
         * This path sends no analytics events, and a null comment is sent as an empty string.
         */
        loaderOverlayInteractor.startLoading()
        bindSubscriptionAsync(
            completable = ticketCommentsInteractor.send(comment.orEmpty(), id),
            onComplete = {
                viewState.fillAlert(AlertUi.Empty)
                loaderOverlayInteractor.finishLoading()
                dialogRouter.exit()
                successfulTransferTicket()
            },
            onError = { e ->
                loaderOverlayInteractor.finishLoading()
                if (e.isNetworkError()) {
                    // On both alerts, closing still ends as a successful transfer, because the
                    // ticket was moved before the comment failed.
                    viewState.fillAlert(AlertUi.NetworkError(
                        { sendCommentAgain(comment) },
                        {
                            viewState.fillAlert(AlertUi.Empty)
                            dialogRouter.exit()
                            successfulTransferTicket()
                        }))
                } else {
                    // Non-network failures show a ServiceError alert here, where the transfer path
                    // shows SimpleError.
                    viewState.fillAlert(AlertUi.ServiceError(
                        { sendCommentAgain(comment) },
                        {
                            viewState.fillAlert(AlertUi.Empty)
                            dialogRouter.exit()
                            successfulTransferTicket()
                        }))
                }
            }
        )
    }

    internal fun successfulTransferTicket() {
        // Shows the success snackbar and then sends true under result code 774 through
        // ResultBroadcasters.
        snackBarInteractor.showSnackbarV2(SnackbarData(
            textRes = R.string.tickets_transfer_to_interregional_success
        ))
        ResultBroadcasters.sendResult(774, true)
    }

}
