/*
 * Handles the Boolean result of a bulk ad upload. It sends a success event chosen by
 * isOnlyFreePlatforms and closes the loader. On true it clears the alert, closes the dialog,
 * broadcasts a result, shows a confirmation snackbar and marks the ads for refresh. On false it
 * shows an error with a retry that resubmits.
 */
package com.mirarel.featuresold.ads.adslist

import com.talmetec.sendToAnalytic
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.snackbar.SnackbarData
import com.mirarel.business.analytics.ads.AdsAnalyticsEvent

internal class AdsListPresenterUploadSubmitSuccess(
  isOnlyFreePlatforms: Boolean,
  presenter: AdsListPresenter,
) : (Boolean) -> Unit {
  private val isOnlyFreePlatforms: Boolean = isOnlyFreePlatforms

  private val presenter: AdsListPresenter = presenter

  public override operator fun invoke(it: Boolean) {
    // This event is sent before the result is checked, so it also fires when the result is false.
    if (isOnlyFreePlatforms) {
      AdsAnalyticsEvent.ADS_ADD_UNLOAD_ALL_FREE_SUCCESS.sendToAnalytic()
    } else {
      AdsAnalyticsEvent.ADS_ADD_UNLOAD_ALL_AVAILABLE_SUCCESS.sendToAnalytic()
    }
    presenter.loaderOverlayInteractor.finishLoading()
    if (it) {
      presenter.viewState.fillAlert(AlertUi.Empty)
      presenter.dialogRouter.exit()
      ResultBroadcasters.sendResult(666, true)
      presenter.snackBarInteractor.showSnackbarV2(SnackbarData(text = com.mirarel.R.string.ad_submit))
      presenter.adsHolder.setNeedRefresh(true)
    } else {
      presenter.showError(Exception(), AdsListPresenterUploadSubmitSuccessRetry(presenter, isOnlyFreePlatforms))
    }
  }
}
