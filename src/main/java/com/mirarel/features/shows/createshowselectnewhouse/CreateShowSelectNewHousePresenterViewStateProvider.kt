/*
 * Gives Moxy a new CreateShowSelectNewHouseView$$State each time it asks for this presenter's view
 * state.
 */
package com.mirarel.features.shows.createshowselectnewhouse

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `CreateShowSelectNewHousePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `CreateShowSelectNewHouseView$$State`()
}
