package com.mirarel.features.ads.adslist

import com.talmetec.AnalyticsInteractor
import com.mirarel.business.analytics.ads.AdsAnalyticsEvent

/**
 * Reports the upload error, hides the overlay loader and shows the error with a retry action.
 */
class UploadSubmitErrorHandler(
    val isOnlyFreePlatforms: Boolean,
    val presenter: AdsListPresenter
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // The event name tells free-only uploads apart from uploads to all available platforms.
        if (isOnlyFreePlatforms) {
            AnalyticsInteractor.reportError(AdsAnalyticsEvent.ADS_ADD_UNLOAD_ALL_FREE_ERROR, error)
        } else {
            AnalyticsInteractor.reportError(AdsAnalyticsEvent.ADS_ADD_UNLOAD_ALL_AVAILABLE_ERROR, error)
        }
        // The overlay loader is finished before the error is shown. The retry then starts a new
        // upload with the same flag.
        presenter.loaderOverlayInteractor.finishLoading()
        presenter.showError(error, UploadSubmitRetry(presenter, isOnlyFreePlatforms))
    }
}
