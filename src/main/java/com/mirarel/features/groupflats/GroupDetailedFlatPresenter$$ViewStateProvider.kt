/*
 * Hands Moxy a new GroupDetailedFlatView$$State on every call, which then holds this presenter's
 * view commands.
 */
package com.mirarel.features.groupflats

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `GroupDetailedFlatPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        `GroupDetailedFlatView$$State`()

}
