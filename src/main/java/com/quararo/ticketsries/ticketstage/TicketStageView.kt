/*
 * Declares the screen's view calls. Each strategy annotation tells the generated state how to keep
 * the call for replay to views that attach later.
 */
package com.quararo.ticketsries.ticketstage

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.models.data.ticket.stagechecklist.StageChecklistItemUi

interface TicketStageView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showData(stageChecklistItemList: List<StageChecklistItemUi>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    /**
     * Kept only until it has run once on an attached view.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun expandNextStage(nextStageId: Long)

    /**
     * Every toggle is kept, so replay repeats them in order.
     */
    @StateStrategyType(AddToEndStrategy::class)
    fun saveStateChecklist(checklistId: Long, isChecked: Boolean)
}
