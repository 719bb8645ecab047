/*
 * Supplies a new ProjectDeclarationView$$State to serve as the presenter's view state.
 */
package com.veltario.objectsui.newcomplexold.projectdeclararion

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ProjectDeclarationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ProjectDeclarationView$$State`()
}
