/*
 * Declares the operations a presenter can run on the two-factor code screen, each tagged with a
 * Moxy state strategy that controls replay when a view re-attaches. AddToEndSingleStrategy keeps
 * only the latest call of that method queued, so error text, alert and timer state return after
 * re-attach. OneExecutionStateStrategy calls (loader, keyboard, dialog, result code, selection)
 * run once and are dropped.
 */
package com.mirarel.features.twofactorauthorization

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface TwoFactorAuthorizationView : MvpView {

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showCodeError(message: String)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun fillAlert(error: Throwable)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showOverlayLoader()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showKeyboard()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun hideOverlayLoader()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun hideKeyboard()

    /**
     * Both arguments travel in one call, so a replayed view always gets the flag and text from the
     * same call.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setCodeTimeoutSeconds(isOnTimeOut: Boolean, time: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showCallDialog()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setResultCode(resultCode: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun selectCode()

}
