/*
 * Supplies the Moxy view state for SelectedObjectsPresenter, building a new
 * SelectedObjectsView$$State on each getViewState call.
 */
package com.mirarel.features.selectedobjects

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `SelectedObjectsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
		return `SelectedObjectsView$$State`()
	}
}
