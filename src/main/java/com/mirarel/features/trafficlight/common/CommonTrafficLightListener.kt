/*
 * Turns clicks on two-line filter rows into presenter calls by matching the element's key against
 * CommonTrafficLightKeys. A main click starts editing period, type, category, manager or realtor.
 * The trailing icon clears only manager, category or realtor, so period and type cannot be cleared
 * this way. Neither when has an else branch, so unknown keys are ignored. Error-icon and long
 * clicks do nothing.
 */
package com.mirarel.features.trafficlight.common

import com.veltario.coreandroid.recycler.screensconstructor.delegate.TwoLineDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.TwoLineElement
import com.mirarel.features.trafficlight.common.CommonTrafficLightKeys.CategoryKey
import com.mirarel.features.trafficlight.common.CommonTrafficLightKeys.ManagerKey
import com.mirarel.features.trafficlight.common.CommonTrafficLightKeys.PeriodKey
import com.mirarel.features.trafficlight.common.CommonTrafficLightKeys.RealtorKey
import com.mirarel.features.trafficlight.common.CommonTrafficLightKeys.TypeKey

class CommonTrafficLightListener(
    private val presenter: CommonTrafficLightPresenter
) : TwoLineDelegate.Listener {

    override fun onTwoLineClick(element: TwoLineElement) {
        when (element.key) {
            PeriodKey -> presenter.onPeriodClick()
            TypeKey -> presenter.onTypeClick()
            CategoryKey -> presenter.onCategoryClick()
            ManagerKey -> presenter.onManagerClick()
            RealtorKey -> presenter.onRealtorClick()
        }
    }

    override fun onAfterTextIconClick(element: TwoLineElement) {
        when (element.key) {
            ManagerKey -> presenter.onClearManager()
            CategoryKey -> presenter.onClearCategory()
            RealtorKey -> presenter.onClearRealtor()
        }
    }

    override fun onErrorIconClick(element: TwoLineElement) = Unit

    override fun onLongClick(element: TwoLineElement) = Unit
}
