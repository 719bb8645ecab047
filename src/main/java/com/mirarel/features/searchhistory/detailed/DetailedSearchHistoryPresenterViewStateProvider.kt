/*
 * Supplies a new DetailedSearchHistoryView$$State whenever the MVP framework requests a view state
 * for this presenter.
 */
package com.mirarel.features.searchhistory.detailed

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `DetailedSearchHistoryPresenter$$ViewStateProvider` : ViewStateProvider() {

	override fun getViewState(): MvpViewState<out MvpView> {
		return `DetailedSearchHistoryView$$State`()
	}
}
