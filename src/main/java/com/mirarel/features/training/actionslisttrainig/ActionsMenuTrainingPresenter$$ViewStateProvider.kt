/*
 * Supplies the view state for ActionsMenuTrainingPresenter, reusing the base training view's state
 * class because this presenter drives that same view.
 */
package com.mirarel.features.training.actionslisttrainig

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.mirarel.features.training.base.`BaseTrainingView$$State`

open class `ActionsMenuTrainingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BaseTrainingView$$State`()
    }
}
