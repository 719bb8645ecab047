/*
 * Supplies the view state for the projects presenter, returning a new base projects view state on
 * each call rather than one specific to this screen.
 */
package com.mirarel.features.builder.buildersprojects

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.veltario.objectsui.builder.buildersprojects.`BaseBuilderProjectsView$$State`

open class `BuilderProjectsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BaseBuilderProjectsView$$State`()
    }
}
