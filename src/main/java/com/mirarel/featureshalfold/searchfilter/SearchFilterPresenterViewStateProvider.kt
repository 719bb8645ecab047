/*
 * Gives Moxy the view state for SearchFilterPresenter as a new BaseFilterView state on each call,
 * and that presenter's view commands are replayed through it.
 */
package com.mirarel.featureshalfold.searchfilter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.veltario.filterui.halfold.`BaseFilterView$$State`

open class `SearchFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = `BaseFilterView$$State`()
}
