/*
 * Handles a failed bulk ad upload. It reports the error under an event chosen by
 * isOnlyFreePlatforms and closes the loader overlay. Then it shows the error with a retry that
 * resubmits with the same flag.
 */
package com.mirarel.featuresold.ads.adslist

import com.talmetec.AnalyticsInteractor
import com.mirarel.business.analytics.ads.AdsAnalyticsEvent

internal class AdsListPresenterUploadSubmitError(
  isOnlyFreePlatforms: Boolean,
  presenter: AdsListPresenter,
) : (Throwable) -> Unit {
  private val isOnlyFreePlatforms: Boolean = isOnlyFreePlatforms

  private val presenter: AdsListPresenter = presenter

  public override operator fun invoke(it: Throwable) {
    if (isOnlyFreePlatforms) {
      AnalyticsInteractor.reportError(AdsAnalyticsEvent.ADS_ADD_UNLOAD_ALL_FREE_ERROR, it)
    } else {
      AnalyticsInteractor.reportError(AdsAnalyticsEvent.ADS_ADD_UNLOAD_ALL_AVAILABLE_ERROR, it)
    }
    // The overlay is closed before showError, so it does not stay up behind the error.
    presenter.loaderOverlayInteractor.finishLoading()
    presenter.showError(it, AdsListPresenterUploadSubmitErrorRetry(presenter, isOnlyFreePlatforms))
  }
}
