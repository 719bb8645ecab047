/*
 * Gives Moxy a fresh ChangeObjectDuplicateView$$State on each call, so this presenter drives the
 * view contract of the shared duplicate screen.
 */
package com.mirarel.features.changeobjectduplicate.changeresponsibleobject

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.mirarel.features.changeobjectduplicate.`ChangeObjectDuplicateView$$State`

open class `ChangingResponsibleObjectPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = `ChangeObjectDuplicateView$$State`()
}
