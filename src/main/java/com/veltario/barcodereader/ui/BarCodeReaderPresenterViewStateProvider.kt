/*
 * Gives Moxy a new BarCodeReaderView$$State each time this presenter needs a view state.
 */
package com.veltario.barcodereader.ui

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `BarCodeReaderPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BarCodeReaderView$$State`()
    }
}
