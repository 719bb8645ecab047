/*
 * Declares the calls a presenter makes on a traffic-light list screen: show the filter, the rows,
 * a full or paging loader, the empty and error states, and the type and category pickers with
 * their current selection.
 */
package com.mirarel.features.trafficlight.common

import com.arellomobile.mvp.MvpView
import com.core.models.data.trafficlight.TrafficLightFilterUi
import com.core.models.data.trafficlight.TrafficLightType
import com.core.models.mnemonics.trafficlight.TrafficLightCategory
import com.mirarel.features.trafficlight.TrafficLightPreviewUI

interface CommonTrafficLightView : MvpView {

	fun showFilter(filter: TrafficLightFilterUi)

	fun showTrafficLight(data: List<TrafficLightPreviewUI>)

	fun showLoader()

	fun showEmpty()

	fun showError()

	fun showPageLoader()

	fun hidePageLoader()

	fun showTypeDialog(selected: TrafficLightType, isManager: Boolean)

	fun showCategoryDialog(selected: TrafficLightCategory, type: TrafficLightType)
}
