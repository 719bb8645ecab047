/*
 * Runs a form where the user leaves a review on an estate ticket. On creation it loads review
 * types and their reasons, maps them into a LeaveReview state and renders that state through
 * LeaveReviewScreenFactory. Cell clicks, checkbox toggles, comment edits and the anonymity switch
 * change the shared selectedValues, commentValues and fieldsWithError. Each change then goes
 * through accept, which replaces leaveReview and redraws the screen. On send, the presenter checks
 * that every selected reason needing a comment has one, then posts the review with a loader
 * overlay. Success closes the dialog and shows a snackbar; failure shows an alert that can retry.
 */
package com.mirarel.features.estate.leavereview

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.checkcell.CheckCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.switchercell.SwitcherCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.leavereview.LeaveReview
import com.veltario.models.data.leavereview.LeaveReview.Companion.toLeaveReviewState
import com.veltario.objectsui.analytics.EstateFeedbackAnalyticsEvents
import com.veltario.objectsui.di.EstateTicketId
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.parsecatalogs.reviewtypesreasons.ReviewTypesReasonsInteractor
import com.mirarel.R
import com.mirarel.businessspace.leavereview.LeaveReviewInteractor

class LeaveReviewPresenter(
    @EstateTicketId ticketId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val reviewTypesReasonsInteractor: ReviewTypesReasonsInteractor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val stubFacade: StubFacade,
    private val leaveReviewInteractor: LeaveReviewInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val resourceManager: ResourceManager,
) : RxMvpPresenter<LeaveReviewView>(),
    SwitcherCellDelegate.Listener,
    TextFieldDelegate.Listener,
    PlaceholderView.Listener,
    CheckCellDelegate.Listener,
    CellDelegate.Listener {
    /**
     * The ticket id is unwrapped once here and used for every send.
     */
    private val ticketId = ticketId.value.toLong()

    /**
     * Empty until loading succeeds; afterwards it is only replaced through accept, so the screen
     * and this field stay in step.
     */
    private var leaveReview: LeaveReview = LeaveReview()

    private val selectedValues: MutableSet<String> = mutableSetOf()
    /**
     * Comment text keyed by reason name. Cleared text is stored as an empty string, which the
     * required-comment check treats as missing.
     */
    private val commentValues: MutableMap<String, String> = mutableMapOf()

    /**
     * Keys of reasons that are selected and require a comment but have none.
     * LeaveReviewScreenFactory uses this list to mark fields, and interactions shrink it until the
     * next send rebuilds it.
     */
    private var fieldsWithError: MutableList<ScreenElementKey> = mutableListOf()

    init {
        // The send button is hidden while the keyboard is open. distinctUntilChanged skips
        // repeated emissions of the same keyboard state.
        KeyboardInfoHolder.observe()
            .distinctUntilChanged()
            .bindSubscription({ viewState.changeSendButtonVisibility(!it.isOpen) })
        loadReviewTypes()
    }

    override fun onCellClick(item: CellElement) {
        // Only string-keyed cells toggle a selection; other key types are ignored.
        when (val key = item.key) {
            is StringScreenElementKey ->
                toggleSelectionForKey(key.value)
        }
    }

    override fun onCheckedListener(id: Long, isChecked: Boolean) {
        // do nothing
    }

    override fun onCheckedByKeyListener(key: ScreenElementKey, isChecked: Boolean) {
        when (key) {
            is StringScreenElementKey -> {
                // Unchecking a reason clears its error mark. The selection itself is toggled
                // whatever isChecked says, so each state change must be reported exactly once.
                if (!isChecked) fieldsWithError.remove(key)
                toggleSelectionForKey(key.value)
                // The send button is re-evaluated on every checkbox change, because only
                // checkSelectedReasons ever enables it.
                checkSelectedReasons()
            }
        }
    }

    override fun onSwitcherCheckedChanged(key: ScreenElementKey?, state: Boolean) {
        // The key is ignored, so any switcher on this screen sets the anonymity flag.
        accept(leaveReview.copy(isAnonymousReviews = state))
    }

    override fun onTextFieldClickListener(key: ScreenElementKey, text: String) {
        // do nothing
    }

    override fun afterTextChangeListener(key: ScreenElementKey, text: String) {
        when (key) {
            is StringScreenElementKey -> {
                commentValues[key.value] = text
                accept(leaveReview.copy(commentValues = commentValues))
            }
        }
    }

    override fun onTextFocusChangeListener(key: ScreenElementKey) {
        // Focusing a field removes its error mark, and accept redraws it without the mark.
        fieldsWithError.remove(key)
        accept(leaveReview)
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        loadReviewTypes()
    }

    fun onBackClick() {
        AnalyticsInteractor.sendEvent(
            EstateFeedbackAnalyticsEvents.OBJECTS_VIEW_FEEDBACK_CLOSE
        )
        dialogRouter.exit()
    }

    fun send() {
        // The anonymity event is sent before validation, so it also fires when the send is blocked
        // by missing comments.
        if (leaveReview.isAnonymousReviews) {
            AnalyticsInteractor.sendEvent(
                EstateFeedbackAnalyticsEvents.OBJECTS_VIEW_FEEDBACK_ANON
            )
        }
        if (allRequiredFieldsFilled()) {
            leaveReviewInteractor.sendReview(ticketId, leaveReview).bindSubscriptionAsync(
                ::handleSendingSuccess,
                ::handleSendingError,
                {
                    // This third callback runs alongside the success and error handlers: it
                    // removes any earlier error alert and starts the overlay that both handlers
                    // finish.
                    closeAlert()
                    loaderOverlayInteractor.startLoading()
                }
            )
        }
    }

    private fun allRequiredFieldsFilled(): Boolean {
        // Example: reason A requires a comment, B does not, and selectedValues is {A, B} with no
        // comments. The result is [A], so the send is blocked. Once A has text "ok" the list is
        // empty and the method returns true.
        fieldsWithError = leaveReview.reviewTypes.flatMap { type ->
            type.reasons.filter { field ->
                selectedValues.contains(field.name) &&
                    field.commentIsRequired &&
                    commentValues[field.name].isNullOrEmpty()
            }.map {
                selectedValues.add(type.name)
                StringScreenElementKey(it.name)
            }
        }.toMutableList()

        when {
            fieldsWithError.isNotEmpty() -> {
                // Errors are re-rendered so they are marked, and the list scrolls to the first
                // one.
                accept(leaveReview, scrollToError = true)
            }
        }

        return fieldsWithError.isEmpty()
    }

    private fun handleSendingSuccess() {
        AnalyticsInteractor.sendEvent(
            EstateFeedbackAnalyticsEvents.OBJECTS_VIEW_FEEDBACK_SEND_SUCCESS
        )
        loaderOverlayInteractor.finishLoading()
        dialogRouter.exit()
        snackBarInteractor.showSnackbarV2(
            SnackbarData(
                textRes = R.string.shared_review_sent
            )
        )
    }

    private fun handleSendingError(throwable: Throwable) {
        AnalyticsInteractor.sendEvent(
            EstateFeedbackAnalyticsEvents.OBJECTS_VIEW_FEEDBACK_SEND_ERROR
        )
        loaderOverlayInteractor.finishLoading()
        viewState.fillAlert(
            when {
                // Each alert retries through send, so a retry runs validation again and then posts
                // again.
                throwable.isNetworkError() -> AlertUi.NetworkError(::send, ::closeAlert)
                throwable.isServerError() -> AlertUi.ServiceError(::send, ::closeAlert)
                else -> AlertUi.SimpleError(::send, ::closeAlert)
            }
        )
    }

    private fun closeAlert() {
        viewState.fillAlert(AlertUi.Empty)
    }

    private fun loadReviewTypes() {
        reviewTypesReasonsInteractor.singleGetReviewTypesReason()
            .map { it.toLeaveReviewState(resourceManager) }
            .bindSubscriptionAsync(
                ::handleLoadingSuccess,
                ::handleLoadingError,
                {
                    // Send is hidden and disabled while loading. A successful load shows the
                    // button but leaves it disabled until a reason is checked.
                    viewState.showLoader()
                    viewState.changeSendButtonVisibility(false)
                    viewState.changeSendButtonEnabled(false)
                }
            )
    }

    private fun handleLoadingSuccess(leaveReview: LeaveReview) {
        viewState.changeSendButtonVisibility(true)
        // withBind is used only for the first render of freshly loaded data; later updates go
        // through showDataWithoutBind.
        accept(leaveReview, withBind = true)
    }

    private fun handleLoadingError(throwable: Throwable) {
        viewState.fillPlaceholder(
            when {
                // The placeholder gets this presenter as its listener, so its error action ends up
                // in onStubErrorActionClick, which reloads.
                throwable.isNetworkError() -> PlaceholderUiData.NetworkError(this)
                throwable.isServerError() -> PlaceholderUiData.ServiceError(this)
                else -> PlaceholderUiData.SimpleError(this)
            }
        )
    }

    private fun accept(leaveReview: LeaveReview, withBind: Boolean = false, scrollToError: Boolean = false) {
        this.leaveReview = leaveReview
        // The screen is rebuilt from the whole state on every call, using the current error list.
        val data = LeaveReviewScreenFactory(fieldsWithError).create(this.leaveReview)
        val scrollToKey = when {
            // The scroll target is the first error in screen order, not in fieldsWithError order.
            scrollToError -> data.filter { fieldsWithError.contains(it.key) }
                .firstOrNull()?.key
            else -> null
        }
        when {
            // withBind takes priority, so a bind render never scrolls.
            withBind -> viewState.showDataWithBind(data)
            scrollToKey != null -> {
                viewState.showDataWithoutBind(data)
                viewState.scrollToPosition(scrollToKey)
            }
            else -> viewState.showDataWithoutBind(data)
        }
    }

    private fun toggleSelectionForKey(key: String): Set<String> {
        if (selectedValues.contains(key)) {
            selectedValues.remove(key)
        } else {
            selectedValues.add(key)
        }
        // Focus is cleared before the redraw so an open text field does not keep focus after a
        // selection changes.
        viewState.clearFocus()
        accept(leaveReview.copy(selectedValues = selectedValues))
        return selectedValues
    }

    private fun checkSelectedReasons() {
        val allReasons = leaveReview.reviewTypes.flatMap { it.reasons }
        // Only reason names count; any other names in selectedValues do not enable sending.
        val result = allReasons.any { it.name in selectedValues }
        viewState.changeSendButtonEnabled(result)
    }
}
