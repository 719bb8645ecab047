/*
 * Gives Moxy a new EstateCharacteristicsView$$State each time a view state is requested for this
 * presenter.
 */
package com.mirarel.featuresold.estate.estatecharacteristics

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `EstateCharacteristicsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `EstateCharacteristicsView$$State`()
    }
}
