/*
 * Screen actions the presenter drives: the district list, their count, an error placeholder and
 * the loader, each routed through the view state.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.sticker.selecteddistricts

import com.arellomobile.mvp.MvpView
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.uikit.placeholder.PlaceholderUiData

interface SelectedDistrictsView : MvpView {
    fun showDistricts(items: List<ScreenElement>)
    fun showDistrictsCount(count: Int)
    fun fillPlaceholder(ui: PlaceholderUiData)
    fun showLoader()
}
