/*
 * Gives Moxy a new FinishShowSelectTypeView$$State each time it asks for this presenter's view
 * state.
 */
package com.mirarel.features.shows.finishshowselecttype

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FinishShowSelectTypePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `FinishShowSelectTypeView$$State`()
}
