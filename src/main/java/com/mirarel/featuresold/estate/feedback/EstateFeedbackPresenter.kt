/*
 * Drives a three-step feedback screen: first a list of problem types, then the problems of the
 * chosen type, then a comment form for one problem. Problems are loaded from
 * EstateFeedbackInteractor when the presenter is created, and again when the user goes back to the
 * first step. Clicks reported through EstateFeedbackDelegate.Listener move forward, and
 * onBackClick moves back; both directions read and write currentStage and the cached second-step
 * elements. Sending shows the loader overlay. It then either closes the dialog with a success
 * snackbar or opens a retry dialog that runs the whole send again.
 */
package com.mirarel.featuresold.estate.feedback

import com.talmetec.AnalyticsInteractor
import com.core.models.data.estate.feedback.EstateProblem
import com.core.models.data.estate.feedback.EstateProblemSource
import com.core.stuffs.android.animator.StageType
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.string.empty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.alertdialog.AlertDialogFragment
import com.veltario.coreandroid.dialogs.alertdialog.AlertDialogScreen
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.objectsui.analytics.EstateFeedbackAnalyticsEvents
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.mirarel.R
import com.mirarel.business.estate.feedback.EstateFeedbackInteractor
import com.mirarel.featuresold.estate.feedback.EstateFeedbackElement.EstateFeedbackKey
import com.mirarel.featuresold.estate.feedback.EstateFeedbackElement.EstateFeedbackKey.PROBLEM
import com.mirarel.featuresold.estate.feedback.EstateFeedbackElement.EstateFeedbackKey.PROBLEM_TYPE

class EstateFeedbackPresenter(
    @EstateObjectId id: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val estateFeedbackInteractor: EstateFeedbackInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val overlayInteractor: LoaderOverlayInteractor
) : RxMvpPresenter<EstateFeedbackView>(), EstateFeedbackDelegate.Listener {

    private val objectId: Long = id.value
    /**
     * The forward handlers and onBackClick set this, and it decides which step a back press
     * returns to.
     */
    private var currentStage: StageType = StageType.FIRST

    /**
     * Holds the second-step elements from the last problem-type click, so going back from the
     * third step can redraw them without reloading.
     */
    private var elements: List<EstateFeedbackElement> = emptyList()

    init {
        // Loads on creation with isNext = true, as the forward handlers do; onBackClick passes
        // false instead.
        loadDataAndGoToFirstStage(isNext = true)
    }

    override fun onItemClick(element: EstateFeedbackElement) {
        when (element.key) {
            EstateFeedbackKey.PROBLEM_TYPE -> onProblemTypeClick(element.problems)
            // onProblemTypeClick builds each PROBLEM element with exactly one problem, so first()
            // takes that problem.
            EstateFeedbackKey.PROBLEM -> onProblemClick(element.problems.first())
            else -> Unit
        }
    }

    fun onSendClick(id: Long, hasMessage: Boolean, comment: String) {
        // Retry listener for the error dialog: it calls onSendClick again with the same arguments,
        // so the comment check and the loader start both run again.
        val listener = ResultListener { onSendClick(id, hasMessage, comment) }
        // A comment is required only when hasMessage is true, and whitespace-only text counts as
        // blank; in that case nothing is sent and the loader is not started.
        if (hasMessage && comment.isBlank()) {
            viewState.showCommentError()
            showErrorCommentDialog()
        } else {
            // sendFeedback finishes the loading started here, on both success and error.
            overlayInteractor.startLoading()
            sendFeedback(id, comment, listener)
        }
    }

    fun onBackClick() {
        when (currentStage) {
            StageType.FIRST -> dialogRouter.exit()
            StageType.SECOND -> {
                currentStage = StageType.FIRST
                // Going back to step one reloads problems from the interactor instead of reusing a
                // cached list, and passes isNext = false.
                loadDataAndGoToFirstStage(isNext = false)
            }
            StageType.THIRD -> {
                currentStage = StageType.SECOND
                // Redraws the elements cached at the last type click; isNext = false marks a
                // backward move.
                viewState.showSecondStage(elements, false)
                viewState.hideKeyboard()
            }
            // This screen has three steps; FOURTH is never set.
            StageType.FOURTH -> Unit
        }
    }

    /**
     * Keeps only problems whose source contains RIES and groups them by feedbackTypeName in
     * first-seen order. Each group becomes one PROBLEM_TYPE element with the type name as its
     * text. Example: p1 (type A), p2 (type B), p3 (type A) give A:[p1, p3] then B:[p2]. It leaves
     * currentStage alone; callers set it.
     */
    private fun loadDataAndGoToFirstStage(isNext: Boolean) {
        estateFeedbackInteractor
            .get()
            .bindSubscriptionAsync({ problems ->
                viewState.showFirstStage(
                    problems
                        .filter { it.source.contains(EstateProblemSource.RIES) }
                        .groupBy(EstateProblem::feedbackTypeName)
                        .map { (problemTypeName, typeProblems) -> EstateFeedbackElement(PROBLEM_TYPE, typeProblems, problemTypeName) },
                    isNext
                )
            })
    }

    /**
     * Moves the other problem to the end, then turns each problem of the chosen type into its own
     * PROBLEM element. A null reason gives an empty string as the text.
     */
    private fun onProblemTypeClick(problems: List<EstateProblem>) {
        elements = moveOtherProblemToEndIfNeed(problems)
            .map {
                EstateFeedbackElement(
                    key = PROBLEM,
                    problems = listOf(it),
                    text = it.reason ?: String.empty()
                )
            }
        currentStage = StageType.SECOND
        viewState.showSecondStage(elements, true)
    }

    /**
     * Returns the same list when no problem has the other-problem reason or when that problem is
     * already last. Otherwise it returns a copy with that problem moved to the end, e.g. [A,
     * Other, B] becomes [A, B, Other]. Only the first matching problem is moved.
     */
    private fun moveOtherProblemToEndIfNeed(problemsList: List<EstateProblem>): List<EstateProblem> {
        val otherProblem = problemsList.firstOrNull { it.reason == OTHER_PROBLEM_NAME }
            ?.let { if (problemsList.indexOf(it) != problemsList.lastIndex) it else null }

        return otherProblem?.let {
            problemsList.toMutableList().apply {
                remove(it)
                add(it)
            }
        } ?: problemsList
    }

    private fun onProblemClick(problem: EstateProblem) {
        // Setting THIRD makes a later back press return to the cached second-step list.
        currentStage = StageType.THIRD
        viewState.showThirdStage(problem.toUi())
    }

    private fun sendFeedback(
        id: Long,
        comment: String,
        sendErrorResultListener: ResultListener
    ) {
        // Sends the passed id and this screen's objectId with the comment, which may be blank when
        // no message was required. On success the loader finishes before the dialog closes and the
        // snackbar shows. On error the loader finishes and the retry dialog opens.
        estateFeedbackInteractor
            .send(id, objectId, comment)
            .bindSubscriptionAsync(
                onComplete = {
                    AnalyticsInteractor.sendEvent(EstateFeedbackAnalyticsEvents.OBJECTS_VIEW_FEEDBACK_SEND_SUCCESS)
                    overlayInteractor.finishLoading()
                    dialogRouter.exit()
                    snackBarInteractor.showSnackbarV2(
                        SnackbarData(messageRes = R.string.estate_feedback_message_send_success)
                    )
                },
                onError = {
                    AnalyticsInteractor.sendEvent(EstateFeedbackAnalyticsEvents.OBJECTS_VIEW_FEEDBACK_SEND_ERROR)
                    overlayInteractor.finishLoading()
                    showSendErrorDialog(sendErrorResultListener)
                }
            )
    }

    /**
     * This dialog has only an OK button and no result listener, so it just informs and nothing is
     * sent.
     */
    private fun showErrorCommentDialog() {
        dialogRouter.forward(
            AlertDialogScreen(
                arguments = AlertDialogFragment.Arguments(
                    messageRes = R.string.feedback_comment_error,
                    positiveTextRes = R.string.shared_ok,
                )
            )
        )
    }

    /**
     * Retry runs the listener built in onSendClick; Cancel has no listener attached here.
     */
    private fun showSendErrorDialog(sendErrorResultListener: ResultListener) {
        dialogRouter.forward(
            AlertDialogScreen(
                arguments = AlertDialogFragment.Arguments(
                    titleRes = R.string.shared_error,
                    messageRes = R.string.feedback_message_sending_error,
                    positiveTextRes = R.string.shared_retry,
                    negativeTextRes = R.string.shared_cancel,
                    positiveResultListener = sendErrorResultListener
                )
            )
        )
    }

    companion object {
        // Reason text of the "other" problem, which is kept last in the list
        private const val OTHER_PROBLEM_NAME = "Другая причина"
    }
}
