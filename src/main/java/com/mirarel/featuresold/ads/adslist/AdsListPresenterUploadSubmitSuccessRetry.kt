/*
 * A retry for a false upload result that runs uploadSubmit again with the same isOnlyFreePlatforms
 * flag.
 */
package com.mirarel.featuresold.ads.adslist

internal class AdsListPresenterUploadSubmitSuccessRetry(
  presenter: AdsListPresenter,
  isOnlyFreePlatforms: Boolean,
) : () -> Unit {
  private val presenter: AdsListPresenter = presenter

  private val isOnlyFreePlatforms: Boolean = isOnlyFreePlatforms

  public override operator fun invoke() {
    presenter.uploadSubmit(isOnlyFreePlatforms)
  }
}
