/*
 * Declares the screen contract that a presenter drives for a paged mortgage bank list: the data, a
 * programs count, a filled-fields count, and separate progress and error states for the empty,
 * refresh and page-loading cases.
 */
package com.quararo.mortgageui.banklist

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.data.mortgage.bank.MortgageBankPreviewUi

/**
 * Every method uses AddToEndSingleStrategy, so the view state keeps only the latest call of each
 * method and replays those calls to a view that attaches later, for example after it is recreated.
 */
interface MortgageBankListView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProgramsCount(value: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showData(data: List<MortgageBankPreviewUi>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmptyProgress()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmptyView()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showEmptyError(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showRefreshProgress()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideRefreshProgress()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPageLoadingProgress()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hidePageLoadingProgress()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showRefreshError(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPageLoadingError()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hidePageLoadingError()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showFilledFieldsCount(count: Int)
}
