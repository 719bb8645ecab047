/*
 * A subscription hook for the my-ads load. It ignores the Disposable it receives and calls
 * showLoader on the presenter's view state only when isVisibleLoader was true at construction.
 */
package com.mirarel.features.ads.adslist

import io.reactivex.disposables.Disposable

/**
 * Shows the loader on subscription when requested.
 */
class LoadForMyAdsLoaderShow(
    val isVisibleLoader: Boolean,
    val presenter: AdsListPresenter
) : (Disposable) -> Unit {
    override fun invoke(it: Disposable) {
        if (isVisibleLoader) {
            presenter.viewState.showLoader()
        }
    }
}
