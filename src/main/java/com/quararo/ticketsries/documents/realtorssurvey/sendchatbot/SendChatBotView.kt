/*
 * Declares the four calls a presenter can make on this view. Each uses AddToEndSingleStrategy, so
 * only the most recent call of each kind is kept for replay when a view attaches or reattaches.
 */
package com.quararo.ticketsries.documents.realtorssurvey.sendchatbot

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.uikit.alert.AlertUi

interface SendChatBotView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDataWithBind(elements: List<ScreenElement>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDataWithoutBind(elements: List<ScreenElement>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeButtonVisibility(visible: Boolean)
}
