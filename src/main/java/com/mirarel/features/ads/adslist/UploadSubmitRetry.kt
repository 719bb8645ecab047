/*
 * A retry callback that reruns the presenter's upload and keeps the original free-platforms-only
 * choice.
 */
package com.mirarel.features.ads.adslist

class UploadSubmitRetry(
    val presenter: AdsListPresenter,
    val isOnlyFreePlatforms: Boolean
) : () -> Unit {
    override fun invoke() {
        presenter.uploadSubmit(isOnlyFreePlatforms)
    }
}
