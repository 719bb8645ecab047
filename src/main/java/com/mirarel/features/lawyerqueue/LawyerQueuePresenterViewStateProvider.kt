/*
 * Gives the MVP framework a fresh LawyerQueueView$$State each time it asks for this presenter's
 * view state.
 */
package com.mirarel.features.lawyerqueue

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `LawyerQueuePresenter$$ViewStateProvider` : ViewStateProvider() {

  override fun getViewState(): MvpViewState<out MvpView> {
    return `LawyerQueueView$$State`()
  }
}
