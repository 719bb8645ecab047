/*
 * Base presenter for an event-creation screen that keeps the event being edited in
 * createEventState and re-renders it through the show extension after every edit. Text, pair-field
 * and cell callbacks from the screen delegates update that state, while date and time pickers
 * report back through ResultBroadcasters listeners registered just before each picker opens.
 * fieldsWithError is shared by all handlers: validation on create fills it, and focus changes or
 * picker results remove keys from it. Creating the event runs through CalendarInteractor behind a
 * loader overlay, then either closes the dialog with a snackbar or shows an alert whose retry
 * repeats the whole create flow.
 */
package com.quararo.calendar.createold

import androidx.annotation.StringRes
import com.core.models.data.calendar.create.CreateEventInfo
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
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.calendar.business.CalendarInteractor
import com.quararo.calendar.createold.factory.CreateEventKeys
import io.reactivex.disposables.Disposable
import network.HttpError

abstract class BaseCreateEventPresenter(
    protected final override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val calendarInteractor: CalendarInteractor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor
) : RxMvpPresenter<BaseCreateEventView>(), TextFieldDelegate.Listener,
    PairTextFieldsDelegate.Listener, CellDelegate.Listener {

    /**
     * Screen rows passed to the view by show; read only after createEventState is assigned there.
     */
    abstract val elements: List<ScreenElement>

    abstract var createEventState: CreateEventInfo
    /**
     * Keys currently marked invalid; replaced as a whole by hasErrorFields and trimmed by focus
     * and picker handlers.
     */
    abstract var fieldsWithError: MutableList<ScreenElementKey>

    @get:StringRes
    abstract val snackBarTextRes: Int

    /**
     * Minutes used to derive the missing or conflicting bound of the time range when one side is
     * picked.
     */
    abstract val autoEventTime: Int

    /**
     * Both picker listeners are removed here, so a result that arrives after destruction does not
     * touch this presenter's state.
     */
    override fun onDestroy() {
        super.onDestroy()

        // Result codes of the date and time pickers
        ResultBroadcasters.removeResultListener(1138)
        ResultBroadcasters.removeResultListener(1116)
    }

    override fun onTextFieldClickListener(key: ScreenElementKey, text: String) {
        if (key is CreateEventKeys.Date) {
            onSelectDateClick()
        }
    }

    override fun onRightItemClickListener(key: ScreenElementKey) {
        if (key is CreateEventKeys.Date) {
            onSelectDateClick()
        }
    }

    override fun afterTextChangeListener(key: ScreenElementKey, text: String) {
        // Setters return a new CreateEventInfo, which show then stores; other keys just re-render
        // the unchanged state.
        val newEventInterest = when (key) {
            is CreateEventKeys.Title -> createEventState.setTitle(text)
            is CreateEventKeys.Description -> createEventState.setDescription(text)
            else -> createEventState
        }

        newEventInterest.show()
    }

    override fun onTextFocusChangeListener(key: ScreenElementKey) {
        // Leaving or entering any field clears its error mark, whichever key it is, and the list
        // is redrawn without it.
        fieldsWithError.remove(key)

        createEventState.show()
    }

    override fun afterPairTextChangeListener(
        key: ScreenElementKey,
        items: Pair<String?, String?>
    ) {
        // Compared by equality rather than type, so only the Time key itself updates both bounds
        // from the typed strings.
        val newEventInterest: CreateEventInfo = if (key == CreateEventKeys.Time) {
            createEventState.setTime(
                timeStart = Time.fromString(items.first),
                timeEnd = Time.fromString(items.second)
            )
        } else {
            createEventState
        }

        newEventInterest.show()
    }

    override fun onPairTextFieldsClickListener(key: ScreenElementKey, isStartField: Boolean) {
        if (key is CreateEventKeys.Time) {
            onSelectTimeClick(isStartField)
        }
    }

    override fun onCellClick(item: CellElement) {}

    /**
     * Reads createEventState at once, so it must be called after the subclass has set that state;
     * the keyboard stream is deduplicated so button visibility changes only when the open flag
     * flips.
     */
    protected fun init() {
        createEventState.show(withBind = true)

        val observable = KeyboardInfoHolder
            .observe()
            .distinctUntilChanged()
            .map { it.isOpen }
        bindSubscription(observable, viewState::changeButtonVisibility)
    }

    protected fun CreateEventInfo.show(
        withBind: Boolean = false,
        scrollToError: Boolean = false
    ) {
        // Stored first so that a getter building elements from createEventState sees this new
        // value.
        createEventState = this
        val newList = elements
        val errorElements: MutableList<ScreenElement> = mutableListOf()

        newList.forEach { item ->
            if (fieldsWithError.contains(item.key)) errorElements.add(item)
        }

        // errorElements follows the order of elements, so the scroll target is the topmost invalid
        // row on screen.
        val firstElement =
            if (scrollToError && errorElements.isNotEmpty()) errorElements.firstOrNull()?.key else null

        // A bound render never scrolls, even with scrollToError set.
        if (withBind) {
            viewState.setDataWithBind(newList)
        } else {
            viewState.setData(newList)

            if (firstElement != null) {
                viewState.scrollToPosition(firstElement)
            }
        }
    }

    /**
     * Validation runs before anything else; with errors the list is redrawn scrolled to the first
     * one and no request is sent.
     */
    fun onCreateClick() {
        val errorFields = hasErrorFields()
        if (errorFields) {
            return
        }

        // The loader is stopped before the result broadcast and dialog exit, and the snackbar is
        // shown after leaving the screen.
        val success: () -> Unit = {
            sendSuccessAnalytic()
            loaderOverlayInteractor.finishLoading()
            sendCreatingResult()
            dialogRouter.exit()
            showCreatingSnackBar(this.snackBarTextRes)
        }
        // Retry calls onCreateClick again, so validation and the loader start are repeated on each
        // attempt.
        val error: (Throwable) -> Unit = { error ->
            sendErrorAnalytic()
            loaderOverlayInteractor.finishLoading()
            this.handleCreatingError(error) { onCreateClick() }
        }
        // Runs on subscription, so the overlay appears only once the request actually starts.
        val start: (Disposable) -> Unit = { loaderOverlayInteractor.startLoading() }

        bindSubscriptionAsync(calendarInteractor.createEvent(createEventState), success, error, start)
    }

    fun onCloseClick() {
        dialogRouter.exit()
    }

    abstract fun sendSuccessAnalytic()
    abstract fun sendErrorAnalytic()

    private fun showCreatingSnackBar(@StringRes textRes: Int) {
        snackBarInteractor.showSnackbarV2(SnackbarData(text = textRes))
    }

    // Notifies listeners that a calendar event was created
    private fun sendCreatingResult() = ResultBroadcasters.sendResult(
        1010231425,
        true
    )

    private fun handleCreatingError(e: Throwable, retryAction: () -> Unit) {
        // Checks run in order: a network failure wins over an HttpError, and only server-side HTTP
        // errors get the service alert; every other throwable gets the simple alert.
        val alertModel = when {
            e.isNetworkError() -> AlertUi.NetworkError(retryAction, ::closeAlert)
            e is HttpError && e.isServerError() -> AlertUi.ServiceError(retryAction, ::closeAlert)
            else -> AlertUi.SimpleError(retryAction, ::closeAlert)
        }

        viewState.fillAlert(alertModel)
    }

    private fun closeAlert() {
        // Dismissing replaces the alert model with the Empty one rather than hiding the view.
        viewState.fillAlert(AlertUi.Empty)
    }

    private fun onSelectDateClick() {
        // The listener is set before the picker opens; the Date error is cleared on any result,
        // but state changes only when the result is a java.util.Date.
        ResultBroadcasters.setResultListener(1138) { data ->
            fieldsWithError.remove(CreateEventKeys.Date)
            val date = data as? java.util.Date

            if (date != null) {
                createEventState.setDate(date).show()
            }
        }

        // With no date chosen yet the picker opens on the current moment.
        viewState.showDatePicker(createEventState.date ?: java.util.Date())
    }

    private fun onSelectTimeClick(isStartField: Boolean) {
        // isStartField is captured here, so the result is applied to the field that opened the
        // picker; non-Time results are ignored.
        ResultBroadcasters.setResultListener(1116) { time ->
            val selectedTime = time as? Time

            if (selectedTime != null) {
                if (isStartField) {
                    setStartEndTimeBasedOnSelectedTime(selectedTime)
                } else {
                    setEndTimeBasedOnSelectedTime(selectedTime)
                }
            }
        }

        val time = getCurrentTimeBasedOnField(isStartField)

        // Falls back to Time.DEFAULT when the tapped field has no value.
        viewState.showTimePicker(time ?: Time.DEFAULT)
    }

    private fun setStartEndTimeBasedOnSelectedTime(selectedTime: Time) {
        var end = createEventState.timeEnd

        end = if (end != null) {
            if (selectedTime.isBeforeOrEqualTo(end)) {
                end
            } else {
                null
            }
        } else {
            // The elvis applies to the whole if-expression. An existing end is kept only when the
            // chosen start is not after it. Otherwise the end becomes start plus
            // autoEventTime minutes, clamped. For example, a start of 10:00 with an end of
            // 09:30 and 60 automatic minutes gives an end of 11:00.
            null
        } ?: selectedTime.plusMinutesClamped(autoEventTime)

        // Both bounds lose their error marks since the pair is rewritten together.
        fieldsWithError.removeAll(listOf(CreateEventKeys.TimeStart, CreateEventKeys.TimeEnd))

        createEventState.setTime(timeStart = selectedTime, timeEnd = end).show()
    }

    private fun setEndTimeBasedOnSelectedTime(selectedTime: Time) {
        var start = createEventState.timeStart
        start = if (start != null) {
            if (selectedTime.isBeforeOrEqualTo(start)) {
                selectedTime.minusMinutesClamped(autoEventTime)
            } else {
                null
            }
        } else {
            // If the chosen end is at or before the current start, the start moves to end minus
            // autoEventTime minutes, clamped. For example, an end of 13:00 with a start of
            // 14:00 and 30 minutes gives a start of 12:30. Otherwise the current start is kept,
            // even when it is null.
            null
        } ?: createEventState.timeStart

        // Only the end mark is cleared here, even when the start is moved.
        fieldsWithError.remove(CreateEventKeys.TimeEnd)

        createEventState.setTime(timeStart = start, timeEnd = selectedTime).show()
    }


    private fun getCurrentTimeBasedOnField(isStartField: Boolean): Time? {
        return if (isStartField) {
            createEventState.timeStart
        } else {
            createEventState.timeEnd
        }
    }

    private fun hasErrorFields(): Boolean {
        // Errors are recomputed from the current state, dropping any marks set or cleared by
        // earlier handlers.
        fieldsWithError = createEventState.getFieldsWithError().toMutableList()

        // apply returns the Boolean itself, so the result is true exactly when at least one field
        // is invalid.
        return fieldsWithError.isNotEmpty().apply {
            if (this) {
                createEventState.show(scrollToError = true)
                viewState.clearFocus()
            }
        }.orFalse()
    }

    companion object
}
