/*
 * Runs a create-event form. Edits from text fields, paired time fields and the date and time
 * pickers each produce a new CreateEventInfo, and show re-renders the whole element list from it.
 * Subclasses supply the elements, the error keys, analytics, snackbar text and the auto-fill
 * duration. Picker results come back through ResultBroadcasters listeners that are registered just
 * before each picker opens and removed in onDestroy. onCreateClick validates the form first, then
 * submits it, showing a loader and ending in either a snackbar with dialog exit or an alert with
 * retry.
 */
package com.quararo.calendar.create

import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.time.Time
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.PairTextFieldsDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.models.data.calendar.create.CreateEventInfo
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.calendar.businessspace.CalendarInteractor
import com.quararo.calendar.calendar.CalendarHolder
import com.quararo.calendar.create.factory.CreateEventKeys
import network.HttpError
import java.util.Date

abstract class BaseCreateEventPresenter(
    final override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val calendarInteractor: CalendarInteractor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val calendarHolder: CalendarHolder
) : RxMvpPresenter<BaseCreateEventView>(),
    TextFieldDelegate.Listener,
    PairTextFieldsDelegate.Listener,
    CellDelegate.Listener {

    /**
     * Keys currently flagged invalid. hasErrorFields rebuilds this list on each create attempt,
     * and edits or picks remove keys from it so the highlight clears on the next show.
     */
    abstract var fieldsWithError: MutableList<ScreenElementKey>

    /**
     * Current form state. Only show assigns it, so a setter's result is kept only if it is passed
     * through show.
     */
    protected abstract var createEventState: CreateEventInfo

    /**
     * Read once per show call, after createEventState and fieldsWithError have been updated.
     */
    abstract val elements: List<ScreenElement>

    abstract val snackBarTextRes: Int

    /**
     * Minutes used to auto-fill the other end of the time range; for example, 60 turns a start of
     * 10:00 with no end into an end of 11:00.
     */
    abstract val autoEventTime: Int


    abstract fun sendErrorAnalytic()

    abstract fun sendSuccessAnalytic()

    /**
     * Drops the listeners registered by onSelectDateClick and onSelectTimeClick.
     */
    override fun onDestroy() {
        super.onDestroy()
        with(ResultBroadcasters) {
            // date picker result
            removeResultListener(1138)
            // time picker result
            removeResultListener(1116)
        }
    }

    override fun onCellClick(item: CellElement) = Unit

    override fun onTextFieldClickListener(key: ScreenElementKey, text: String) {
        when (key) {
            is CreateEventKeys.Date -> onSelectDateClick()
        }
    }

    override fun onRightItemClickListener(key: ScreenElementKey) {
        when (key) {
            is CreateEventKeys.Date -> onSelectDateClick()
        }
    }

    /**
     * Only title and description change the state; any other key re-renders the unchanged state.
     */
    override fun afterTextChangeListener(key: ScreenElementKey, text: String) {
        show(
            createEventInfo = when (key) {
                is CreateEventKeys.Title -> createEventState.setTitle(text)
                is CreateEventKeys.Description -> createEventState.setDescription(text)
                else -> createEventState
            }
        )
    }

    /**
     * Focusing a field clears its error mark at once, before the user has typed anything.
     */
    override fun onTextFocusChangeListener(key: ScreenElementKey) {
        fieldsWithError.remove(key)
        show(createEventInfo = createEventState)
    }

    /**
     * Both strings are parsed on every change, and the parsed pair replaces start and end
     * together.
     */
    override fun afterPairTextChangeListener(key: ScreenElementKey, items: Pair<String?, String?>) {
        val createEventInfo = when (key) {
            CreateEventKeys.Time -> createEventState.setTime(
                timeStart = Time.fromString(items.first),
                timeEnd = Time.fromString(items.second)
            )
            else -> createEventState
        }
        show(createEventInfo = createEventInfo)
    }

    override fun onPairTextFieldsClickListener(key: ScreenElementKey, isStartField: Boolean) {
        when (key) {
            is CreateEventKeys.Time -> onSelectTimeClick(isStartField)
        }
    }

    /**
     * Binds the initial list, then toggles the button as the keyboard opens or closes;
     * distinctUntilChanged skips repeated identical keyboard states.
     */
    protected fun init() {
        show(createEventInfo = createEventState, withBind = true)
        KeyboardInfoHolder.observe()
            .distinctUntilChanged()
            .map { it.isOpen }
            .bindSubscription(viewState::changeButtonVisibility)
    }

    protected fun show(
        createEventInfo: CreateEventInfo,
        withBind: Boolean = false,
        scrollToError: Boolean = false
    ) {
        createEventState = createEventInfo

        // Read once so that the error filter and the view get the same list.
        val elements = elements
        // Stays null unless scrollToError is set and at least one element has a flagged key; only
        // hasErrorFields passes scrollToError.
        val errorList = elements.filter { it.key in fieldsWithError }
            .takeIf { scrollToError && it.isNotEmpty() }

        // A bind pass never scrolls, even when errors exist.
        if (withBind) {
            viewState.setDataWithBind(elements)
        } else {
            viewState.setData(elements)
            // Scrolls to the first flagged element in list order, not to the first entry in
            // fieldsWithError.
            errorList?.firstOrNull()?.key?.let(viewState::scrollToPosition)
        }
    }

    fun onCreateClick() {
        // Validation refreshes the error marks and scrolls to them; nothing is sent while any
        // field is invalid.
        if (hasErrorFields()) return
        calendarInteractor.createEvent(createEventState)
            .bindSubscriptionAsync(
                {
                    // Success path: hide the loader, flag the calendar for refresh, close the
                    // dialog, then show the snackbar.
                    sendSuccessAnalytic()
                    loaderOverlayInteractor.finishLoading()
                    calendarHolder.needRefresh.accept(true)
                    dialogRouter.exit()
                    showCreatingSnackBar(snackBarTextRes)
                },
                {
                    sendErrorAnalytic()
                    loaderOverlayInteractor.finishLoading()
                    // Retry calls onCreateClick again, so the form is re-validated before it is
                    // resubmitted.
                    handleCreatingError(it) { onCreateClick() }
                },
                { loaderOverlayInteractor.startLoading() }
            )
    }

    fun onCloseClick() {
        dialogRouter.exit()
    }

    private fun showCreatingSnackBar(id: Int) {
        snackBarInteractor.showSnackbarV2(snackbarData = SnackbarData(text = id))
    }

    /**
     * Network failures are checked first. An HttpError becomes a service error only when
     * isServerError is true, and everything else becomes a simple error. Every variant gets the
     * same retry and close actions.
     */
    private fun handleCreatingError(error: Throwable, retryAction: () -> Unit) {
        viewState.fillAlert(
            when {
                error.isNetworkError() -> AlertUi.NetworkError(retryAction, ::closeAlert)
                (error as? HttpError)?.isServerError() == true -> AlertUi.ServiceError(
                    retryAction,
                    ::closeAlert
                )
                else -> AlertUi.SimpleError(retryAction, ::closeAlert)
            }
        )
    }

  internal  fun closeAlert() {
        viewState.fillAlert(AlertUi.Empty)
    }

    /**
     * On any result the date error is cleared, but the state changes only if the result is a Date.
     * The picker opens on the saved date, or on now if none is set.
     */
    private fun onSelectDateClick() {
        ResultBroadcasters.setResultListener(1138) {
            fieldsWithError.remove(CreateEventKeys.Date)
            (it as? Date)?.let { date ->
                show(createEventInfo = createEventState.setDate(date))
            }
        }
        viewState.showDatePicker(selectedDate = createEventState.date ?: Date())
    }

    private fun onSelectTimeClick(isStartField: Boolean) {
        // The lambda captures isStartField, so the result is applied to whichever field opened the
        // picker.
        ResultBroadcasters.setResultListener(1116) {
            (it as? Time)?.let { time ->
                if (isStartField) {
                    setStartEndTimeBasedOnSelectedTime(selectedTime = time)
                } else {
                    setEndTimeBasedOnSelectedTime(selectedTime = time)
                }
            }
        }
        // Opens on the field's current value, falling back to Time.DEFAULT.
        viewState.showTimePicker(time = getCurrentTimeBasedOnField(isStartField) ?: Time.DEFAULT)
    }

    /**
     * Keeps the existing end if the new start is before or equal to it; otherwise the end becomes
     * start plus autoEventTime, clamped. With end 11:00, picking 10:30 keeps 11:00; picking 11:30
     * with autoEventTime 60 gives 12:30. A missing end also takes the added value.
     */
    private fun setStartEndTimeBasedOnSelectedTime(selectedTime: Time) {
        val time = createEventState.timeEnd
            ?.takeIf {
                selectedTime.isBeforeOrEqualTo(it)
            }
            ?: selectedTime.plusMinutesClamped(minutesToAdd = autoEventTime)

        // Both time errors are cleared because both ends are now set.
        fieldsWithError.removeAll(listOf(CreateEventKeys.TimeStart, CreateEventKeys.TimeEnd))
        show(
            createEventInfo = createEventState.setTime(
                timeStart = selectedTime,
                timeEnd = time
            )
        )
    }

    /**
     * If the new end is before or equal to the current start, the start moves to end minus
     * autoEventTime, or stays unchanged if that returns null. With start 10:00, picking end 9:30
     * with autoEventTime 60 gives a start of 8:30. With no start, the start stays null.
     */
    private fun setEndTimeBasedOnSelectedTime(selectedTime: Time) {
        val startTime =
            when {
                createEventState.timeStart?.let(selectedTime::isBeforeOrEqualTo).orFalse() ->
                    selectedTime.minusMinutesClamped(minutesToSubtract = autoEventTime)
                        ?: createEventState.timeStart
                else -> createEventState.timeStart
            }

        // Only the end error is cleared, even when the start was moved as well.
        fieldsWithError.remove(CreateEventKeys.TimeEnd)
        show(
            createEventInfo = createEventState.setTime(
                timeStart = startTime,
                timeEnd = selectedTime
            )
        )
    }

    private fun getCurrentTimeBasedOnField(isStartField: Boolean): Time? =
        if (isStartField) {
            createEventState.timeStart
        } else {
            createEventState.timeEnd
        }

    private fun hasErrorFields(): Boolean {
        // Replaces the whole list with what CreateEventInfo reports, so marks cleared by edits
        // return if the field is still invalid.
        fieldsWithError = createEventState.getFieldsWithError().toMutableList()
        return fieldsWithError.isNotEmpty().orFalse().also {
            // When errors exist, re-renders with scrolling to the first one and drops keyboard
            // focus.
            if (it) {
                show(
                    createEventInfo = createEventState,
                    scrollToError = true
                )
                viewState.clearFocus()
            }
        }
    }
}
