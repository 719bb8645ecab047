/*
 * Gives Moxy a new AdEditView$$State, which holds the commands sent to AdEditPresenter's
 * viewState.
 */
package com.mirarel.featuresold.ads.addedit

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AdEditPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> = `AdEditView$$State`()
	
}
