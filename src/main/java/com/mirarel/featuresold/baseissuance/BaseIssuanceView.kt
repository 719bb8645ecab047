/*
 * Declares the callbacks a Moxy presenter uses to drive the screen. They cover page-level progress
 * and error toggles, the selected-objects bottom sheet and its label, the object list with its
 * loader, not-found and empty-error states, and the popup menu chosen by an EstateClass.
 */
package com.mirarel.featuresold.baseissuance

import com.arellomobile.mvp.MvpView
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.models.mnemonics.estate.EstateClass
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem

interface BaseIssuanceView : MvpView {

    fun showPageProgress()

    fun hidePageProgress()

    fun showPageLoadingError(error: Throwable)

    fun hidePageLoadingError()

    fun showSelectedObjectsBottomSheet(items: List<SheetSelectorParamsItem>)

    fun setSelectedObjectsText(text: String)

    fun showLoader()

    fun showSelectObjects()

    fun hideSelectObjects()

    fun showData(data: List<EstateObjectPreviewRies>)

    fun showNotFoundObjects()

    fun showEmptyError(error: Throwable)

    fun setItemsPopupMenu(estateClass: EstateClass)
}
