/*
 * Gives Moxy a new RoomFilterView$$State whenever this presenter's view state is requested.
 */
package com.veltario.objectsui.newcomplexold.flatlist.roomfilter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `RoomFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `RoomFilterView$$State`()
}
