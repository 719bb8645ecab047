/*
 * Supplies a new BuilderMoreTermsView$$State object as the presenter's viewState whenever asked.
 */
package com.mirarel.features.builder.moreTerms

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `BuilderMoreTermsPresenter$$ViewStateProvider` : ViewStateProvider() {

  override fun getViewState(): MvpViewState<out MvpView> = `BuilderMoreTermsView$$State`()

}
