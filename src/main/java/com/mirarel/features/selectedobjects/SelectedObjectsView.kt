/*
 * Defines what the presenter can tell the selected-objects screen to do. It covers a paged list
 * with its empty, progress and error states, plus one-off actions such as copying text or opening
 * sheets. The annotations decide whether each call is kept and replayed when a view is recreated
 * or runs only once.
 */
package com.mirarel.features.selectedobjects

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.models.space.mnemonics.objects.ObjectClass
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem

/**
 * This is the default for every method below that has no annotation of its own. Each call is
 * appended to the state queue and replayed, in order, to every view that attaches later.
 */
@StateStrategyType(value = AddToEndStrategy::class)
interface SelectedObjectsView : MvpView {

    fun setItemsPopupMenu(objectClass: ObjectClass, isCottageVillage: Boolean)

    /**
     * Methods marked this way are applied once and then dropped, so a recreated view does not copy
     * the text or reopen a sheet, tip or feedback prompt.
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
