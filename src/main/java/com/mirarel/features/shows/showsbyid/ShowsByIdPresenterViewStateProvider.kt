/*
 * Gives Moxy the view state that sits between ShowsByIdPresenter and its view, returning a new
 * ShowsByIdView$$State on each call.
 */
package com.mirarel.features.shows.showsbyid

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ShowsByIdPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ShowsByIdView$$State`()
}
