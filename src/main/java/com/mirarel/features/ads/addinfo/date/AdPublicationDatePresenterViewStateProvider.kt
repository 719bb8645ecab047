/*
 * Gives the presenter its Moxy view state, creating a new AdPublicationDateView$$State each time
 * getViewState is called.
 */
package com.mirarel.features.ads.addinfo.date

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `AdPublicationDatePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AdPublicationDateView$$State`()
}
