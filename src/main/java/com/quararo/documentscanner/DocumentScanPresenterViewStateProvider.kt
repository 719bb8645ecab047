/*
 * Supplies a new DocumentScanView$$State each time the MVP library asks for this presenter's view
 * state.
 */
package com.quararo.documentscanner

import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `DocumentScanPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<*> {
        return `DocumentScanView$$State`()
    }
}
