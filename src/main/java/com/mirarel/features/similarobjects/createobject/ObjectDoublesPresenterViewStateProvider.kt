/*
 * Gives the MVP library a new ObjectDoublesView$$State each time the presenter needs a view state.
 */
package com.mirarel.features.similarobjects.createobject

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ObjectDoublesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ObjectDoublesView$$State`()
}
