/*
 * A callback that passes every Throwable it receives straight to the view's showError.
 */
package com.mirarel.featuresold.ads.adslist

internal class AdsListPresenterLoadForRealtorsAdsErrorHandler(
  view: AdsListView,
) : (Throwable) -> Unit {
  private val view: AdsListView = view

  public override operator fun invoke(it: Throwable) {
    view.showError(it)
  }
}
