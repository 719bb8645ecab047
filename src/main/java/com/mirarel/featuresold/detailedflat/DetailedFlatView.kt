/*
 * Declares the calls a presenter can make on the detailed flat screen: drawing the flat and its
 * new complex block, progress, load errors, select state, and the share, clipboard and bottom
 * sheet actions. The strategy annotations decide which calls are saved and replayed to a view that
 * attaches later.
 */
package com.mirarel.featuresold.detailedflat

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.data.flat.DetailedFlatsUi
import com.core.models.data.newcomplex.NewComplex
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem

/**
 * By default each call replaces any earlier saved call to the same method, so a view that attaches
 * later gets only the latest arguments for each method.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface DetailedFlatView : MvpView {
    fun showFlat(flat: DetailedFlatsUi)
    fun updateSelectState(isSelected: Boolean, objectId: Long)
    fun showFlatNewComplexBlock(newComplex: NewComplex)
    fun showProgress()
    fun showLoadingError(error: Throwable)
    /**
     * Methods marked this way are one-shot actions; once a view has run one, it is not replayed
     * when a view attaches again, so the menu does not reopen on its own.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showMenuDialog(link: String)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun goToShare(link: String)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun copyToClipboard(link: String)
    fun hideSelectButton()
    fun setSelectedFlats(isVisible: Boolean, title: String)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSelectedFlatsBottomSheet(items: List<SheetSelectorParamsItem>)
}
