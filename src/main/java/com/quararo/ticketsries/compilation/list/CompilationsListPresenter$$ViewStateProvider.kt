/*
 * Gives Moxy a new CompilationsListView$$State whenever this presenter needs a view state to
 * record and replay commands.
 */
package com.quararo.ticketsries.compilation.list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `CompilationsListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CompilationsListView$$State`()
}
