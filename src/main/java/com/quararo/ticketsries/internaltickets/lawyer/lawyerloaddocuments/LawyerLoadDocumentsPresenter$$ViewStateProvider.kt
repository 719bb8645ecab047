/*
 * Gives Moxy a new LawyerLoadDocumentsView$$State each time getViewState is called, as the
 * presenter's view state.
 */
package com.quararo.ticketsries.internaltickets.lawyer.lawyerloaddocuments

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `LawyerLoadDocumentsPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> = `LawyerLoadDocumentsView$$State`()
}
