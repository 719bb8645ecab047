/*
 * Supplies the Moxy view state for this presenter, so view commands are held by a
 * ShowDetailStatusView$$State instance.
 */
package com.mirarel.features.shows.detail.status

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ShowDetailStatusPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ShowDetailStatusView$$State`()
}
