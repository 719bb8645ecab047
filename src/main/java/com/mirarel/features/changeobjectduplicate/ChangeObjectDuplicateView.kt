/*
 * Declares the calls a presenter makes on the duplicate-object screen. Each call carries a Moxy
 * strategy annotation, and ChangeObjectDuplicateView$$State uses that strategy to decide how the
 * call is kept and replayed to a view that attaches later.
 */
package com.mirarel.features.changeobjectduplicate

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData

interface ChangeObjectDuplicateView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeCreateButtonVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showData(ui: FullDoubleObjectUi)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showReasonError()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPlaceholder(uiData: PlaceholderUiData)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)

    /**
     * OneExecutionStateStrategy drops the call once it has reached a view, so a restored screen
     * does not repeat it.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun callToSpecialist(phone: String)
}
