/*
 * Builds the recycler list from two parts: an optional period row and the current traffic light
 * previews. showPeriod, showData and clearData each change one part and then call showElements,
 * which rebuilds the whole list and passes it to replaceItems. Clearing data leaves the period row
 * in place.
 */
package com.mirarel.features.trafficlight.my

import com.veltario.coreandroid.recycler.paginationadapter.PaginationAdapter
import com.veltario.coreandroid.recycler.screensconstructor.delegate.TwoLineDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.TwoLineElement
import com.mirarel.R
import com.mirarel.features.trafficlight.TrafficLightPreviewUI
import com.mirarel.features.trafficlight.delegate.TrafficLightDelegate

class MyTrafficLightAdapter(
    listener: MyTrafficLightListener,
    trafficListener: TrafficLightDelegate.Listener,
) : PaginationAdapter(
    TrafficLightDelegate(trafficListener),
    TwoLineDelegate(listener),
) {
    private val data: MutableList<TrafficLightPreviewUI> = mutableListOf()
    private var periodElement: TwoLineElement? = null

    fun showPeriod(period: String) {
        periodElement = TwoLineElement(
            titleRes = R.string.traffic_light_period,
            subtitle = period,
            titleStyleRes = R.style.Body_Secondary,
            isClickable = true
        )
        showElements()
    }

    fun showData(list: List<TrafficLightPreviewUI>) {
        data.clear()
        data.addAll(list)
        showElements()
    }

    fun clearData() {
        data.clear()
        showElements()
    }

    /**
     * The list is rebuilt from scratch on every change. With a period set and three previews it is
     * [period, p1, p2, p3]; before showPeriod is called it holds only the previews.
     */
    private fun showElements() {
        val list = mutableListOf<Any>()
        periodElement?.let { list.add(it) }
        list.addAll(data)
        replaceItems(list)
    }
}
