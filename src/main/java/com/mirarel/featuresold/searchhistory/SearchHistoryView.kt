/*
 * Declares the search history screen's contract, inheriting every method from
 * BaseSearchHistoryView and applying AddToEndSingleStrategy to its commands.
 */
package com.mirarel.featuresold.searchhistory

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.searchhistory.list.BaseSearchHistoryView

@StateStrategyType(AddToEndSingleStrategy::class)
interface SearchHistoryView : BaseSearchHistoryView
