/*
 * Gives Moxy a new CreateObjectView$$State on every call, to serve as the view state of
 * CreateObjectPresenter.
 */
package com.quararo.ticketsries.createobjectold

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CreateObjectPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> {
    return `CreateObjectView$$State`()
  }
}
