/*
 * Declares what the cottage village land screen must show: the full land state, land shapes alone,
 * a land info sheet, a legend, queue ids and alert contents. Each strategy annotation tells the
 * Moxy view state whether a call is kept and replayed to a view that attaches later, or delivered
 * once.
 */
package com.veltario.objectsui.cottagevillage.lands

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.data.cottagevillage.CottageVillageLandUi
import com.veltario.coreandroid.sheets.table.SheetTableParamsItem
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.interactivemap.InteractiveLand

interface CottageVillageLandView : MvpView {

    /**
     * AddToEndSingleStrategy keeps only the newest call of this method, so a view that attaches
     * later gets the last render and no older ones.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun render(
        state: CottageVillageLandUi,
        lands: List<InteractiveLand>,
        queueIndex: Int,
    )

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun renderLands(
        lands: List<InteractiveLand>,
    )

    /**
     * OneExecutionStateStrategy delivers the call once and then drops it, so the info sheet does
     * not reopen when a view attaches again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLandInfo(
        title: String,
        values: List<SheetTableParamsItem>
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLegend()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setQueues(ids: List<Int>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)

}
