/*
 * Gives Moxy a new ObjectCharacteristicsView$$State on each getViewState call; that state records
 * the presenter's view commands so a re-attached view can be brought up to date.
 */
package com.mirarel.features.shows.createagencyshow.objectcharacteristics

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ObjectCharacteristicsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ObjectCharacteristicsView$$State`()
    }
}
