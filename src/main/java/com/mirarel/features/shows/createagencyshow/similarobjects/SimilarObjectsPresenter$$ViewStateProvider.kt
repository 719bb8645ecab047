/*
 * Gives the MVP library a fresh SimilarObjectsView$$State for this presenter, which queues view
 * commands while no view is attached.
 */
package com.mirarel.features.shows.createagencyshow.similarobjects

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SimilarObjectsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SimilarObjectsView$$State`()
    }
}
