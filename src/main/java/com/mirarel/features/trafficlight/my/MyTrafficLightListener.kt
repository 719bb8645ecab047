/*
 * Sends period-row events to the presenter. A click on any two-line element opens the period
 * picker through onPeriodClick, while long clicks and icon clicks do nothing.
 */
package com.mirarel.features.trafficlight.my

import com.veltario.coreandroid.recycler.screensconstructor.delegate.TwoLineDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.TwoLineElement

class MyTrafficLightListener(
    private val presenter: MyTrafficLightPresenter,
): TwoLineDelegate.Listener {
    override fun onTwoLineClick(element: TwoLineElement) {
        presenter.onPeriodClick()
    }

    override fun onLongClick(element: TwoLineElement) {
        Unit
    }

    override fun onAfterTextIconClick(element: TwoLineElement) {
        Unit
    }

    override fun onErrorIconClick(element: TwoLineElement) {
        Unit
    }

}
