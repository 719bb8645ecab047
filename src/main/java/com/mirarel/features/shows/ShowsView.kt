/*
 * Screen operations the presenter invokes through its view state.
 */
package com.mirarel.features.shows

import com.arellomobile.mvp.MvpView

interface ShowsView : MvpView {

  fun hideSearch()

  fun updateTopBar(withSearchIcon: Boolean)

  fun changeVisibilityTab(isVisible: Boolean)

}
