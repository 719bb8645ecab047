/*
 * Supplies Moxy with a new ShowEventView$$State, the view state behind the presenter's viewState
 * commands.
 */
package com.quararo.calendar.eventdetailed.showevent

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ShowEventPresenter$$ViewStateProvider` : ViewStateProvider() {

	override fun getViewState(): MvpViewState<out MvpView> {
		return `ShowEventView$$State`()
	}

}
