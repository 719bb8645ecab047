/*
 * Gives Moxy a fresh ShowsContactsView$$State, which records and replays view commands for the
 * contacts presenter.
 */
package com.mirarel.features.shows.contacts

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ShowsContactsPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> {
    return `ShowsContactsView$$State`()
  }
}
