/*
 * Declares the screen contract a presenter drives: list data, chips, a title count, empty, loader
 * and error states, search focus, and scrolling to the top.
 */
package com.fenritro.base

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.uikit.chips.ChipItem

interface SelectorView : MvpView {
    fun setData(data: List<Any>)

    fun showChips(chips: List<ChipItem>)

    fun updateTitle(count: Int)

    fun showEmpty()

    fun showSpecificallyEmpty()

    fun showLoader()

    fun showError(error: Throwable)

    fun clearSearchFocus()

    fun requestSearchFocus()

    /**
     * Moxy's one-execution strategy runs this command once and then drops it, so a view that
     * attaches later does not scroll again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollToTop()
}
