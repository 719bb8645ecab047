/*
 * Loads the traffic light previews for one chosen month and tells the view what to show. The
 * period starts one month back; init shows it and loads. Choosing a new month in the date picker
 * dialog replaces the period, shows it and loads again. Each load maps the result to preview items
 * and picks the loader, empty, not-counted, error or data state. Clicking a preview opens the
 * dynamics screen for that preview's type and the selected month.
 */
package com.mirarel.features.trafficlight.my

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
import com.core.models.data.trafficlight.TrafficLightMonth
import com.core.models.data.trafficlight.TrafficLightType
import com.core.stuffs.date.calendarMonth
import com.core.stuffs.date.calendarYear
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.dialogs.drumdatepicker.DrumDatePickerScreen
import com.quararo.trafficlight.TrafficLightInteractor
import com.quararo.trafficlight.UsersNotFoundException
import com.mirarel.R
import com.mirarel.business.analytics.trafficlight.TrafficLightEvent
import com.mirarel.features.trafficlight.TrafficLightPreviewUI
import com.mirarel.features.trafficlight.toPreviewUi
import com.mirarel.features.trafficlight.delegate.TrafficLightDelegate
import com.mirarel.navigation.Screens
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@InjectViewState
class MyTrafficLightPresenter(
    private val trafficLightInteractor: TrafficLightInteractor,
    private val dialogRouter: DialogRouter,
    private val resourceManager: ResourceManager,
    override val schedulers: SchedulersProvider,
) : RxMvpPresenter<MyTrafficLightView>(), TrafficLightDelegate.Listener {


    /**
     * Starts one month before now and keeps the day and time. Calendar.add clamps the day, so on
     * 31 March the period becomes the last day of February.
     */
    private var period = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }.time

    init {
        // The period is shown as a month name and year ("LLLL yyyy" in the default locale) placed
        // inside the search_history_year string.
        viewState.showPeriod(
            resourceManager.getString(
                R.string.search_history_year,
                SimpleDateFormat(
                    "LLLL yyyy",
                    Locale.getDefault()
                ).format(period)
            )
        )
        // The first request runs as soon as the presenter is created, before anything is picked.
        load()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the period picker callback so a result arriving after destruction does not reach
        // this presenter.
        ResultBroadcasters.removeResultListener(6989)
    }

    fun onPeriodClick() {
        // 6989 is the result code delivered by the date picker dialog
        ResultBroadcasters.setResultListener(6989) {
            AnalyticsInteractor.sendEvent(TrafficLightEvent.MY_TRAFFIC_LIGHT_CHANGE_DATE)
            // The picker's result becomes the new period, so later retries and item clicks use it
            // too.
            period = it as Date
            viewState.showPeriod(
                resourceManager.getString(
                    R.string.search_history_year,
                    SimpleDateFormat(
                        "LLLL yyyy",
                        Locale.getDefault()
                    ).format(period)
                )
            )
            load()
        }
        // The picker opens on the current period, allows no date after now and hides the day, so
        // only a month and year are chosen.
        dialogRouter.forward(
            DrumDatePickerScreen(
                date = period,
                maxDate = Date(),
                title = resourceManager.getString(R.string.traffic_light_date_select),
                isShowDay = false,
            )
        )
    }

    fun onRetryClick() {
        load()
    }

    /**
     * The month is sent as calendarMonth() + 1. If calendarMonth() returns 2, month 3 is
     * requested; the year is sent as is. The view gets showLoader on subscribe, then the empty
     * message for an empty list or the previews otherwise. On error, UsersNotFoundException shows
     * the not-counted text and any other error shows the retry row.
     */
    private fun load() {
        trafficLightInteractor.getMyTrafficLight(
            month = period.calendarMonth() + 1,
            year = period.calendarYear(),
        )
            .map {
                it.toPreviewUi(resourceManager)
            }
            .bindSubscriptionAsync(
                onSuccess = {
                    if (it.isEmpty()) {
                        viewState.showEmpty()
                    } else {
                        viewState.showTrafficLight(it)
                    }
                },
                onError = {
                    if (it is UsersNotFoundException) {
                        viewState.showNotCounted()
                    } else {
                        viewState.showError()
                    }
                },
                onSubscribe = {
                    viewState.showLoader()
                }
            )
    }

    override fun onItemClick(item: TrafficLightPreviewUI) {
        // The preview's type is found by comparing its name with each type's localized label; if
        // no label matches, PRODUCTIVITY is used.
        val type = TrafficLightType.values().firstOrNull {
            resourceManager.getString(it.stringRes) == item.name
        } ?: TrafficLightType.PRODUCTIVITY
        // The month passed on comes from the selected period, not from the current date.
        val month = TrafficLightMonth(Calendar.getInstance().also { it.time = period })
        dialogRouter.forward(Screens.TrafficDynamicScreen(type, month))
        AnalyticsInteractor.sendEvent(TrafficLightEvent.TRAFFIC_DYNAMIC_OPENED)
    }

}
