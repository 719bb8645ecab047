/*
 * Supplies the Moxy view state for EstateListPresenter. Each getViewState call creates a new
 * EstateListView$$State.
 */
package com.mirarel.features.estatelist

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `EstateListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `EstateListView$$State`()
}
