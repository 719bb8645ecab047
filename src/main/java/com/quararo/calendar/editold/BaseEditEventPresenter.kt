package com.quararo.calendar.editold

import com.core.models.data.calendar.edit.EditEventInfo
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
import com.veltario.coreandroid.recycler.screensconstructor.delegate.textfield.TextFieldDelegate
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.calendar.business.CalendarInteractor
import com.quararo.calendar.calendarold.CalendarHolder
import com.quararo.calendar.createold.factory.CreateEventKeys
import com.quararo.calendar.di.EventUid
import com.quararo.calendar.editold.factory.EditEventKeys
import io.reactivex.Single
import network.HttpError
import java.util.Date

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
    PairTextFieldsDelegate.Listener {

    protected val eventId = uid.value

    companion object {
        private const val RC_DATE_SELECTION = 1138
        private const val RC_TIME_SELECTION = 1116
        private const val EDIT_EVENT_RESULT_REQUEST_CODE = 1210232058
    }

    protected abstract var editEventState: T

    protected abstract val autoEventTime: Int


    protected var fieldsWithError = mutableListOf<ScreenElementKey>()
        private set

    override fun onDestroy() {
        super.onDestroy()
        // Picker listeners are removed here so they do not outlive the presenter.
        ResultBroadcasters.removeResultListener(RC_DATE_SELECTION)

        ResultBroadcasters.removeResultListener(RC_TIME_SELECTION)
    }

    abstract val elements: List<ScreenElement>

    open fun showDatePicker(isStartField: Boolean) {
    }

    open fun updateDate(date: Date, isStartField: Boolean) {
    }

    abstract fun loadEvent(): Single<T>

    abstract fun sendSuccessAnalytic()

    abstract fun sendErrorAnalytic()

    /** Обработка нажатия на кнопку в зависимости от типа стаба */
    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /** Обработка нажатия на кнопку обновления ошибки стаба */
    override fun onStubErrorActionClick() {
        load()
    }

    /** Обработка нажатий для полей с кликом для текстовых полей */
    override fun onTextFieldClickListener(key: ScreenElementKey, text: String) {
        when (key) {
            is EditEventKeys.Date -> onSelectDateClick()
        }
    }

    /** Обработка смен фокусов по полям */
    override fun onTextFocusChangeListener(key: ScreenElementKey) {
        // Focusing a field drops only that field's error, and the list is redrawn without
        // scrolling.
        fieldsWithError.remove(key)

        showUi()
    }

    /** Обработка нажатий для полей с кликом для текстовых полей */
    override fun onRightItemClickListener(key: ScreenElementKey) {
        when (key) {
            is EditEventKeys.Date -> onSelectDateClick()
        }
    }

    override fun afterTextChangeListener(key: ScreenElementKey, text: String) {}

    override fun afterPairTextChangeListener(key: ScreenElementKey, items: Pair<String?, String?>) {}

    /**
     * Обработка нажатий для полей с кликом для полей с парой текстовых полей
     * @param isStartField признак старта
     */
    override fun onPairTextFieldsClickListener(key: ScreenElementKey, isStartField: Boolean) {
        when (key) {
            is EditEventKeys.Time -> onSelectTimeClick(isStartField)
        }
    }

    abstract fun setTime(timeStart: Time?, timeEnd: Time?)

    /** Инициализация презентера при открытии. */
    protected fun init() {
        // distinctUntilChanged toggles the button only when the keyboard state actually changes.
        KeyboardInfoHolder
            .observe()
            .distinctUntilChanged()
            .bindSubscription { viewState.changeButtonVisibility(it.isOpen) }

        load()
    }

    /** Вывод всех полей на экран, используется, когда требуется вывод полей, без их перестроения */
    protected fun showUi(withBind: Boolean = false, scrollToError: Boolean = false) {
        val filtered = elements.filter { fieldsWithError.contains(it.key) }

        // A scroll target exists only when scrolling was asked for and at least one shown element
        // is flagged. It is the first flagged element in element order.
        val withErrorPosition = when (scrollToError && filtered.isNotEmpty()) {
            true -> filtered
            false -> null
        }?.firstOrNull()?.key

        if (withBind) {
            viewState.setDataWithBind(elements)
        } else {
            viewState.setData(elements)

            // Scrolling happens only in the non-bind path, so a rebind never moves the list.
            withErrorPosition?.let { viewState.scrollToPosition(it) }
        }
    }

    /** Вызвать выбор даты */
    protected fun onSelectDateClick(isStartField: Boolean = true) {
        ResultBroadcasters.setResultListener(RC_DATE_SELECTION) {
            val date = it as? Date
            if (date != null) {
                updateDate(date, isStartField)
            }
        }
        showDatePicker(isStartField)
    }

    /**
     * Выбор времени
     * @param isStartField признак времени начала (иначе окончания)
     */
    protected fun onSelectTimeClick(isStartField: Boolean) {
        // The listener is set before the picker opens, so the picked value always has a receiver.
        // It replaces any earlier listener on the same code, and results that are not a Time are
        // ignored.
        ResultBroadcasters.setResultListener(RC_TIME_SELECTION) {
            val selectedTime = it as? Time
            if (selectedTime != null) {
                if (isStartField) {
                    setStartEndTimeBasedOnSelectedTime(selectedTime)
                    return@setResultListener
                }
                setEndTimeBasedOnSelectedTime(selectedTime)
                return@setResultListener
            }
        }
        val currentTime = getCurrentTimeBasedOnField(isStartField)

        // An empty field opens the picker at Time.DEFAULT.
        viewState.showTimePicker(currentTime ?: Time.DEFAULT)
    }

    /** Обработка нажатия на кнопку сохранить */
    fun onSaveClick() {
        // Validation runs first and rebuilds the error list. When any field fails, no request is
        // sent.
        if (hasErrorFields()) return

        val source =
            calendarInteractor.editEvent(eventId, editEventState)
        source.bindSubscriptionAsync(
            ::handleEditingSuccess,
            ::handleEditingError,
            {
                // The overlay starts on subscribe. Both the success and the error handler finish
                // it.
                loaderOverlayInteractor.startLoading()
            }
        )
    }

    /** Обработка закрытия */
    fun onCloseClick() {
        dialogRouter.exit()
    }

    /** Установить время начала и окончания в зависимости от выбранного */
    private fun setStartEndTimeBasedOnSelectedTime(selectedTime: Time) {
        // The current end is kept only when the picked start is at or before it. If it is earlier
        // than the start, or there is no end yet, the end becomes start plus autoEventTime
        // (clamped). For example, start 14:00, old end 13:00 and autoEventTime 30 give an end of
        // 14:30.
        val newTimeEnd = editEventState.timeEnd?.let {
            if (selectedTime.isBeforeOrEqualTo(it)) {
                it
            } else {
                null
            }
        } ?: selectedTime.plusMinutesClamped(autoEventTime)

        //очищаем ошибки по введенному времени
        fieldsWithError.removeAll(listOf(CreateEventKeys.TimeStart, CreateEventKeys.TimeEnd))

        setTime(selectedTime, newTimeEnd)
    }

    /** Установить время начала и окончания в зависимости от выбранного */
    private fun setEndTimeBasedOnSelectedTime(selectedTime: Time) {
        // If the picked end is at or before the current start, the start moves to autoEventTime
        // minutes before it (clamped); otherwise the start stays as it is, and an empty start
        // stays empty. For example, start 10:00, picked end 09:30 and autoEventTime 60 give a
        // start of 08:30.
        val newTimeStart = editEventState.timeStart?.let {
            if (selectedTime.isBeforeOrEqualTo(it)) {
                it
            } else {
                null
            }
        }?.let { selectedTime.minusMinutesClamped(autoEventTime) } ?: editEventState.timeStart

        //очищаем ошибку по введенному времени
        fieldsWithError.remove(CreateEventKeys.TimeEnd)

        setTime(newTimeStart, selectedTime)
    }

    /**
     * Получить выбранное время в зависимости от признака isStartField
     * @param isStartField Признак получения времени начала или конца, если true возвратится время начала иначе время конца
     */
    private fun getCurrentTimeBasedOnField(isStartField: Boolean): Time? {
        return if (isStartField) editEventState.timeStart else editEventState.timeEnd
    }

    /** Загрузка информации по событию для редактирования. */
    private fun load() {
        val source =
            loadEvent()
        source.bindSubscriptionAsync(
            {
                // The button is hidden once the event is loaded and before the fields are bound.
                viewState.changeButtonVisibility(false)
                handleLoadingSuccess(it)
            },
            ::handleLoadingError,
            {
                viewState.showLoader()
            }
        )
    }

    /** Обработка успешной загрузки информации по событию для редактирования.
     * @param result Загруженное событие */
    private fun handleLoadingSuccess(result: T) {
        editEventState = result

        showUi(withBind = true)
    }

    /** Обработка ошибки при загрузке информации о событии через [loadEvent].
     * @param error Ошибка загрузки информации по событию для редактирования */
    internal fun handleLoadingError(error: Throwable) {
        viewState.showError(
            when (error.isNetworkError()) {
                // The presenter is the placeholder listener, so the error stub's action reloads
                // through onStubErrorActionClick.
                true -> PlaceholderUiData.NetworkError(this)
                false -> PlaceholderUiData.ServiceError(this)
            }
        )
    }

    /** Обработка успешного редактирования. */
    internal fun handleEditingSuccess() {
        sendSuccessAnalytic()

        loaderOverlayInteractor.finishLoading()
        // The calendar refresh is requested and the result is broadcast before the screen closes.
        calendarHolder.needRefresh.accept(true)
        ResultBroadcasters.sendResult(EDIT_EVENT_RESULT_REQUEST_CODE, true)
        dialogRouter.exit()
    }

    /** Обработка ошибки при редактировании.
     * @param error Ошибка редактирования события. */
    internal fun handleEditingError(error: Throwable) {
        sendErrorAnalytic()

        loaderOverlayInteractor.finishLoading()

        viewState.fillAlert(
            when {
                // Network errors are checked first, then server-side HTTP errors. Every alert's
                // retry goes back through onSaveClick, so it validates again.
                error.isNetworkError() -> AlertUi.NetworkError(this::onSaveClick, { closeAlert() })
                error is HttpError && error.isServerError() -> AlertUi.ServiceError(this::onSaveClick, { closeAlert() })
                else -> AlertUi.SimpleError(this::onSaveClick, { closeAlert() })
            }
        )
    }

    /** Проверить наличие полей с ошибками при вводе */
    private fun hasErrorFields(): Boolean {
        // The list is replaced wholesale, so errors from earlier checks do not carry over.
        fieldsWithError = editEventState.getFieldsWithError().toMutableList()

        if (fieldsWithError.isNotEmpty()) {
            showUi(scrollToError = true)

            viewState.clearFocus()

            return true
        }

        return false
    }

    /** Закрыть алерт. */
    internal fun closeAlert() {
        viewState.fillAlert(AlertUi.Empty)
    }
}
