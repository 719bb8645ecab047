/*
 * Shows a snackbar with the main-layout-changed success text through the presenter's snackbar
 * interactor, once per invocation.
 */
package com.mirarel.featuresold.estate.layouts

import com.veltario.uikit.snackbar.SnackbarData
import com.mirarel.R

/**
 * Snackbar with success message for [presenter]
 */
internal class SetAsMainSuccessSnackbar(private val presenter: EditLayoutsPresenter) :
    (() -> Unit) {

    /**
     * Takes no arguments, so it fits any plain () -> Unit success callback.
     */
    override fun invoke() {
        presenter.snackBarInteractor.showSnackbarV2(
            SnackbarData(
                textRes = R.string.estate_edit_layouts_main_changed_successfully,
            )
        )
    }
}
