/*
 * Supplies the Moxy view state for EstateListPresenter, with each getViewState call returning a
 * new EstateListView$$State.
 */
package com.mirarel.featureshalfold.estatelist

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `EstateListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `EstateListView$$State`()
    }
}
