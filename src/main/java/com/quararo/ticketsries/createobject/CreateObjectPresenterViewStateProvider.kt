/*
 * Hands Moxy a new CreateObjectView$$State on each call, so each presenter gets its own
 * command-recording view state.
 */
package com.quararo.ticketsries.createobject

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CreateObjectPresenter$$ViewStateProvider` : ViewStateProvider() {
	public override fun getViewState(): MvpViewState<out MvpView> {
		return `CreateObjectView$$State`()
	}
}
