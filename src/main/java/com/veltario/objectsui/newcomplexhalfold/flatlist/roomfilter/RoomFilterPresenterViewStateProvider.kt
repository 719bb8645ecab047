/*
 * Returns a new RoomFilterView$$State on every getViewState call, so each caller of this provider
 * gets its own view state object.
 */
package com.veltario.objectsui.newcomplexhalfold.flatlist.roomfilter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.`RoomFilterView$$State`

open class `RoomFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RoomFilterView$$State`()
    }
}
