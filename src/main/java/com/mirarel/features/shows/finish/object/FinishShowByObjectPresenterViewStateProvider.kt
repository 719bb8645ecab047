/*
 * Gives Moxy a new FinishShowByObjectView$$State object each time it asks this presenter for a
 * view state.
 */
package com.mirarel.features.shows.finish.`object`

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `FinishShowByObjectPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        `FinishShowByObjectView$$State`()
}
