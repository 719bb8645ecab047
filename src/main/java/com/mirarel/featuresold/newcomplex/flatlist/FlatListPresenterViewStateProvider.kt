/*
 * Supplies the view state the MVP library uses for FlatListPresenter, reusing the state class of
 * BaseFlatListView.
 */
package com.mirarel.featuresold.newcomplex.flatlist

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.veltario.objectsui.newcomplexold.flatlist.`BaseFlatListView$$State`

open class `FlatListPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> {
		return `BaseFlatListView$$State`()
	}
}
