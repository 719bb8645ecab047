/*
 * Supplies a fresh GenplanTrainingView state object as the view state of GenplanTrainingPresenter.
 */
package com.veltario.objectsui.newcomplex.genplan.training

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `GenplanTrainingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `GenplanTrainingView$$State`()
}
