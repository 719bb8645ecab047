/*
 * Records each SplashView call and passes it on, so a reattached splash view is brought back to
 * its last state. All three commands use AddToEndSingleStrategy, taken from the interface-level
 * annotation. A new call of one kind replaces the earlier call of that kind, and the remaining
 * commands are replayed to each view that attaches. Each override queues its command with
 * beforeApply, calls the method on every attached view, and calls afterApply only when at least
 * one view is attached.
 */
package com.mirarel.features.splash

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

class `SplashView$$State` : MvpViewState<SplashView>(), SplashView {
    /**
     * Stores hasSessionExpired exactly as given, null included; the view decides what null means.
     */
    inner class ShowPreAuthCommand(
        val hasSessionExpired: Boolean?
    ) : ViewCommand<SplashView>("showPreAuth", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showPreAuth(hasSessionExpired)
        }
    }

    override fun showPreAuth(hasSessionExpired: Boolean?) {
        val command = ShowPreAuthCommand(hasSessionExpired)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach {
                    it.showPreAuth(hasSessionExpired)
                }
                mViewCommands.afterApply(command)
            }
        }
    }
    inner class SetWelcomeTextCommand(
        val text: String
    ) : ViewCommand<SplashView>("setWelcomeText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.setWelcomeText(text)
        }
    }

    override fun setWelcomeText(text: String) {
        val command = SetWelcomeTextCommand(text)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach {
                    it.setWelcomeText(text)
                }
                mViewCommands.afterApply(command)
            }
        }
    }
    inner class ShowLogoAnimCommand(
        val isEcosystem: Boolean
    ) : ViewCommand<SplashView>("showLogoAnim", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showLogoAnim(isEcosystem)
        }
    }

    override fun showLogoAnim(isEcosystem: Boolean) {
        val command = ShowLogoAnimCommand(isEcosystem)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach {
                    it.showLogoAnim(isEcosystem)
                }
                mViewCommands.afterApply(command)
            }
        }
    }
}
