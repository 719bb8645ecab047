package com.mirarel.features.speciallist

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy locates this provider by its class name
class `SpecialistPresenter$$ViewStateProvider` : ViewStateProvider() {

  /**
   * Each call builds a new view state instance.
   */
  override fun getViewState(): MvpViewState<out MvpView> = `SpecialistView$$State`()
}
