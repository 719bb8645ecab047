/*
 * Gives Moxy a new CompilationsListView$$State to store and replay this presenter's view commands.
 */
package com.quararo.ticketsries.compilationold.list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `CompilationsListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CompilationsListView$$State`()
}
