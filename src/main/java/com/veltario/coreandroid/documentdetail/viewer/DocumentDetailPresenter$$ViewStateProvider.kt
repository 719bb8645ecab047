/*
 * Gives the presenter a new DocumentDetailView$$State on each call; that state records commands
 * and replays them to attached views.
 */
package com.veltario.coreandroid.documentdetail.viewer

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `DocumentDetailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DocumentDetailView$$State`()
    }
}
