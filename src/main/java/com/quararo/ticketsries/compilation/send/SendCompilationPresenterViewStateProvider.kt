/*
 * Gives the Moxy library a new SendCompilationView state object, which keeps view commands and
 * replays them to attached views.
 */
package com.quararo.ticketsries.compilation.send

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `SendCompilationPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> {
		return `SendCompilationView$$State`()
	}
}
