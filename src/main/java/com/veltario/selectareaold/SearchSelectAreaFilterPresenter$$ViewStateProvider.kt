/*
 * Supplies Moxy with a new SearchSelectAreaFilterView$$State to buffer and replay the presenter's
 * view commands.
 */
package com.veltario.selectareaold

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SearchSelectAreaFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SearchSelectAreaFilterView$$State`()
    }
}
