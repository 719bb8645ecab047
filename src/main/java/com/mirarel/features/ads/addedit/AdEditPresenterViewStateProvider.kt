/*
 * Gives the MVP library a new AdEditView$$State, which the presenter's viewState commands go
 * through.
 */
package com.mirarel.features.ads.addedit

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AdEditPresenter$$ViewStateProvider` : ViewStateProvider() {

  override fun getViewState(): MvpViewState<out MvpView> = `AdEditView$$State`()
}
