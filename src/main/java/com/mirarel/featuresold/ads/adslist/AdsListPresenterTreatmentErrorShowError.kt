/*
 * A callback that passes each Throwable unchanged to AdsListView.showError.
 */
package com.mirarel.featuresold.ads.adslist

internal class AdsListPresenterTreatmentErrorShowError(
  view: AdsListView,
) : (Throwable) -> Unit {
  private val view: AdsListView = view

  public override operator fun invoke(it: Throwable) {
    view.showError(it)
  }
}
