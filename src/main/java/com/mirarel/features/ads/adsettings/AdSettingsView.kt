/*
 * Declares the commands a presenter sends to the ad settings screen, each with a Moxy strategy
 * that decides whether it is kept and replayed when a view attaches.
 */
package com.mirarel.features.ads.adsettings

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.uikit.alert.AlertUi

interface AdSettingsView : MvpView {

    /**
     * showProgress and showContent are distinct kinds of command, so both can stay queued and are
     * replayed in the order they were last issued.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProgress()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showContent()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillAlert(ui: AlertUi)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCommentError()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showBannedComment()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideBannedComment()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCloseBase()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(e: Throwable)

    /**
     * Dropped after reaching a view, so the toggle is not replayed when a view attaches again
     * later.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun changeSiteState(state: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun changeCloseBaseState(state: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideSiteState()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideCloseBaseState()
}
