/*
 * Supplies the presenter's view state as a new ForbiddenPlatformsView$$State object on each
 * getViewState call.
 */
package com.mirarel.features.ads.forbiddenplatforms

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ForbiddenPlatformsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ForbiddenPlatformsView$$State`()
    }
}
