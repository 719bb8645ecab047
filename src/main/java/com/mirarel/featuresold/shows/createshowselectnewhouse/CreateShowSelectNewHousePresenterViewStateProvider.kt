/*
 * Returns a new CreateShowSelectNewHouseView$$State on each call; it serves as the view state for
 * CreateShowSelectNewHouseView.
 */
package com.mirarel.featuresold.shows.createshowselectnewhouse

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `CreateShowSelectNewHousePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CreateShowSelectNewHouseView$$State`()
}
