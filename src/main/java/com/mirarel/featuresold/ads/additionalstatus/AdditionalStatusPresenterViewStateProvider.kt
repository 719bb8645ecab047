/*
 * Moxy provider that returns a new AdditionalStatusView$$State on every call, for use as
 * AdditionalStatusPresenter's view state.
 */
package com.mirarel.featuresold.ads.additionalstatus

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Provides the view state used by [AdditionalStatusPresenter].
 */
open class `AdditionalStatusPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView?> {
		val viewState = `AdditionalStatusView$$State`()
		return viewState
	}
}
