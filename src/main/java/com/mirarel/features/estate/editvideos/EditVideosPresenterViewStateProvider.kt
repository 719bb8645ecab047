/*
 * Gives the MVP framework a new EditVideosView$$State each time it asks for this presenter's view
 * state.
 */
package com.mirarel.features.estate.editvideos

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `EditVideosPresenter$$ViewStateProvider` : ViewStateProvider()  {
  
  override fun getViewState(): MvpViewState<out MvpView> {
    return `EditVideosView$$State`()
  }
}
