package com.mirarel.featuresold.estate.layouts

import com.veltario.uikit.alert.AlertUi

/**
 * Close alert when adding layout for [presenter]
 */
internal class AddLayoutClose(private val presenter: EditLayoutsPresenter) : (() -> Unit) {

    override fun invoke() {
        // Filling the alert with AlertUi.Empty replaces the current one, which dismisses it.
        presenter.viewState.fillAlert(AlertUi.Empty)
    }
}
