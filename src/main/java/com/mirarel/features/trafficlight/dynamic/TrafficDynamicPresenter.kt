/*
 * Loads the reward dynamic for one traffic light type and start month as soon as the presenter is
 * built, and hands it to the view as one mixed list. The interactor's stream is bound through
 * bindSubscriptionAsync with three callbacks: show the loader on start, then either the rewards or
 * the error. A period summary built by getCurrentPeriod is put ahead of the monthly rewards, so
 * the period delegate renders the first row. onRetry reloads only when the network is up, and
 * onBack closes the screen through the dialog router.
 */
package com.mirarel.features.trafficlight.dynamic

import com.core.models.data.trafficlight.MonthlyReward
import com.core.models.data.trafficlight.TrafficDynamic
import com.core.models.data.trafficlight.TrafficLightMonth
import com.core.models.data.trafficlight.TrafficLightType
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.trafficlight.TrafficLightInteractor
import com.mirarel.di.TrafficDynamicMonth
import com.mirarel.di.TrafficDynamicType
import java.util.Calendar

/**
 * Presenter for [TrafficDynamicView].
 *
 * @param[trafficType] initial traffic light type.
 * @param[trafficmonth] initial traffic light start month for showing dynamic.
 * @param[networkStatusReceiver] network states provider.
 * @param[trafficLightInteractor] traffic light data source.
 * @param[dialogRouter] dialogs router.
 * @param[schedulers] schedulers provider.
 */
class TrafficDynamicPresenter(
    @TrafficDynamicType private val trafficType: TrafficLightType,
    @TrafficDynamicMonth private val trafficmonth: TrafficLightMonth,
    private val networkStatusReceiver: NetworkStatusReceiver,
    private val trafficLightInteractor: TrafficLightInteractor,
    private val dialogRouter: DialogRouter,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<TrafficDynamicView>() {

    /**
     * Starts loading during construction, before any view is attached, so the first showLoader
     * call goes to the view state rather than to a live view.
     */
    init {
        loadDynamic()
    }


    /**
     * Navigate back.
     */
    fun onBack() {
        dialogRouter.exit()
    }

    fun onRetry() {
        // With no network this does nothing, and whatever error the view last showed stays on
        // screen.
        if (networkStatusReceiver.isNetworkAvailable()) {
            loadDynamic()
        }
    }

    private fun loadDynamic() {
        trafficLightInteractor.getDynamic(trafficType, trafficmonth).bindSubscriptionAsync(
            { dynamic: TrafficDynamic ->
                val list = dynamic.rewards.toMutableList<Any>()
                // The list is typed Any so a PeriodRewardPreviewUi can sit at index 0 ahead of the
                // MonthlyReward items in one adapter list.
                list.add(0, getCurrentPeriod(dynamic.rewards))
                viewState.showRewards(list, dynamic.total, dynamic.average, dynamic.monthCount)
            },
            { error -> viewState.showError(error) },
            { viewState.showLoader() })
    }

    /**
     * The first constructor argument is the month of the last marked reward and the second is the
     * month of the first marked reward, each falling back to today. For example, rewards marked
     * Jan, Feb and Mar in list order give (Mar, Jan). With no marked rewards, or an empty list,
     * both arguments are today.
     */
    private fun getCurrentPeriod(rewards: List<MonthlyReward>): PeriodRewardPreviewUi {
        val today = TrafficLightMonth(Calendar.getInstance())

        val markedOrCurrentMonth = rewards.lastOrNull { it.isMark }
            ?.month
            ?: today

        val firstMarked = rewards.firstOrNull { it.isMark }

        val nextMonth = firstMarked?.month ?: today

        return PeriodRewardPreviewUi(markedOrCurrentMonth, nextMonth)
    }
}
