/*
 * Declares what the specialist presenter can ask of its view and how each call is kept for views
 * that reattach. render, setFavoriteIcon and fillAlert use AddToEndSingleStrategy, so their latest
 * value is restored. call, openEmail, showSelectorMessengers, tryOpenLink and tryOpenTelegram use
 * OneExecutionStateStrategy and run once. The two try methods take onSuccess and onError so the
 * view can report the outcome back.
 */
package com.mirarel.features.speciallist

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.uikit.alert.AlertUi

interface SpecialistView : MvpView {

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun render(state: SpecialistState)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun call(phone: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openEmail(email: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSelectorMessengers(phone: String)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setFavoriteIcon(isFavorite: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun tryOpenLink(link: String, onSuccess: () -> Unit, onError: () -> Unit)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun tryOpenTelegram(phone: String, onSuccess: () -> Unit, onError: () -> Unit)
}
