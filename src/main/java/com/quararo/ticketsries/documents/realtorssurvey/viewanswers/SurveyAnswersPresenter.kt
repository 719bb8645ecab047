/*
 * Drives the survey-answers screen for one ticket. It loads the ticket's survey questions as soon
 * as it is created, shows them as screen elements, and lets the user start the survey again.
 * Loading state, data and load errors go to the view state. Restarting uses the full-screen loader
 * overlay and reports failures through an alert. A successful restart closes all dialogs and
 * broadcasts two refresh results.
 */
package com.quararo.ticketsries.documents.realtorssurvey.viewanswers

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.ticket.survey.SurveyQuestionUi
import com.veltario.objectsui.di.EstateTicketId
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.ticketsries.analytic.TicketSurveyEvent
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.businessspace.ticket.documents.realtorssurvey.RealtorsSurveyInteractor
import network.HttpError

class SurveyAnswersPresenter(
    @EstateTicketId ticketId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val realtorsSurveyInteractor: RealtorsSurveyInteractor,
    private val stubFacade: StubFacade,
    private val ticketInteractor: TicketInteractor
) : RxMvpPresenter<SurveyAnswersView>(), PlaceholderView.Listener {

    private val ticketId = ticketId.value

    private var questions: List<SurveyQuestionUi> = emptyList()

    /**
     * Loading starts in the constructor, so the request is under way before any view attaches.
     */
    init {
        load()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        load()
    }

    fun onCloseClick() {
        dialogRouter.exit()
    }

    /**
     * Every question is mapped with isViewed = true. Errors go to the view's own showError, not to
     * the alert built by the private showError below. The stub's error action calls load again to
     * retry.
     */
    fun load() = bindSubscriptionAsync(
        realtorsSurveyInteractor.getQuestions(ticketId = ticketId).map { it.toUi(isViewed = true) },
        onSuccess = {
            accept(it)
            viewState.showButtonAgain()
        },
        onError = viewState::showError,
        onSubscribe = { viewState.showLoader() }
    )

    fun onSurveyAgainClick() {
        AnalyticsInteractor.sendEvent(TicketSurveyEvent.SURVEY_VIEW_ANSWER_AGAIN)
        // Both outcomes end the overlay started in onSubscribe, which also clears any earlier
        // alert. On failure, the alert's button calls this method again, so each retry also sends
        // SURVEY_VIEW_ANSWER_AGAIN. On success, all dialogs close and two refresh results are
        // broadcast.
        bindSubscriptionAsync(
            realtorsSurveyInteractor.addRealtorSurvey(ticketId)
                .flatMapCompletable {
                    // The status is set only after addRealtorSurvey emits, because
                    // flatMapCompletable subscribes to setSurveyStatusDone with that result. If
                    // creation fails, the status is not touched.
                    ticketInteractor.setSurveyStatusDone(ticketId, false)
                },
            onComplete = {
                loaderOverlayInteractor.finishLoading()
                AnalyticsInteractor.sendEvent(TicketSurveyEvent.SURVEY_CREATE_AGAIN_SUCCESS)
                dialogRouter.closeAll()
                ResultBroadcasters.sendResult(TICKET_DIALOG_REAL_SURVEY_DATA_REFRESH_KEY, true)
                ResultBroadcasters.sendResult(TICKET_DIALOG_REFRESH_KEY, true)
            },
            onError = {
                loaderOverlayInteractor.finishLoading()
                AnalyticsInteractor.sendEvent(TicketSurveyEvent.SURVEY_CREATE_AGAIN_ERROR)
                showError(it, onClickListener = ::onSurveyAgainClick)
            },
            onSubscribe = {
                loaderOverlayInteractor.startLoading()
                viewState.fillAlert(AlertUi.Empty)
            }
        )
    }

    private fun accept(questions: List<SurveyQuestionUi>) {
        this.questions = questions

        viewState.showData(
            elements = SurveyAnswersScreenFactory().create(
                items = questions
            )
        )
    }

    private fun showError(
        throwable: Throwable,
        onClickListener: () -> Unit
    ) {
        // Closing any of these alerts resets the view to AlertUi.Empty.
        val onCloseClick: () -> Unit = { viewState.fillAlert(AlertUi.Empty) }

        // Network errors are checked first. An HttpError whose isServerError is false gets
        // SimpleError, like any other exception.
        val ui = if (throwable.isNetworkError()) {
            AlertUi.NetworkError(onButtonClick = onClickListener, onCloseClick = onCloseClick)
        } else if ((throwable as? HttpError)?.isServerError() == true) {
            AlertUi.ServiceError(onButtonClick = onClickListener, onCloseClick = onCloseClick)
        } else {
            AlertUi.SimpleError(onButtonClick = onClickListener, onCloseClick = onCloseClick)
        }

        viewState.fillAlert(ui)
    }

    companion object {
        private const val TICKET_DIALOG_REAL_SURVEY_DATA_REFRESH_KEY = 1025072023
        private const val TICKET_DIALOG_REFRESH_KEY = 27091018
    }
}
