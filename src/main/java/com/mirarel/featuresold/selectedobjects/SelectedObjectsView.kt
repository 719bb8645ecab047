/*
 * Defines the calls a presenter makes on the selected-objects screen: popup menu setup, clipboard
 * copy, a bottom sheet, paged data with empty, progress and error states, and one-off tips. The
 * strategy annotations decide which calls a view that attaches later gets replayed.
 */
package com.mirarel.featuresold.selectedobjects

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.models.mnemonics.estate.EstateClass
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem

/**
 * Every method without its own annotation uses this AddToEndStrategy, so its calls are kept in
 * order and replayed to a view that attaches later.
 */
@StateStrategyType(value = AddToEndStrategy::class)
interface SelectedObjectsView : MvpView {

    fun setItemsPopupMenu(estateClass: EstateClass, isCottageVillage: Boolean)

    /**
     * OneExecutionStateStrategy here and on three more methods delivers the call once and does not
     * replay it.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun copyToClipboard(text: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSelectedObjectsBottomSheet(items: List<SheetSelectorParamsItem>)

    fun setSelectedObjectsText(text: String)

    fun setTitle(titleRes: Int)

    fun showData(data: List<EstateObjectPreviewRies>)

    fun showEmptyProgress()

    fun showEmptyView()

    fun showEmptyError(error: Throwable)

    fun showPageLoadingProgress()

    fun hidePageLoadingProgress()

    fun showRefreshError(error: Throwable)

    fun showPageLoadingError(error: Throwable)

    fun hidePageLoadingError()

    fun hideSelectedObjects()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showChangeDisplayObjectsTip()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showFeedbackSheetCompare()
}
