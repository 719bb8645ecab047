/*
 * Supplies the Moxy view state for RoomFilterPresenter, returning a new RoomFilterView$$State on
 * each getViewState call.
 */
package com.veltario.objectsui.newcomplex.flatlist.roomfilter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `RoomFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RoomFilterView$$State`()
    }
    
}
