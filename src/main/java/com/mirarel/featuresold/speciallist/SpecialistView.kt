/*
 * Declares the contract a specialist presenter drives through Moxy. Under the default
 * AddToEndSingleStrategy only the latest call of each method is kept for replay to a re-attached
 * view. Methods marked OneExecutionStateStrategy are one-shot actions: dialing, email, the
 * messenger selector and opening links or Telegram. They are delivered once and not replayed.
 */
package com.mirarel.featuresold.speciallist

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.uikit.alert.AlertUi

@StateStrategyType(AddToEndSingleStrategy::class)
interface SpecialistView : MvpView {

    fun render(state: SpecialistState)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun call(phone: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openEmail(email: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSelectorMessengers(phone: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setFavoriteIcon(isFavorite: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun tryOpenLink(link: String, onSuccess : () -> Unit, onError : () -> Unit)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun tryOpenTelegram(phone: String, onSuccess : () -> Unit, onError : () -> Unit)
}
