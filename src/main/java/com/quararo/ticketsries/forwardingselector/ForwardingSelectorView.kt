/*
 * Declares what the presenter can tell the selector screen. Every method uses
 * AddToEndSingleStrategy, so each kind of call keeps only its latest instance for replay to a view
 * that attaches later.
 */
package com.quararo.ticketsries.forwardingselector

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface ForwardingSelectorView : MvpView {

    /**
     * The list mixes letter header strings with selectable items, in the order insertHeaders
     * builds it.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showData(data : List<Any>)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showLoader()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showEmptyStub()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showError(error : Throwable)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setToolbarTitle(titleRes: Int)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setToolbarSubtitle(subtitleRes: Int)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setQueryHint(hintRes: Int)
}
