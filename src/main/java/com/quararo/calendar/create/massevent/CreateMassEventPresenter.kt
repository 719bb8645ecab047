/*
 * Holds the state behind the mass-event creation screen: createEventState starts as a
 * CreateMassEventInfo dated from getNextFullHour and spanning autoEventTime minutes, and elements
 * rebuilds the screen list from that state and fieldsWithError. Location edits pass setLocation's
 * result to the base show, while text edits for other keys, and the rest of the flow, stay with
 * BaseCreateEventPresenter. Every cast here assumes createEventState still holds a
 * CreateMassEventInfo.
 */
package com.quararo.calendar.create.massevent

import com.talmetec.sendToAnalytic
import com.core.stuffs.date.getNextFullHour
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.time.Time
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.models.data.calendar.create.CreateEventInfo
import com.veltario.models.data.calendar.create.CreateMassEventInfo
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.calendar.analytics.CalendarAnalyticEvent
import com.quararo.calendar.businessspace.CalendarInteractor
import com.quararo.calendar.calendar.CalendarHolder
import com.quararo.calendar.create.BaseCreateEventPresenter
import com.quararo.calendar.create.factory.CreateEventKeys
import com.quararo.calendar.create.factory.massevent.CreateMassEventFactory
import com.dorroro.calendar.R
import java.util.Date
import javax.inject.Inject

class CreateMassEventPresenter @Inject constructor(
    schedulers: SchedulersProvider,
    snackBarInteractor: SnackBarV2Interactor,
    calendarInteractor: CalendarInteractor,
    loaderOverlayInteractor: LoaderOverlayInteractor,
    calendarHolder: CalendarHolder,
    private val dialogRouter: DialogRouter
) : BaseCreateEventPresenter(
    schedulers = schedulers,
    dialogRouter = dialogRouter,
    snackBarInteractor = snackBarInteractor,
    calendarInteractor = calendarInteractor,
    loaderOverlayInteractor = loaderOverlayInteractor,
    calendarHolder = calendarHolder
) {
    override var createEventState: CreateEventInfo = getDefaultState()

    override var fieldsWithError: MutableList<ScreenElementKey> = mutableListOf()

    /**
     * This getter has no backing field, so it already returns 60 when getDefaultState reads it
     * during construction.
     */
    override val autoEventTime get() = 60

    override val snackBarTextRes get() = R.string.calendar_mass_event_created

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so init() runs with
     * createEventState and fieldsWithError already set.
     */
    init {
        init()
    }

    /**
     * Computed on every read, so each access builds a fresh factory from the current state and
     * error keys.
     */
    override val elements: List<ScreenElement> get() = CreateMassEventFactory(
        eventInfo = createEventState as CreateMassEventInfo,
        fieldsWithError = fieldsWithError
    ).create()

    override fun sendSuccessAnalytic() =
        CalendarAnalyticEvent.CALENDAR_EVENT_CREATE_SUCCESS.sendToAnalytic()

    override fun sendErrorAnalytic() =
        CalendarAnalyticEvent.CALENDAR_EVENT_CREATE_ERROR.sendToAnalytic()

    override fun afterTextChangeListener(key: ScreenElementKey, text: String) {
        when (key) {
            is CreateEventKeys.Location -> updateLocation(text = text)
            else -> super.afterTextChangeListener(key = key, text = text)
        }
    }

    private fun updateLocation(text: String) {
        show(
            createEventInfo = (createEventState as CreateMassEventInfo).setLocation(location = text)
        )
    }

    /**
     * The same Date gives both the event date and the start time, and the end time asks
     * plusMinutesClamped for autoEventTime (60) minutes after the start.
     */
    private fun getDefaultState(): CreateMassEventInfo =
        Date().getNextFullHour().let { now ->
            val startTime = Time.extractTime(now)
            CreateMassEventInfo(
                date = now,
                timeStart = startTime,
                timeEnd = startTime.plusMinutesClamped(minutesToAdd = autoEventTime)
            )
        }
}
