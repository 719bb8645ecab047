/*
 * Supplies the presenter's view state, returning a new CreateShowSelectNewComplexView$$State on
 * each call.
 */
package com.mirarel.features.shows.createshowselectnewcomplex

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `CreateShowSelectNewComplexPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> = `CreateShowSelectNewComplexView$$State`()
}
