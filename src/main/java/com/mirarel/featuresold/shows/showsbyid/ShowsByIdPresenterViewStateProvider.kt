/*
 * Gives the MVP library a new ShowsByIdView$$State each time it asks for this presenter's view
 * state.
 */
package com.mirarel.featuresold.shows.showsbyid

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ShowsByIdPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ShowsByIdView$$State`()
}
