/*
 * Supplies the Moxy MVP framework with a new TradeDataView$$State as the view state for
 * TradeDataPresenter.
 */
package com.quararo.ticketsries.remunerationold.sellbuy.tradedata

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `TradeDataPresenter$$ViewStateProvider` : ViewStateProvider() {

  override fun getViewState(): MvpViewState<out MvpView> {
    return `TradeDataView$$State`()
  }
}
