/*
 * Presenter for the traffic light screen: back clicks leave through the fragment router, and
 * legend clicks and tab switches send analytics events. The last page index is kept so that a tab
 * event fires only when the page really changes.
 */
package com.mirarel.features.trafficlight

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.mirarel.business.analytics.trafficlight.TrafficLightEvent

class TrafficLightPresenter(
    private val fragmentRouter: FragmentRouter,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<TrafficLightView>() {

    private var currentPage = 0


    fun onBackClick() {
        fragmentRouter.exit()
    }

    fun onLegendClick() {
        AnalyticsInteractor.sendEvent(TrafficLightEvent.TRAFFIC_LIGHT_SHOW_LEGEND)
    }

    fun onPageChanged(page: Int) {
        when {
            // Page 0 sends the "my" tab event and page 1 the common tab event. Any other index
            // sends nothing but is still stored. Because currentPage starts at 0, a first call
            // with 0 sends nothing.
            page != currentPage && page == 0 -> AnalyticsInteractor.sendEvent(TrafficLightEvent.MY_TRAFFIC_LIGHT_TAB_OPENED)
            page != currentPage && page == 1 -> AnalyticsInteractor.sendEvent(TrafficLightEvent.COMMON_TRAFFIC_LIGHT_TAB_OPENED)
        }
        currentPage = page
    }
}
