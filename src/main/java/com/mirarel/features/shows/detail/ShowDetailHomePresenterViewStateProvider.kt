/*
 * Gives the presenter a fresh view state that stores and replays showData calls.
 */
package com.mirarel.features.shows.detail

import com.arellomobile.mvp.ViewStateProvider

//@formatter:off
class `ShowDetailHomePresenter$$ViewStateProvider`: ViewStateProvider() {
   public override fun getViewState() = `ShowDetailHomeView$$State`()
}
