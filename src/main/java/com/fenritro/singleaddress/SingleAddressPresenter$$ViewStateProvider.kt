/*
 * Supplies the Moxy view state used to hold and replay commands sent to SingleAddressView.
 */
package com.fenritro.singleaddress

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `SingleAddressPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SingleAddressView$$State`()
}
