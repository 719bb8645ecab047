/*
 * Gives the MVP framework a new MiniFlatListView$$State on each call, which records and replays
 * the commands for MiniFlatListView.
 */
package com.veltario.objectsui.groupflat.minilist

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `MiniFlatListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MiniFlatListView$$State`()
    }
}
