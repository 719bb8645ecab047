/*
 * Runs a step-by-step survey for one ticket. Questions and auto-answers load on construction. The
 * shown question is tracked by an index. Each onward step saves the current answers before moving
 * on, and it may fetch follow-up questions that replace the whole list. The fields questions,
 * currentPosition, surveyId and autoAnswers are shared across all callbacks, so load must succeed
 * before any click reads currentQuestion. The final step saves the answers, marks the survey done,
 * and marks the ticket's survey status done, in that order. It then closes the dialog and opens
 * the document list.
 */
package com.quararo.ticketsries.documents.realtorssurvey

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.ticket.survey.SurveyAnswers
import com.veltario.models.data.ticket.survey.SurveyQuestionUi
import com.veltario.objectsui.di.EstateTicketId
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.ticketsries.analytic.TicketSurveyEvent
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.businessspace.ticket.documents.realtorssurvey.RealtorsSurveyInteractor
import com.quararo.ticketsries.dataspace.ticket.documents.realtorssurvey.additionalanswers.AdditionalSurveyAnswers
import com.quararo.ticketsries.dataspace.ticket.documents.realtorssurvey.setanswers.SetRealtorSurveyAnswers
import com.quararo.ticketsries.documents.realtorssurvey.adapter.SurveyQuestionDelegate
import com.quararo.ticketsries.navigation.TicketScreens
import network.HttpError

/**
 * The presenter also handles placeholder stub clicks and answer toggles from the question list,
 * and it starts loading as soon as it is constructed.
 */
class SurveyPresenter constructor(
    @EstateTicketId ticketId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val realtorsSurveyInteractor: RealtorsSurveyInteractor,
    private val stubFacade: StubFacade,
    private val ticketInteractor: TicketInteractor
) : RxMvpPresenter<SurveyView>(),
    PlaceholderView.Listener,
    SurveyQuestionDelegate.Listener {

    private val ticketId: Long = ticketId.value
    /**
     * Back lowers this only when it is above 0. Onward raises it only when the current question is
     * not the last one of the current list.
     */
    private var currentPosition = 0

    /**
     * Replaced whole by accept and never edited in place. It stays empty until load succeeds, so
     * reading currentQuestion earlier throws IndexOutOfBoundsException.
     */
    private var questions: List<SurveyQuestionUi> = listOf()

    private val currentQuestion: SurveyQuestionUi
        get() = questions[currentPosition]

    // The last question, when it cannot add follow-up questions: onward saves and finishes there.
    private val isFinalStep: Boolean
        get() = currentPosition == questions.size - 1 && !currentQuestion.needCheckCondition

    /**
     * Set by load. While it is null, orZero sends 0 as the survey id.
     */
    private var surveyId: Long? = null
    /**
     * Answers filled in by the server. They are sent back when follow-up questions are requested.
     */
    private var autoAnswers: List<SurveyAnswers>? = null

    init {
        load()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * The error stub retries the initial load.
     */
    override fun onStubErrorActionClick() {
        load()
    }

    /**
     * Rebuilds every question as a copy and replaces the list through accept. isValidated becomes
     * true when the clicked answer ends up checked or another answer was already checked. For
     * example, on a single-answer question with A checked, checking B leaves only B checked and
     * enables the button. Any shown alert is cleared first.
     */
    override fun onCheckedListener(id: Long, answerId: Long, isChecked: Boolean) {
        var isValidated = false
        viewState.fillAlert(AlertUi.Empty)
        val list = mutableListOf<SurveyQuestionUi>()
        questions.forEach { question ->
            var newQuestion = question
            if (newQuestion.id == id) {
                val answers = newQuestion.answers.map {
                    if (it.id == answerId) {
                        if (isChecked) isValidated = true
                        it.copy(isChecked = isChecked)
                    } else {
                        if (it.isChecked) isValidated = true
                        // On single-answer questions the other answers are unchecked; on
                        // multi-answer ones they keep their state.
                        it.copy(isChecked = !newQuestion.isSingleAnswer && it.isChecked)
                    }
                }
                newQuestion = newQuestion.copy(answers = answers.toMutableList())
            }
            list += newQuestion
        }
        accept(list)
        viewState.changeButtonEnabled(isValidated)
    }

    /**
     * Stepping back neither saves nor clears the answers of the question being left.
     */
    fun onBackClick() {
        if (currentPosition == 0) {
            dialogRouter.exit()
        } else {
            currentPosition--
            viewState.scrollToPosition(currentPosition)
            updateContent()
        }
    }

    fun onCloseClick() {
        dialogRouter.exit()
    }

    fun onwardClick() {
        if (isFinalStep) {
            AnalyticsInteractor.sendEvent(TicketSurveyEvent.SURVEY_SAVE)
            generateDocuments()
        } else {
            // Only the current question's answers are sent. When nothing is checked,
            // getSurveyAnswers is null and the list is empty.
            val surveyAnswers = SetRealtorSurveyAnswers(
                surveyId.orZero(),
                listOfNotNull(getSurveyAnswers())
            )
            // A failed save shows an error and the survey stays on the current question.
            bindSubscriptionAsync(
                completable = realtorsSurveyInteractor.setRealtorSurveyAnswers(surveyAnswers),
                onError = { showError(it) { onwardClick() } },
                onComplete = {
                    if (currentQuestion.needCheckCondition) {
                        loadAdditional()
                    } else {
                        currentPosition++
                        viewState.scrollToPosition(currentPosition)
                        updateContent()
                    }
                })
        }
    }

    /**
     * The request combines the auto-answers for the question ids this question depends on with the
     * realtor's own answer. The returned questions replace the list, and each keeps the answer ids
     * already chosen for the question with the same id.
     */
    private fun loadAdditional() {
        //выбранный вопрос
        val idsQuestions = currentQuestion.checkConditionWithQuestions
        //ответы на вопросы из автоответов (определяющие доп. вопросы)
        val list = mutableListOf<SurveyAnswers>()
        (autoAnswers?.takeIf { idsQuestions.isNotEmpty() }?.filter { idsQuestions.contains(it.questionId) })
            ?.let { list.addAll(it) }

        //вопросы на которые уже ответил риэлтор
        getSurveyAnswers()?.let { list.add(it) }
        val request = realtorsSurveyInteractor.getAdditionalQuestions(
            AdditionalSurveyAnswers(ticketId, list)
        ).map { items ->
            items.map { item ->
                val question = questions.firstOrNull { it.id == item.id }
                // A question absent from the current list gets null answer ids.
                item.toUi(
                    answersIds = question?.getAnswersIds()
                )
            }
        }
        bindSubscriptionAsync(
            single = request,
            onSuccess = {
                loaderOverlayInteractor.finishLoading()
                accept(it)
                // On the last question an answer that adds no follow-up finishes the survey.
                if (currentPosition == questions.size - 1) {
                    // accept has already run, so this compares against the size of the newly
                    // returned list.
                    generateDocuments()
                } else {
                    currentPosition++
                    viewState.scrollToPosition(currentPosition)
                    updateContent()
                }
            },
            onError = {
                loaderOverlayInteractor.finishLoading()
                showError(it) { loadAdditional() }
            },
            onSubscribe = {
                loaderOverlayInteractor.startLoading()
                viewState.fillAlert(AlertUi.Empty)
            }
        )
    }

    /**
     * doOnSuccess stores the survey id and auto-answers before the result is mapped to UI models.
     * Errors here go to the view's showError, while step errors use alerts.
     */
    fun load() {
        val request = realtorsSurveyInteractor.getQuestions(ticketId)
            .doOnSuccess { survey ->
                autoAnswers = survey.autoAnswers
                surveyId = survey.id
            }
            .map { it.toUi() }
        bindSubscriptionAsync(
            single = request,
            onSuccess = { accept(it) },
            onError = viewState::showError,
            onSubscribe = { viewState.showLoader() }
        )
    }

    /**
     * The three calls run one after another through andThen, and the first failure stops the
     * chain. Retry re-runs all three, including saving the answers again.
     */
    private fun generateDocuments() {
        val surveyAnswers = SetRealtorSurveyAnswers(
            surveyId.orZero(),
            listOfNotNull(getSurveyAnswers())
        )
        val request = realtorsSurveyInteractor.setRealtorSurveyAnswers(surveyAnswers)
            .andThen(realtorsSurveyInteractor.setRealtorSurveyDone(surveyId.orZero(), ticketId))
            .andThen(ticketInteractor.setSurveyStatusDone(ticketId, true))
        // On success the dialog closes, the result true is broadcast, and the document list screen
        // for this ticket is opened.
        bindSubscriptionAsync(
            completable = request,
            onComplete = {
                loaderOverlayInteractor.finishLoading()
                AnalyticsInteractor.sendEvent(TicketSurveyEvent.SURVEY_SAVE_SUCCESS)
                dialogRouter.exit()
                ResultBroadcasters.sendResult(27091018, true)
                dialogRouter.forward(TicketScreens.ListDocumentsScreen(ticketId))
            },
            onError = {
                AnalyticsInteractor.sendEvent(TicketSurveyEvent.SURVEY_SAVE_ERROR)
                loaderOverlayInteractor.finishLoading()
                showError(it) { generateDocuments() }
            },
            onSubscribe = {
                loaderOverlayInteractor.startLoading()
                viewState.fillAlert(AlertUi.Empty)
            }
        )
    }

    /**
     * Brings the button and top bar in line with the question at currentPosition. Call it after
     * currentPosition or questions change.
     */
    private fun updateContent() {
        viewState.changeButtonEnabled(currentQuestion.answers.any { it.isChecked })
        viewState.updateTopBarNavigation(currentPosition > 0)
        viewState.updateButton(isFinalStep)
    }

    /**
     * Network errors are checked first, then HTTP server errors, and anything else becomes a
     * simple error. The listener retries the failed step, and closing the alert clears it.
     */
    private fun showError(error: Throwable, listener: () -> Unit) {
        val onCloseAlert = { viewState.fillAlert(AlertUi.Empty) }
        val alert: AlertUi = when {
            error.isNetworkError() -> AlertUi.NetworkError(listener, onCloseAlert)
            error is HttpError && error.isServerError() -> AlertUi.ServiceError(
                listener,
                onCloseAlert
            )
            else -> AlertUi.SimpleError(listener, onCloseAlert)
        }
        viewState.fillAlert(alert)
    }

    private fun accept(newQuestions: List<SurveyQuestionUi>) {
        this.questions = newQuestions
        viewState.showData(this.questions)
    }

    /**
     * Returns null when no answer of the current question is checked.
     */
    private fun getSurveyAnswers() = with(currentQuestion) {
        getAnswersIds().takeIf { it.isNotEmpty() }?.let { SurveyAnswers(id, it) }
    }

    companion object
}
