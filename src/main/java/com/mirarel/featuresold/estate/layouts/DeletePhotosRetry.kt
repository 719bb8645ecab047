/*
 * Reruns deleteSelectedPhotos with the id list captured at construction, so a retry targets the
 * same photos.
 */
package com.mirarel.featuresold.estate.layouts

/**
 * Retry deletion of [photoIds] for [presenter]
 */
internal class DeletePhotosRetry(
    private val presenter: EditLayoutsPresenter,
    private val photoIds: List<Long>,
) :
    (() -> Unit) {

    override fun invoke() {
        presenter.deleteSelectedPhotos(photoIds)
    }
}
