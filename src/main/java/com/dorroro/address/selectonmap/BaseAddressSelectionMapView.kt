/*
 * View contract for the address map screen: by default the saved state keeps only the latest call
 * of each method and replays it to a reattached view.
 */
package com.dorroro.address.selectonmap

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.uikit.alert.AlertUi
import com.yandex.mapkit.geometry.Point

@StateStrategyType(AddToEndSingleStrategy::class)
interface BaseAddressSelectionMapView : MvpView {

    /**
     * Runs once and is not replayed, as is retryWithLocationPosition.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showLocation(point: Point)

    fun showAddress(items: List<ScreenElement>)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun retryWithLocationPosition()

    fun showLoader()

    fun showError()

    fun fillAlert(ui: AlertUi)

}
