/*
 * Moxy provider that supplies each presenter with a new `DealWithDeveloperView$$State` as its view
 * state.
 */
package com.quararo.ticketsries.remunerationold.sellbuy.dealwithdeveloper

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `DealWithDeveloperPresenter$$ViewStateProvider` : ViewStateProvider() {
  public override fun getViewState(): MvpViewState<out MvpView> {
    return `DealWithDeveloperView$$State`()
  }}
