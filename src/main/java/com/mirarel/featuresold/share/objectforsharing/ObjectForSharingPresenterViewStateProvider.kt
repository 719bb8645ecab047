/*
 * Supplies Moxy with a new ObjectForSharingView$$State on each getViewState call, backing the
 * presenter's viewState.
 */
package com.mirarel.featuresold.share.objectforsharing

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ObjectForSharingPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ObjectForSharingView$$State`()

}
