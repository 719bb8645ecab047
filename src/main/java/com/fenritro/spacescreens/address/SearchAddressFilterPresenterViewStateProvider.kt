/*
 * Lets the MVP library obtain a SearchAddressFilterView$$State to back the presenter's viewState.
 */
package com.fenritro.spacescreens.address

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `SearchAddressFilterPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Creates a new state object on every call.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `SearchAddressFilterView$$State`()

}
