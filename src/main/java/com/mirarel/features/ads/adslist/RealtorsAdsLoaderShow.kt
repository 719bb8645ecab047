/*
 * A subscription hook for the realtors' ads load. It ignores the Disposable and shows the
 * presenter's loader only when isVisibleLoader was true at construction.
 */
package com.mirarel.features.ads.adslist

import io.reactivex.disposables.Disposable

/**
 * Shows the loader on subscription when requested.
 */
class RealtorsAdsLoaderShow(
    val isVisibleLoader: Boolean,
    val presenter: AdsListPresenter
) : (Disposable) -> Unit {
    override fun invoke(it: Disposable) {
        if (isVisibleLoader) {
            presenter.viewState.showLoader()
        }
    }
}
