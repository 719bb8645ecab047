/*
 * Commands a premium-status screen accepts. By default the latest call of each command is kept and
 * replayed to a view that attaches later. Hiding the keyboard is the exception: it is delivered
 * once and not kept.
 */
package com.mirarel.features.ads.premiumstatus

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.models.data.ads.premium.PremiumStatusUi
import com.veltario.uikit.alert.AlertUi

@StateStrategyType(AddToEndSingleStrategy::class)
interface PremiumStatusView : MvpView {
    fun showData(data: List<PremiumStatusUi>)
    fun showError(error: Throwable)
    fun showLoader()
    fun fillAlert(ui: AlertUi)
    /**
     * Delivered once and then dropped, so a recreated view is not told to hide its keyboard again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideKeyboard()
    fun setPremiumTitleMaxLength(maxLength: Int)
    fun setPremiumTitle(description: String)
    fun setPremiumTitleError()
    fun changePremiumTitleVisibility(gone: Boolean)
    fun changeButtonVisibility(gone: Boolean)
}
