/*
 * Supplies the presenter's view state: each call returns a new command-queuing
 * CreateDelineationLayoutView$$State.
 */
package com.mirarel.features.estate.layouts.delineationlayout

open class `CreateDelineationLayoutPresenter$$ViewStateProvider` : com.arellomobile.mvp.ViewStateProvider() {
	override fun getViewState(): com.arellomobile.mvp.viewstate.MvpViewState<out com.arellomobile.mvp.MvpView> {
		return `CreateDelineationLayoutView$$State`()
	}
}
