/*
 * Declares the compare-objects screen contract: a data list, comparison cards, a loader, empty and
 * error states, the selected-objects text and selector sheet, and a pair of card positions.
 */
package com.mirarel.featuresold.selectedobjects.compareobjects

import com.arellomobile.mvp.MvpView
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.uikit.cards.objectcompare.CardObjectCompare

interface CompareObjectsView : MvpView {
    fun setData(items: List<Any>)
    fun showSelectedObjectsBottomSheet(items: List<SheetSelectorParamsItem>)
    fun setSelectedObjectsText(text: String)
    fun showEmptyResult()
    fun showCards(items: List<CardObjectCompare>)
    fun showLoader()
    fun showError(error: Throwable)
    fun showPositionsCards(firstItemPosition: Int, secondItemPosition: Int)
}
