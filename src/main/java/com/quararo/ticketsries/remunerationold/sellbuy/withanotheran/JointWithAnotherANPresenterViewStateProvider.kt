/*
 * Supplies Moxy with a new JointWithAnotherANView state object, which carries the presenter's
 * viewState commands to the view.
 */
package com.quararo.ticketsries.remunerationold.sellbuy.withanotheran

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `JointWithAnotherANPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `JointWithAnotherANView$$State`()
    }
}
