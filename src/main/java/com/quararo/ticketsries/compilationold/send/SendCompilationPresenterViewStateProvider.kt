/*
 * Gives Moxy a new SendCompilationView$$State per presenter, which records view commands and
 * replays them to a reattached view.
 */
package com.quararo.ticketsries.compilationold.send

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `SendCompilationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SendCompilationView$$State`()
    }
}
