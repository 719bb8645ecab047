package com.mirarel.featuresold.share

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * Gives Moxy a new SharingView$$State on each call, used as the view state that buffers this
 * presenter's view commands.
 */
open class `SharingPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SharingView$$State`()
    }
}
