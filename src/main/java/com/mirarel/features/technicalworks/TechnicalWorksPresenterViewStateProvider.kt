/*
 * Supplies Moxy with a new TechnicalWorksView$$State on each call for TechnicalWorksPresenter.
 */
package com.mirarel.features.technicalworks

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `TechnicalWorksPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `TechnicalWorksView$$State`()
}
