/*
 * Drives the screen that edits an estate ticket's characteristics: it loads the object, its
 * allowed statuses and the description-generation attempts together, fills the view, then
 * validates and saves the edited fields and sends one analytic event per changed field. The status
 * lives in a relay, and each distinct change of it resets the chosen reason and refreshes the
 * status-dependent blocks. Between load and save, reasonId, pickedDate and the
 * originalFieldsValues snapshot hold the rest of the edit state. Saving reads the status and deal
 * type from the relays, so it assumes the load has already pushed values into them. A failed save
 * shows a typed alert whose retry runs the whole save again with the same inputs, and a countdown
 * timer gates the description-generation button.
 */
package com.mirarel.features.estate.estatecharacteristics

import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import com.talmetec.BaseAnalyticEvent
import com.talmetec.sendToAnalytic
import com.arellomobile.mvp.InjectViewState
import com.core.models.data.estate.description.getGenerationParams
import com.core.models.space.data.objects.`object`.FullObject
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.TimeFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.coreandroid.tips.TipsInteractor
import com.veltario.models.data.estate.EditedObject
import com.veltario.models.data.estate.EstateCharacteristics
import com.veltario.models.data.`object`.details.ObjectStatus
import com.veltario.models.data.ticket.Reason
import com.veltario.objectsui.di.EstateTicketId
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.ticketsries.selectors.reasoncharacteristics.ReasonCharacteristicsParams
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.estate.EstateAnalyticEvents
import com.mirarel.business.analytics.estate.EstateAnalyticEvents.PARAM_DATA_SUSPENDED
import com.mirarel.business.analytics.estate.EstateAnalyticEvents.PARAM_DELETED_REASON
import com.mirarel.business.analytics.estate.EstateAnalyticEvents.PARAM_DESCRIPTION
import com.mirarel.business.analytics.estate.EstateAnalyticEvents.PARAM_PRICE
import com.mirarel.business.analytics.estate.EstateAnalyticEvents.PARAM_REASON_SUSPENDED
import com.mirarel.business.analytics.estate.EstateAnalyticEvents.PARAM_REMARK
import com.mirarel.business.analytics.estate.EstateAnalyticEvents.PARAM_REMARK_RIELT
import com.mirarel.business.analytics.estate.EstateAnalyticEvents.PARAM_RENTED_WITHOUT_US
import com.mirarel.business.analytics.estate.EstateAnalyticEvents.PARAM_SQUARE
import com.mirarel.business.analytics.estate.EstateAnalyticEvents.PARAM_SQUARE_OUT_LAND
import com.mirarel.business.analytics.estate.EstateAnalyticEvents.PARAM_STATUS
import com.mirarel.business.analytics.recommendations.RecommendationAnalyticEvent
import com.mirarel.businessspace.estate.UpdateEstateHolder
import com.mirarel.businessspace.estatecharacteristics.EstateCharacteristicsInteractor
import com.mirarel.di.IsFromRecommendations
import com.fenritro.configuration.ConfigurationParams
import com.fenritro.selector.SelectorScreen
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Singles
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Instances come from the toothpick factory below, and viewState calls go through the state object
 * supplied by the view state provider below; the two wrapped primitives are unwrapped once into
 * fields.
 */
@InjectViewState
class EstateCharacteristicsPresenter(
    @EstateTicketId id: PrimitiveWrapper<Long>,
    @IsFromRecommendations isFromRecommendations: PrimitiveWrapper<Boolean>,
    private val updateEstateHolder: UpdateEstateHolder,
    private val dialogRouter: DialogRouter,
    private val objectInteractor: ObjectInteractor,
    private val estateCharacteristicsInteractor: EstateCharacteristicsInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val overlayInteractor: LoaderOverlayInteractor,
    private val stubFacade: StubFacade,
    override val schedulers: SchedulersProvider,
    private val screenActionInteractor: ScreenActionInteractor,
    private val tipsInteractor: TipsInteractor,
    private val timeFormatter: TimeFormatter,
    private val resourceManager: ResourceManager
) : RxMvpPresenter<EstateCharacteristicsView>(), PlaceholderView.Listener {
    /**
     * Currently selected status; empty until loadEstate pushes the loaded one, and read by
     * validation, request building, the reason selector and the status dialog.
     */
    private val status: BehaviorRelay<TicketStatus> = BehaviorRelay.create()
    /**
     * Deal type of the loaded ticket; only SELL turns on the regeneration timer and button logic
     * in loadEstate, and it also filters the reason selector.
     */
    private val dealType: BehaviorRelay<TicketType> = BehaviorRelay.create()
    private var objectClass: ObjectClass? = null
    private var loadingTimer: CountDownTimer? = null
    private var isShowCancelLoadingDialog = false
    /**
     * Regeneration countdown; createTimer cancels the previous one before replacing it, and
     * onDestroy cancels it so ticks stop reaching the view.
     */
    private var timer: CountDownTimer? = null
    /**
     * Status as loaded, kept apart from the relay the user edits, so getReasonForStatusChange can
     * tell whether the status the server returns after saving differs from it.
     */
    private var originalStatus = TicketStatus.NO_STATUS

    companion object {
        /**
         * Cap on description generations: the generate button is enabled only while attemptCount
         * is below it, and the cancel dialog shows the remainder.
         */
        private const val FULL_MINUTES_ATTEMPT = 3L
        /**
         * Once the countdown has this many milliseconds or fewer left, each tick shows the
         * generation loader ahead of onFinish.
         */
        private const val MILLIS_INTERVAL = 1500L
    }

    /**
     * Unwrapped once so the rest of the presenter works with plain values.
     */
    private val estateObjectId = id.value
    private val isFromRecommendations = isFromRecommendations.value
    /**
     * Generation attempts already used, taken from the attempts response during loading.
     */
    private var attemptCount: Long = 0L

    /**
     * Subscription of a running description generation; confirming the cancel dialog disposes it.
     */
    private var generationDisposable : Disposable? = null
    /**
     * Field values as loaded, keyed by analytic event name and stored as strings so
     * sendChangeFieldsEvents can compare them with the saved request; cleared and rebuilt on each
     * load.
     */
    private val originalFieldsValues: MutableMap<String, String> = mutableMapOf()

    /**
     * Date preselected in the date picker; starts as now and is replaced by the loaded deferral
     * date or by the picker's result.
     */
    private var pickedDate: Date = Date()

    private var generationParams: Map<String, String?>? = null
    /**
     * Chosen deferral or cancellation reason id; cleared on every distinct status change, set by
     * the selector result or by the loaded ticket's own reason, and sent only for statuses that
     * take a reason.
     */
    private var reasonId: Long? = null

    /**
     * Selector result handler: a list payload has its first element cast to Reason, and that
     * reason's id and title are applied; a non-list payload or an empty list changes nothing.
     */
    private val selectedReasonListener = ResultListener {
        (it as? List<*>)?.run {
            (this.firstOrNull() as Reason?)?.run {
                reasonId = this.id
                viewState.showReason(title)
            }
        }
    }

    /**
     * Starts the load, then wires the status reset, the date-picker result, the reason result and
     * keyboard visibility.
     */
    init {
        loadEstate()
        // distinctUntilChanged keeps a reselection of the same status from wiping the chosen
        // reason; a real change clears reasonId and the shown title, because a reason belongs to
        // one status.
        bindSubscriptionAsync(status.distinctUntilChanged(), {
            reasonId = null
            viewState.showReason("")
            viewState.showReasonBlock(it)
            viewState.showNewStatus(it)
        })

        // Result code of the suspended date picker
        ResultBroadcasters.addResultListener(1138) {
            // Unchecked cast: this listener requires the broadcaster to deliver a Date.
            pickedDate = it as Date
            viewState.suspendedDateChanged(pickedDate)
        }
        // Registering the listener gives it the result code that changeReason later looks up with
        // getResultCodeByListener.
        registerResult(selectedReasonListener)
        bindSubscription(
            KeyboardInfoHolder.observe()
                .distinctUntilChanged()) {
            // Button visibility is the inverse of the keyboard state, so the buttons hide while
            // the keyboard is open.
            viewState.changeButtonVisibility(!it.isOpen)
        }
    }

    /**
     * Zips three requests into one Single, so the screen fills only when all three succeed and any
     * single failure goes to showError. doOnSuccess stores presenter state before map turns the
     * object into the UI model.
     */
    private fun loadEstate() {
        val dataSource = Singles.zip(
            objectInteractor.getFullObjectById(estateObjectId),
            objectInteractor.getAvailableStatuses(estateObjectId),
            estateCharacteristicsInteractor.getAttemptsCount(estateObjectId),

            )
            .doOnSuccess { response ->
                attemptCount = response.third.attemptCount
                generationParams = response.first.getGenerationParams(resourceManager)
                objectClass = response.first.type.objectClass
                // Pushing the loaded status fires the reset subscription set up in init.
                dealType.accept(response.first.ticketType)
                status.accept(response.first.status)
                originalStatus = response.first.status
                // Snapshot comes from the server copy, so change analytics compare against what
                // was loaded, not against later edits.
                saveEstateFields(response.first)

                // A deferral date is kept only while the ticket is DEFERRED; with a date but
                // another status, pickedDate resets to now, and with no date it keeps its current
                // value.
                if (response.first.dateDefer != null) {
                    val date = if (response.first.status == TicketStatus.DEFERRED) {
                        response.first.dateDefer
                    } else {
                        null
                    }
                    pickedDate = date ?: Date()
                }
            }
            .map { response ->
                response.first.toObjectEditCharacteristicsUi(
                    statusesIds = response.second.map(ObjectStatus::id),
                    descriptionGenerationAttempts = response.third.copy(attempts = response.third.attempts)
                )
            }
        // Shows the loader on subscribe; errors go to the view's error state, whose stub retry
        // calls onStubErrorActionClick.
        bindSubscriptionAsync(
            dataSource,
            {
                viewState.showEstate()
                viewState.setContent(it, it.currency)

                // Timer and button apply only to SELL tickets. A non-null regenerateTimer starts
                // the countdown with that value as milliseconds, which is the unit CountDownTimer
                // takes; a null one clears the timer text.
                if (dealType.value == TicketType.SELL) {
                    it.generationAttempts.regenerateTimer?.run {
                        createTimer(this.toLong())
                    } ?: viewState.setGenerateDescriptionTimer(null)

                    // For example, attemptCount 2 enables the button and 3 disables it.
                    viewState.setEnabledDescriptionButton(attemptCount < FULL_MINUTES_ATTEMPT)
                }

                // Picks the reason that matches the loaded status: the deferral reason for
                // DEFERRED, the cancel reason for either cancel status, and none otherwise.
                when (it.status) {
                    TicketStatus.DEFERRED -> it.deferringReason
                    TicketStatus.CANCELLED, TicketStatus.CANCELLED_RENTOUT -> it.cancelReason
                    else -> null
                }?.let { reason ->
                    reason.title?.let(viewState::showReason)
                    // Restored in the success callback, which runs after doOnSuccess has pushed
                    // the status into the relay.
                    reasonId = reason.id
                }
            },
            viewState::showError,
            {
                viewState.showLoader()
            }
        )
    }

    /**
     * Back always asks for confirmation; only the right-hand exit action closes the screen, and
     * the left action has no listener here.
     */
    fun onBack() {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                title = resourceManager.getString(R.string.edit_ticket_changes_not_saved),
                message = resourceManager.getString(R.string.edit_ticket_do_really_want_to_exit),
                actionRightTextResId = R.string.shared_exit,
                actionLeftTextResId = R.string.shared_cancel,
                actionColorDesc = ColorDesc.systemError,
                rightActionListener = ResultListener {
                    dialogRouter.exit()
                }
            )
        )
    }

    fun changeStatus(availableStatuses: List<TicketStatus>) {
        // The current relay value is preselected, and the choice comes back through
        // onStatusSelected.
        viewState.showStatusDialogSelector(availableStatuses, status.value)
    }

    fun onStatusSelected(newStatus: TicketStatus) {
        // Only updates the relay; the init subscription reacts only if the value differs from the
        // last one.
        status.accept(newStatus)
    }

    /**
     * Validates, builds the request from the raw field strings and saves it behind a loading
     * overlay. The dealType parameter is only forwarded to the retry call; the request uses the
     * relay's status.
     */
    fun onSaveClick(
        suspendDate: String,
        price: String?,
        area: String?,
        areaLand: String?,
        description: String,
        selfNote: String,
        realtorNote: String,
        dealType: TicketType,
        type: ObjectType
    ) {

        // Sent on every tap, before validation, so taps that fail validation are counted too.
        sendToAnalytic(EstateAnalyticEvents.PARAM_APPLY)

        // A reason counts only for the three statuses that need one; for any other status null is
        // passed, so validation does not check it.
        val currentReasonId =
            if (arrayOf(TicketStatus.DEFERRED, TicketStatus.CANCELLED, TicketStatus.CANCELLED_RENTOUT)
                    .contains(status.value)
            ) {
                reasonId
            } else {
                null
            }

        // Returns before any overlay or network work; validation has already marked each missing
        // field on the view.
        if(checkEmptyNecessaryFields(
                price,
                area,
                areaLand,
                type,
                suspendDate,
                currentReasonId,
            )
        ) return

        // Both handleSavingSuccess and handleSavingError finish this overlay.
        overlayInteractor.startLoading()

        val characteristics = createCharacteristics(
            suspendDate,
            price,
            area,
            areaLand,
            description,
            selfNote,
            realtorNote
        )


        // sendMetrics tags the request with start and error metric events.
        val dataSource = estateCharacteristicsInteractor.saveEstateCharacteristics(
            characteristics,
            estateObjectId
        ).sendMetrics(
            EstateAnalyticEvents.EDIT_ESTATE_CHARACTERISTIC_METRICS_START_LOADING,
            EstateAnalyticEvents.EDIT_ESTATE_CHARACTERISTIC_METRICS_ERROR_LOADING
        )

        bindSubscriptionAsync(
            dataSource,
            {
                handleSavingSuccess(it, characteristics, type)
            },
            {
                handleSavingError(it) {
                    // Retry repeats the whole save with the captured inputs, including analytics
                    // and validation.
                    onSaveClick(
                        suspendDate,
                        price,
                        area,
                        areaLand,
                        description,
                        selfNote,
                        realtorNote,
                        dealType,
                        type
                    )
                }
            }
        )
    }

    /**
     * Converts form strings to the request model. The deferral reason and date are sent only for
     * DEFERRED, the cancel reason only for the two cancel statuses, and an empty area or land area
     * becomes null.
     */
    private fun createCharacteristics(
        suspendDate: String,
        price: String?,
        area: String?,
        areaLand: String?,
        description: String,
        selfNote: String,
        realtorNote: String
    ): EstateCharacteristics {
        // A blank suspend date yields no date, so deferredTo stays null; non-blank text is parsed
        // as day.month.year.
        val parsedSuspendDate: Date? = suspendDate.takeIf { it.isNotBlank() }
            ?.let { it.convertBySDF("dd.MM.yyyy") }
        return EstateCharacteristics(
            status = status.value.id,
            deferringReason = reasonId.takeIf { status.value == TicketStatus.DEFERRED },
            cancelReason = reasonId.takeIf {
                status.value in arrayOf(
                    TicketStatus.CANCELLED,
                    TicketStatus.CANCELLED_RENTOUT
                )
            },
            deferredTo = parsedSuspendDate?.takeIf { status.value == TicketStatus.DEFERRED }
                ?.let {
                    // The parsed date is reformatted to the request's timestamp pattern, in which
                    // Z is a quoted literal.
                    it.convertBySDF("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                },
            price = price,
            area = area.takeIf { !it.isNullOrEmpty() },
            areaLand = areaLand.takeIf { !it.isNullOrEmpty() },
            description = description.takeIf { it.isNotEmpty() } ?: "null",
            selfDesc = selfNote.takeIf { it.isNotEmpty() } ?: "null",
            realtorDesc = realtorNote.takeIf { it.isNotEmpty() } ?: "null"
        )
    }

    /**
     * Opens the selector with the current reason preselected and the list filtered by status and
     * deal type; the result returns to selectedReasonListener through the code registered in init.
     */
    fun changeReason() {
        val result = getResultCodeByListener(selectedReasonListener)
        val params = ReasonCharacteristicsParams(
            selectedIds = reasonId?.let { listOf(it) } ?: listOf(),
            resultCode = result,
            returnType = ConfigurationParams.ReturnType.VALUE,
            status = status.value,
            type = dealType.value
        )
        dialogRouter.forward(SelectorScreen(params))
    }

    /**
     * Unregisters the date-picker listener and stops both timers, so no callback reaches the view
     * after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        ResultBroadcasters.removeResultListener(1138)
        timer?.cancel()
        loadingTimer?.cancel()
    }

    override fun onStubErrorActionClick() {
        // Retrying from the error stub repeats the full three-part load.
        loadEstate()
    }

    /**
     * Action of the description generation stub: asks whether to cancel the generation
     * */
    override fun onStubActionClick() {
        sendToAnalytic(EstateAnalyticEvents.PARAM_GENERATE_DESCRIPTION_CANCEL)
        showCancelLoadingDialog()
    }


    /**
     * The message shows the remaining attempts, FULL_MINUTES_ATTEMPT minus attemptCount; with 1
     * used it shows 2.
     */
    private fun showCancelLoadingDialog() {
        isShowCancelLoadingDialog = true
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                message = resourceManager.getString(
                    R.string.estate_description_generating_cancel,
                    (FULL_MINUTES_ATTEMPT - attemptCount).toString()
                ),
                actionRightTextResId = R.string.shared_yes_cancel,
                actionLeftTextResId = R.string.shared_no,
                rightActionListener = ResultListener {
                    sendToAnalytic(EstateAnalyticEvents.PARAM_GENERATE_DESCRIPTION_CANCEL_YES)

                    // Disposing keeps the generation result from reaching the view; showEstate
                    // then replaces the generation stub with the content.
                    generationDisposable?.dispose()

                    isShowCancelLoadingDialog = false
                    viewState.showEstate()
                },
                leftActionListener = ResultListener {
                    sendToAnalytic(EstateAnalyticEvents.PARAM_GENERATE_DESCRIPTION_CANCEL_NO)

                    isShowCancelLoadingDialog = false
                }
            )
        )
    }

    /**
     * The analytics event depends on the entry point, and changed-field events follow, compared
     * against the snapshot. A non-null statusAfterPredlisting from the server triggers a
     * status-change notice instead of a content refresh and snackbar; either way, the overlay is
     * finished and the screen is closed.
     */
    private fun handleSavingSuccess(editedObject: EditedObject, characteristics: EstateCharacteristics, type: ObjectType) {

        val event: BaseAnalyticEvent = if (isFromRecommendations) {
            RecommendationAnalyticEvent.RECOMEND_PARAMS_SAVE_SUCCESS
        } else EstateAnalyticEvents.PARAM_APPLY_SUCCESS

        sendToAnalytic(event)

        sendChangeFieldsEvents(
            characteristics,
            type.objectClass)

        if (editedObject.statusAfterPredlisting != null) {

            val reason = getReasonForStatusChange(editedObject)
            updateEstateHolder.notifyStatusChange(reason)

        } else {
            updateEstateHolder.updateContentState()
            snackBarInteractor.showSnackbarV2(
                SnackbarData(textRes = R.string.estate_characteristics_save_success)
            )
        }

        overlayInteractor.finishLoading()
        dialogRouter.exit()

    }

    /**
     * If the returned status equals the loaded one, the text says it did not change; otherwise it
     * names the new status through its string resource. handleSavingSuccess calls this only when
     * statusAfterPredlisting is non-null, so the empty-string branch is not reached from there.
     */
    private fun getReasonForStatusChange(editedObject: EditedObject): String {
        return if (originalStatus == editedObject.statusAfterPredlisting) {
            resourceManager.getString(
                R.string.shows_ticket_status_has_not_been_changed,
                estateObjectId
            )
        } else {
            editedObject.statusAfterPredlisting?.let { status ->
                resourceManager.getString(
                    R.string.shows_ticket_status_changed,
                    estateObjectId, resourceManager.getString(status.res)
                )
            } ?: ""
        }
    }

    /**
     * Logs the entry-point-specific error event and finishes the overlay before the alert; the
     * alert's retry logs a repeat event and then runs listener.
     */
    private fun handleSavingError(it: Throwable, listener: () -> Unit) {

        sendToAnalytic(
            if (isFromRecommendations) {
                RecommendationAnalyticEvent.RECOMEND_PARAMS_SAVE_ERROR
            } else EstateAnalyticEvents.PARAM_APPLY_ERROR
            )

        overlayInteractor.finishLoading()
        showError(it) {

            sendToAnalytic(EstateAnalyticEvents.PARAM_APPLY_REPEATE)
            listener()
        }
    }

    /**
     * Cancels any previous countdown first, so two timers never drive the view at once; each
     * one-second tick shows the remaining time and keeps the button disabled.
     */
    private fun createTimer(time: Long) {

        timer?.cancel()

        timer =
            object : CountDownTimer(
                time,
                TimeUnit.SECONDS.toMillis(1)
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    viewState.setGenerateDescriptionTimer(getDecoratedRegenerateTimerText(millisUntilFinished))
                    viewState.setEnabledDescriptionButton(false)

                    // For example, a tick with 1000 ms left shows the loader, while one with 2000
                    // ms left does not.
                    if (millisUntilFinished <= MILLIS_INTERVAL) {
                        viewState.showGenerateDescriptionLoader()
                    }

                }

                // Re-enables the button only if attempts remain, then hides the loader and clears
                // the timer text.
                override fun onFinish() {
                    viewState.setEnabledDescriptionButton(attemptCount < FULL_MINUTES_ATTEMPT)
                    viewState.showGenerateDescriptionLoader(false)
                    viewState.setGenerateDescriptionTimer(null)
                }

            }

        timer?.start()
    }

    /**
     * Builds the label followed by a space and the formatted time, and bolds the span from the
     * first occurrence of the time text to its end.
     */
    private fun getDecoratedRegenerateTimerText(currentTime: Long): SpannableStringBuilder {
        val formattedTime = timeFormatter.formatMinutesAndSeconds(currentTime)
        val textToSpan = "${resourceManager.getString(R.string.estate_description_regeneration_timer)} $formattedTime"
        val timerRange = textToSpan.indexOf(formattedTime)
        val decoratedText = SpannableStringBuilder(textToSpan).apply {
            setSpan(
                StyleSpan(Typeface.BOLD),
                timerRange,
                timerRange + formattedTime.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return decoratedText
    }

    /**
     * Chooses a network, server or generic alert, checking network first; all three share the
     * retry listener and a cancel action that logs and clears the alert.
     */
    private fun showError(it: Throwable, listener: () -> Unit) {
        val cancelAction: () -> Unit = {
            sendToAnalytic(EstateAnalyticEvents.PARAM_APPLY_CANCEL)
            viewState.fillAlert(AlertUi.Empty)
        }

        when {
            it.isNetworkError() -> {
                viewState.fillAlert(AlertUi.NetworkError(listener, cancelAction))
            }

            it.isServerError() -> {
                viewState.fillAlert(AlertUi.ServiceError(listener, cancelAction))
            }

            else -> {
                viewState.fillAlert(AlertUi.SimpleError(listener, cancelAction))
            }
        }
    }
    /**
     * Stores each field in the string form sendChangeFieldsEvents compares with: status id,
     * deferral date as dd.MM.yyyy, reason ids and numbers through toString. Null fields are left
     * out, so a later lookup of them yields null.
     */
    private fun saveEstateFields(estate: FullObject) {
        originalFieldsValues.clear()
        originalFieldsValues[PARAM_STATUS.eventName] = estate.status.id.toString()
        if (estate.status == TicketStatus.DEFERRED) {
            estate.dateDefer?.let { date ->
                date.convertBySDF("dd.MM.yyyy")?.let{
                originalFieldsValues[PARAM_DATA_SUSPENDED.eventName] = it}

            }

            estate.deferringReason?.let { reason ->
                originalFieldsValues[PARAM_REASON_SUSPENDED.eventName] = reason.id.toString()

            }
        }

        // A cancel reason goes under the deleted-reason key for CANCELLED and under the
        // rented-without-us key for every other status.
        estate.cancelReason?.let { reason ->
            when(estate.status){
                TicketStatus.CANCELLED -> originalFieldsValues[PARAM_DELETED_REASON.eventName] =
                    reason.id.toString()
                else -> originalFieldsValues[PARAM_RENTED_WITHOUT_US.eventName] =
                    reason.id.toString()
            }

        }

        // The price is always stored.
        originalFieldsValues[PARAM_PRICE.eventName] = estate.price.value.toString()

        estate.landSquare?.let { landSquare ->
            originalFieldsValues[PARAM_SQUARE_OUT_LAND.eventName] = landSquare.toString()
        }

        estate.square?.let { square ->
            originalFieldsValues[PARAM_SQUARE.eventName] = square.toString()
        }

        estate.description?.let { description ->
            originalFieldsValues[PARAM_DESCRIPTION.eventName] = description
        }

        estate.selfDescription?.let { selfDescription ->
            originalFieldsValues[PARAM_REMARK.eventName] = selfDescription
        }

        estate.realtorDescription?.let { realtorDescription ->
            originalFieldsValues[PARAM_REMARK_RIELT.eventName] = realtorDescription
        }
    }

    /**
     * Pairs each analytic event with a lazy check and sends the event whenever its check is true.
     * Status-bound checks fire only when the saved status is the matching one, so an old reason of
     * another status is never reported.
     */
    private fun sendChangeFieldsEvents(
        characteristics: EstateCharacteristics,
        classType: ObjectClass) {

        listOf(
            PARAM_STATUS to {
                originalFieldsValues[PARAM_STATUS.eventName] !=
                        characteristics.status.toString()
            },
            PARAM_DATA_SUSPENDED to {
                // The request date is converted back from the timestamp pattern to dd.MM.yyyy, so
                // it can be compared with the snapshot's format.
                characteristics.status ==
                        TicketStatus.DEFERRED.id &&
                        originalFieldsValues[PARAM_DATA_SUSPENDED.eventName] !=
                        characteristics.deferredTo
                            ?.convertBySDF("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                            ?.convertBySDF("dd.MM.yyyy")
            },
            PARAM_REASON_SUSPENDED to {
                characteristics.status ==
                        TicketStatus.DEFERRED.id &&
                        originalFieldsValues[PARAM_REASON_SUSPENDED.eventName] !=
                        characteristics.deferringReason.toString()
            },
            PARAM_DELETED_REASON to {
                characteristics.status ==
                        TicketStatus.CANCELLED.id &&
                        originalFieldsValues[PARAM_DELETED_REASON.eventName] !=
                        characteristics.cancelReason.toString()
            },
            PARAM_RENTED_WITHOUT_US to {
                characteristics.status ==
                        TicketStatus.CANCELLED_RENTOUT.id &&
                        originalFieldsValues[PARAM_RENTED_WITHOUT_US.eventName] !=
                        characteristics.cancelReason.toString()
            },
            PARAM_PRICE to {
                originalFieldsValues[PARAM_PRICE.eventName] !=
                        characteristics.price
            },
            PARAM_DESCRIPTION to {
                originalFieldsValues[PARAM_DESCRIPTION.eventName] !=
                        characteristics.description
            },
            PARAM_REMARK to {
                originalFieldsValues[PARAM_REMARK.eventName] !=
                        characteristics.selfDesc
            },
            PARAM_REMARK_RIELT to {
                originalFieldsValues[PARAM_REMARK_RIELT.eventName] !=
                        characteristics.realtorDesc
            },
            PARAM_SQUARE to {
                originalFieldsValues[PARAM_SQUARE.eventName] !=
                        characteristics.area
            },
            PARAM_SQUARE_OUT_LAND to {
                // Land area changes are reported only for cottages.
                classType == ObjectClass.COTTAGES &&
                        originalFieldsValues[PARAM_SQUARE_OUT_LAND.eventName] !=
                        characteristics.areaLand
            }
        ).forEach { (events, condition) ->

            if (condition()) {
                sendToAnalytic(events)
            }
        }
    }

    /**
     * Returns true if any required field is missing, and marks every missing field rather than
     * stopping at the first. A reason is required for DEFERRED and both cancel statuses, with 0
     * treated as missing; a suspend date for DEFERRED; a price always; an area for every type
     * except LAND; and a land area for cottages.
     */
    private fun checkEmptyNecessaryFields(
        price: String?,
        area: String?,
        areaLand: String?,
        type: ObjectType,
        suspendDate: String,
        reason: Long?,

        ): Boolean {

        var isEmptyFieldPresent = false
        val emptyFields = mutableListOf<EstateCharacteristicsErrorPositions>()

        if (status.value == TicketStatus.DEFERRED) {
            if (reason == null || reason == 0L) {
                viewState.showInvalidReasonError()
                emptyFields.add(EstateCharacteristicsErrorPositions.REASON)
                isEmptyFieldPresent = true
            }

            if (suspendDate.isBlank()) {
                viewState.showEmptySuspendedDateError()
                emptyFields.add(EstateCharacteristicsErrorPositions.SUSPEND_DATE)
                isEmptyFieldPresent = true
            }
        }

        if (arrayOf(TicketStatus.CANCELLED, TicketStatus.CANCELLED_RENTOUT)
                .contains(status.value)
        ) {
            if (reason == null || reason == 0L) {
                viewState.showInvalidReasonError()
                emptyFields.add(EstateCharacteristicsErrorPositions.REASON)
                isEmptyFieldPresent = true
            }
        }

        // A null price counts as empty, and so does text whose float value counts as null or zero.
        if (price == null || price.toFloatOrNull().isNullOrZero()) {

            viewState
                .clearFocus()
            viewState
                .showEmptyPriceError()
            emptyFields.add(EstateCharacteristicsErrorPositions.PRICE)
            isEmptyFieldPresent = true
        }

        // LAND objects skip the area check.
        if (type != ObjectType.LAND && area?.toFloatOrNull().isNullOrZero()) {

            viewState
                .clearFocus()
            viewState
                .showEmptyAreaError()
            emptyFields.add(EstateCharacteristicsErrorPositions.AREA)
            isEmptyFieldPresent = true
        }

        if (type.objectClass == ObjectClass.COTTAGES && areaLand?.toFloatOrNull().isNullOrZero()) {

            viewState
                .clearFocus()
            viewState
                .showEmptyLandAreaError()
            emptyFields.add(EstateCharacteristicsErrorPositions.AREA_LAND)
            isEmptyFieldPresent = true
        }

        if (isEmptyFieldPresent) {

            // Sorting by positionOnUi makes the view scroll to the topmost missing field rather
            // than the first one checked.
            if (emptyFields.size > 1) {
                emptyFields.run {
                    sortBy { it.positionOnUi }
                }
            }

            val firstErrorPosition = emptyFields.firstOrNull()
            firstErrorPosition?.run {
                viewState.scrollToPosition(this)
            }
        }
        return isEmptyFieldPresent
    }


    fun onChangeSuspendedDate() {
        // Opens the picker at the last picked date and passes the current date as the second
        // argument; the chosen date arrives through the listener registered in init.
        viewState.showDatePicker(pickedDate, Date())
    }
}
