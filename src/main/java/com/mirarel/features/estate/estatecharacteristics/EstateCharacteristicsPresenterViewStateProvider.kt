/*
 * Supplies Moxy with the EstateCharacteristicsView$$State instance, which buffers and replays the
 * presenter's view commands.
 */
package com.mirarel.features.estate.estatecharacteristics

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `EstateCharacteristicsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `EstateCharacteristicsView$$State`()
    }
}
