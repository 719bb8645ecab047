/*
 * Gives Moxy a new BaseAddressSelectionMapView$$State for each presenter, which records view
 * commands such as showLocation and replays them when a view attaches.
 */
package com.mirarel.features.address

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.dorroro.address.selectonmap.`BaseAddressSelectionMapView$$State`

class `AddressSelectionMapPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BaseAddressSelectionMapView$$State`()
}
