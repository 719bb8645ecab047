/*
 * Lists the three calls the splash presenter makes on its view; the interface-level annotation
 * gives all of them AddToEndSingleStrategy.
 */
package com.mirarel.features.splash

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface SplashView : MvpView {
    fun setWelcomeText(text: String)
    fun showPreAuth(hasSessionExpired: Boolean?)
    fun showLogoAnim(isEcosystem: Boolean)
}
