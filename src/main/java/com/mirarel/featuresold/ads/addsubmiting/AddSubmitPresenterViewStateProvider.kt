/*
 * Gives Moxy a new AddSubmitView$$State to serve as AddSubmitPresenter's view state.
 */
package com.mirarel.featuresold.ads.addsubmiting

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `AddSubmitPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> = `AddSubmitView$$State`()
}
