/*
 * Drives the mass-event creation form by filling in the hooks of BaseCreateEventPresenter. It
 * starts from a state dated at the next full hour with a 60-minute slot and rebuilds the screen
 * elements from that state through CreateMassEventFactory. It also writes typed location text into
 * the state and reports success or error analytics. createEventState is typed as the general
 * CreateEventInfo, but elements and updateLocation cast it to CreateMassEventInfo, so assigning
 * any other subtype makes them throw.
 */
package com.quararo.calendar.createold.massevent

import com.talmetec.sendToAnalytic
import com.core.models.data.calendar.create.CreateEventInfo
import com.core.models.data.calendar.create.CreateMassEventInfo
import com.core.stuffs.date.nextFullHour
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.time.Time
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.calendar.analytics.CalendarAnalyticEvent
import com.quararo.calendar.business.CalendarInteractor
import com.quararo.calendar.createold.BaseCreateEventPresenter
import com.quararo.calendar.createold.factory.CreateEventKeys
import com.quararo.calendar.createold.factory.massevent.CreateMassEventFactory
import com.dorroro.calendar.R
import java.util.Date

class CreateMassEventPresenter(
        schedulers: SchedulersProvider,
        dialogRouter: DialogRouter,
        snackBarInteractor: SnackBarV2Interactor,
        calendarInteractor: CalendarInteractor,
        loaderOverlayInteractor: LoaderOverlayInteractor
) : BaseCreateEventPresenter(schedulers, dialogRouter, snackBarInteractor, calendarInteractor,
        loaderOverlayInteractor) {


    /**
     * Kotlin runs this initializer, and the one below, before the init block, so both are set by
     * the time init() is called.
     */
    override var createEventState: CreateEventInfo = getDefaultState()
    override var fieldsWithError: MutableList<ScreenElementKey> = ArrayList()

    override val autoEventTime: Int = 60
    override val snackBarTextRes: Int = R.string.calendar_mass_event_created

    init {
        // Runs after the property initializers above, so createEventState and fieldsWithError
        // already hold their defaults here.
        init()
    }

    /**
     * Computed on every read, so each call returns a fresh list that reflects the current state
     * and the keys marked with errors.
     */
    override val elements: List<ScreenElement> get() {
        val decor = createEventState as CreateMassEventInfo
        return CreateMassEventFactory(decor, fieldsWithError).create()
    }

    override fun sendSuccessAnalytic() {
        CalendarAnalyticEvent.CALENDAR_EVENT_CREATE_SUCCESS.sendToAnalytic()
    }

    override fun sendErrorAnalytic() {
        CalendarAnalyticEvent.CALENDAR_EVENT_CREATE_ERROR.sendToAnalytic()
    }

    override fun afterTextChangeListener(key: ScreenElementKey, text: String) {
        when (key) {
            is CreateEventKeys.Location -> {
                // Location is stored on CreateMassEventInfo, so it is handled here. Every other
                // key falls through to the base presenter's handling.
                updateLocation(text)
            }
            else -> {
                super.afterTextChangeListener(key, text)
            }
        }
    }

    private fun updateLocation(text: String) {
        val decor = createEventState as CreateMassEventInfo
        decor.setLocation(text).show()
    }

    /**
     * timeStart is the clock time of the next full hour, and timeEnd adds 60 minutes through
     * plusMinutesClamped. For example, a 15:00 start gives a 16:00 end wherever no clamping
     * applies.
     */
    private fun getDefaultState(): CreateMassEventInfo {
        val nextIntervalDate = Date().nextFullHour
        val defaultTime = Time.extractTime(nextIntervalDate)
        return CreateMassEventInfo(
                date = nextIntervalDate,
                timeStart = defaultTime,
                timeEnd = defaultTime.plusMinutesClamped(60)
        )
    }

    companion object
}
