/*
 * Gives the MVP framework a new SimilarObjectsView$$State each time it asks for this presenter's
 * view state.
 */
package com.mirarel.features.similarobjects.shows

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `SimilarObjectsPresenter$$ViewStateProvider` : ViewStateProvider() {

override fun getViewState(): MvpViewState<out MvpView> {
        return `SimilarObjectsView$$State`()
    }
}
