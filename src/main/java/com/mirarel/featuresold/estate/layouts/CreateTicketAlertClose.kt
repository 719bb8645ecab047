package com.mirarel.featuresold.estate.layouts

import com.veltario.uikit.alert.AlertUi

/**
 * Close outlined ticket creation alert by [presenter]
 */
internal class CreateTicketAlertClose(private val presenter: EditLayoutsPresenter) :
    (() -> Unit) {

    override fun invoke() {
        // Filling the alert with AlertUi.Empty replaces the current one, which dismisses it.
        presenter.viewState.fillAlert(AlertUi.Empty)
    }
}
