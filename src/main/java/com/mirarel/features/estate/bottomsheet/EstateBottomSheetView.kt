/*
 * Screen contract for the estate bottom sheet, covering the loader, the error stub and the object
 * preview. Every method uses AddToEndSingleStrategy, so only the newest call of each is replayed
 * to a view that attaches later.
 */
package com.mirarel.features.estate.bottomsheet

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.objectsuiries.estate.EstatePreviewUi

/**
 * Вью отображения объекта
 */
interface EstateBottomSheetView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showObject(estatePreviewUi: EstatePreviewUi)
}
