package com.mirarel.featuresold.estate.layouts

/**
 * Retry addition of layout with [uri] for [presenter]
 */
internal class AddLayoutRetry(
    private val presenter: EditLayoutsPresenter,
    private val uri: String,
) :
    (() -> Unit) {

    override fun invoke() {
        // Repeats addLayout with the uri captured at failure time, not any later selection.
        presenter.addLayout(uri)
    }
}
