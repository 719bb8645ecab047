/*
 * Gives Moxy a new OffersView$$State whenever it requests a view state for this presenter.
 */
package com.veltario.objectsui.newcomplex.offers

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `OffersPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `OffersView$$State`()
}
