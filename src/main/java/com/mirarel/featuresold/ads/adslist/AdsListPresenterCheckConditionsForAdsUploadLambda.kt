/*
 * Wraps AdsListPresenter.checkConditionsForAdsUpload as a no-argument callback for any place that
 * expects () -> Unit.
 */
package com.mirarel.featuresold.ads.adslist

internal class AdsListPresenterCheckConditionsForAdsUploadLambda(
  presenter: AdsListPresenter,
) : () -> Unit {
  private val presenter: AdsListPresenter = presenter

  public override operator fun invoke() {
    presenter.checkConditionsForAdsUpload()
  }
}
