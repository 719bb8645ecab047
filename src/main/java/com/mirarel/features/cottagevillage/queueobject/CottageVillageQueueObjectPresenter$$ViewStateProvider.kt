/*
 * Supplies the generated view state that Moxy pairs with CottageVillageQueueObjectPresenter.
 */
package com.mirarel.features.cottagevillage.queueobject

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `CottageVillageQueueObjectPresenter$$ViewStateProvider`(): ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> {
      // A new state object is returned on each call.
      return `CottageVillageQueueObjectView$$State`()
  }
}
