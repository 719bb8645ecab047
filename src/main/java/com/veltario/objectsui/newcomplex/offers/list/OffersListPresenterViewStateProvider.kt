/*
 * Supplies each presenter with a new OffersListView$$State to record and replay its view commands.
 */
package com.veltario.objectsui.newcomplex.offers.list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `OffersListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `OffersListView$$State`()
}
