/*
 * Base presenter for an event-editing screen. It loads an event of type T through loadEvent into
 * editEventState, shows the subclass-built elements and reacts to field clicks from the recycler
 * delegates. Date and time pickers return their values through ResultBroadcasters listeners that
 * are registered just before a picker opens. Time values pass through start/end ordering and then
 * go to the abstract setTime. Fields are checked only on save: errors block the request, and a
 * successful save refreshes the calendar, broadcasts the result and exits.
 */
package com.quararo.calendar.edit

import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.time.Time
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.delegate.PairTextFieldsDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.PeopleCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.calendar.edit.EditEventInfo
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.calendar.businessspace.CalendarInteractor
import com.quararo.calendar.calendar.CalendarHolder
import com.quararo.calendar.create.factory.CreateEventKeys
import com.quararo.calendar.di.EventUid
import com.quararo.calendar.edit.factory.EditEventKeys
import io.reactivex.Single
import java.util.Date
import network.HttpError

abstract class BaseEditEventPresenter<T : EditEventInfo>(
    @EventUid uid: PrimitiveWrapper<String>,
    final override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val stubFacade: StubFacade,
    private val calendarInteractor: CalendarInteractor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val calendarHolder: CalendarHolder
) : RxMvpPresenter<BaseEditEventView>(),
    PlaceholderView.Listener,
    TextFieldDelegate.Listener,
    PairTextFieldsDelegate.Listener,
    PeopleCellDelegate.Listener {

    /**
     * Id of the event being edited, unwrapped once from the injected wrapper and sent as eventUid
     * when saving.
     */
    protected val eventId = uid.value

    /**
     * Элементы ui, которые были отображены, когда
     * одно из полей пустое.
     * Хранит в себе идентификаторы полей.
     */
    protected var fieldsWithError = mutableListOf<ScreenElementKey>()
        /**
         * Only this class reassigns the list. hasErrorFields replaces it whole on each save
         * attempt, while focus and time changes remove single keys.
         */
        private set

    /**
     * Built by the subclass. showUi reads it again on every call, so the getter should reflect the
     * current editEventState.
     */
    abstract val elements: List<ScreenElement>
    /**
     * Minutes added to a chosen start or subtracted from a chosen end when the two times would
     * otherwise be out of order.
     */
    protected abstract val autoEventTime: Int
    /**
     * Overwritten by each successful load and sent as it is to editEvent on save.
     */
    protected abstract var editEventState: T

    override fun onDestroy() {
        super.onDestroy()
        // Both listeners capture this presenter, so they are removed here to end any pending
        // picker callbacks.
        ResultBroadcasters.removeResultListener(FRAGMENT_CALENDAR_DATE_CODE)
        ResultBroadcasters.removeResultListener(FRAGMENT_CALENDAR_TIME_CODE)
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        // Retrying from the error placeholder repeats the whole load, loader included.
        load()
    }

    override fun onTextFieldClickListener(key: ScreenElementKey, text: String) {
        when (key) {
            is EditEventKeys.Date -> onSelectDateClick()
        }
    }

    override fun afterTextChangeListener(key: ScreenElementKey, text: String) {
        //Пока не используется
    }

    override fun onRightItemClickListener(key: ScreenElementKey) {
        if (key is EditEventKeys.Date) {
            onSelectDateClick()
        }
    }

    override fun onTextFocusChangeListener(key: ScreenElementKey) {
        //если поле содержит ошибку и получило фокус, то удаляем его
        //из списка полей с ошибками
        fieldsWithError.remove(key)
        // Redraws without bind or scroll, so the focused field loses its error look.
        showUi()
    }

    override fun onPairTextFieldsClickListener(key: ScreenElementKey, isStartField: Boolean) {
        when (key) {
            is EditEventKeys.Time -> onSelectTimeClick(isStartField)
        }
    }

    override fun afterPairTextChangeListener(
        key: ScreenElementKey,
        items: Pair<String?, String?>
    ) {
        //Пока не используется
    }

    override fun onPeopleClickListener(item: PeopleCellElement) {
        //Пока не используется
    }

    override fun onSecondItemClickListener(item: PeopleCellElement) {
        // Goes to removeGuest, which ignores the click unless a subclass overrides it.
        removeGuest(item)
    }

    /**
     * Не все поддерживают удаление гостей
     */
    open fun removeGuest(item: PeopleCellElement) {
        //Do nothing
    }

    protected fun init() {
        // distinctUntilChanged skips repeated equal keyboard infos, so the view only changes on an
        // actual change.
        KeyboardInfoHolder.observe()
            .distinctUntilChanged()
            .bindSubscription { info -> viewState.changeButtonVisibility(info.isOpen) }
        // Nothing in this class calls init, so loading starts only when it is invoked.
        load()
    }

    protected fun showUi(
        withBind: Boolean = false,
        scrollToError: Boolean = false
    ) {
        val elements = elements
        val errorElements = elements
            .filter { fieldsWithError.contains((it.key)) }
        // The scroll target is the first element in screen order whose key is in fieldsWithError.
        // With two errors, the upper one wins.
        val key = if (scrollToError && errorElements.isNotEmpty()) {
            errorElements.first().key
        } else null
        // The bind path, used after a load, never scrolls, even when key is set.
        if (withBind) {
            viewState.setDataWithBind(elements)
        } else {
            viewState.setData(elements)
            key?.let {
                viewState.scrollToPosition(it)
            }
        }
    }

    /**
     * Открытие окна для выбора даты
     */
    protected fun onSelectDateClick(isStartField: Boolean = true) {
        // The listener captures isStartField and ignores results that are not a Date. updateDate
        // does nothing unless it is overridden.
        ResultBroadcasters.setResultListener(FRAGMENT_CALENDAR_DATE_CODE) {
            if (it is Date)
                updateDate(it, isStartField)
        }
        showDatePicker(isStartField)

    }

    /**
     * Показывает окно выбора даты.
     * По умолчанию ничего не делает.
     */
    open fun showDatePicker(isStartField: Boolean) {
        //Do nothing
    }

    open fun updateDate(date: Date, isStartField: Boolean) {
        //Do nothing
    }

    /**
     * Открытие окна для выбора времени
     * [isStartField] true - Открываем время начала события
     * false - Открываем время конца события
     */
    protected fun onSelectTimeClick(isStartField: Boolean) {
        ResultBroadcasters.setResultListener(FRAGMENT_CALENDAR_TIME_CODE) {
            if (it !is Time)
                return@setResultListener

            if (isStartField) {
                setStartEndTimeBasedOnSelectedTime(it)
            } else {
                setEndTimeBasedOnSelectedTime(it)
            }
        }
        // When that field has no stored time, the picker opens at Time.DEFAULT.
        val currentTime = getCurrentTimeBasedOnField(isStartField) ?: Time.DEFAULT
        viewState.showTimePicker(currentTime)
    }

    private fun setStartEndTimeBasedOnSelectedTime(
        selectedTime: Time
    ) {
        // Keeps the current end when the new start is not after it. With autoEventTime 60, a start
        // of 10:00 keeps an end of 11:00, but with an end of 9:00 or no end, the end becomes 10:00
        // plus 60 minutes via plusMinutesClamped.
        val timeEnd = editEventState.timeEnd
            ?.takeIf { selectedTime.isBeforeOrEqualTo(it) }
            ?: selectedTime.plusMinutesClamped(autoEventTime)
        // Both keys are cleared because the pair is rewritten together.
        fieldsWithError.removeAll(listOf(CreateEventKeys.TimeStart, CreateEventKeys.TimeEnd))
        setTime(
            timeStart = selectedTime,
            timeEnd = timeEnd
        )
    }

    private fun setEndTimeBasedOnSelectedTime(
        selectedTime: Time
    ) {
        // Moves the start back only when it is not before the new end, and equal times count too.
        // With autoEventTime 60, a start of 11:00 and an end of 10:00 give a start of 9:00; a
        // start of 9:00 stays 9:00; a null start stays null.
        val timeEnd = selectedTime
            .takeIf { editEventState.timeStart != null }
            ?.takeIf { it.isBeforeOrEqualTo(editEventState.timeStart!!) }
            ?.minusMinutesClamped(autoEventTime)
            ?: editEventState.timeStart
        // Only the end error is cleared here. A TimeStart error stays until the start is set or
        // its field gets focus.
        fieldsWithError.remove(CreateEventKeys.TimeEnd)
        setTime(timeStart = timeEnd, timeEnd = selectedTime)
    }

    abstract fun setTime(timeStart: Time?, timeEnd: Time?)

    private fun getCurrentTimeBasedOnField(isStartField: Boolean): Time? {
        return when {
            isStartField -> editEventState.timeStart
            else -> editEventState.timeEnd
        }
    }

    abstract fun loadEvent(): Single<T>

    private fun load() {
        // onSubscribe shows the loader before the request. Success hides the button, stores the
        // result and binds the elements.
        loadEvent()
            .bindSubscriptionAsync(
                onSuccess = {
                    viewState.changeButtonVisibility(false)
                    handleLoadingSuccess(it)
                },
                onError = this::handleLoadingError,
                onSubscribe = { viewState.showLoader() }
            )
    }

    private fun handleLoadingSuccess(result: T) {
        editEventState = result
        showUi(true)
    }

    private fun handleLoadingError(error: Throwable) {
        // Network failures get the network placeholder and any other throwable gets the service
        // one. Both receive this presenter as listener, so the stub buttons call back here.
        val data = when {
            error.isNetworkError() -> PlaceholderUiData.NetworkError(this)
            else -> PlaceholderUiData.ServiceError(this)
        }
        viewState.showError(data)
    }

    fun onSaveClick() {
        // Validation runs first. When there are errors, nothing is sent and the list scrolls to
        // the first bad field.
        if (hasErrorFields().not()) {
            calendarInteractor
                .editEvent(
                    eventUid = eventId,
                    editEvent = editEventState
                ).bindSubscriptionAsync(
                    onComplete = { handleEditingSuccess() },
                    onError = { handleEditingError(it) },
                    onSubscribe = { loaderOverlayInteractor.startLoading() }
                )
        }
    }

    abstract fun sendSuccessAnalytic()

    abstract fun sendErrorAnalytic()

    private fun handleEditingSuccess() {
        sendSuccessAnalytic()
        loaderOverlayInteractor.finishLoading()
        // Sets the refresh flag on the shared calendarHolder before broadcasting the edit result
        // and closing the dialog.
        calendarHolder.needRefresh.accept(true)
        ResultBroadcasters.sendResult(FRAGMENT_CALENDAR_EDIT_CODE, true)
        dialogRouter.exit()
    }

    private fun handleEditingError(error: Throwable) {
        sendErrorAnalytic()
        loaderOverlayInteractor.finishLoading()

        // Each alert retries through onSaveClick, which validates again before resending.
        // isServerError is checked only for an HttpError that is not a network error.
        val errorAlertUi = when {
            error.isNetworkError() -> AlertUi.NetworkError(
                onButtonClick = this::onSaveClick,
                onCloseClick = this::closeAlert
            )
            error is HttpError && error.isServerError() -> AlertUi.ServiceError(
                onButtonClick = this::onSaveClick,
                onCloseClick = this::closeAlert
            )
            else -> AlertUi.SimpleError(
                onButtonClick = this::onSaveClick,
                onCloseClick = this::closeAlert
            )
        }
        viewState.fillAlert(errorAlertUi)
    }

    private fun closeAlert() {
        // AlertUi.Empty replaces the alert that handleEditingError filled.
        viewState.fillAlert(AlertUi.Empty)
    }

    /**
     * Возвращает true, когда есть поля с ошибками, и false,
     * когда данные заполнены верно.
     * Обновляет [fieldsWithError], а при наличии ошибок
     * прокручивает список к первому полю с ошибкой.
     */
    private fun hasErrorFields(): Boolean {
        // Rebuilt from the state on every attempt, so error keys from earlier attempts are
        // dropped.
        fieldsWithError = editEventState.getFieldsWithError().toMutableList()
        return if (fieldsWithError.isNotEmpty()) {
            showUi(scrollToError = true)
            //делается для того, чтобы в выделенном поле ввода
            //слетела фокусировка
            viewState.clearFocus()
            true
        } else false
    }

    fun onCloseClick() {
        dialogRouter.exit()
    }

    companion object {
        /**
         * Request codes that pair each ResultBroadcasters listener with its sender. Only the date
         * and time listeners are removed in onDestroy.
         */
        private const val FRAGMENT_CALENDAR_DATE_CODE = 1138
        private const val FRAGMENT_CALENDAR_TIME_CODE = 1116
        private const val FRAGMENT_CALENDAR_EDIT_CODE = 1210232058
    }

}
