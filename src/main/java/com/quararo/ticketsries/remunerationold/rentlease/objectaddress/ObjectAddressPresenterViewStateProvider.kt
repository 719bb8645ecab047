/*
 * Gives Moxy a new ObjectAddressView$$State each time a view state is requested for this
 * presenter.
 */
package com.quararo.ticketsries.remunerationold.rentlease.objectaddress

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ObjectAddressPresenter$$ViewStateProvider`: ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> {
    return `ObjectAddressView$$State`()
  }
}
