/*
 * Gives Moxy a fresh SearchAddressFilterView$$State as the view state for
 * SearchAddressFilterPresenter.
 */
package com.fenritro.address

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `SearchAddressFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SearchAddressFilterView$$State`()
}
