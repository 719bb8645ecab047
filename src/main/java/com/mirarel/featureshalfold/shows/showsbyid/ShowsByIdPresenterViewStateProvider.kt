/*
 * Returns a new `ShowsByIdView$$State` on each call, the view state behind the presenter's
 * viewState commands.
 */
package com.mirarel.featureshalfold.shows.showsbyid

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ShowsByIdPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ShowsByIdView$$State`()
}
