/*
 * Gives Moxy the view-state for this presenter, creating a new BaseIssuanceView state each time it
 * is asked.
 */
package com.mirarel.features.compilations.allObjects

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.mirarel.features.baseissuance.`BaseIssuanceView$$State`

class `AllObjectsCompilationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BaseIssuanceView$$State`()
    }
}
