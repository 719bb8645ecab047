/*
 * A single shared callback whose invoke does nothing.
 */
package com.mirarel.featuresold.ads.adslist

internal object AdsListPresenterTrackShowMyDataLambda : () -> Unit {
  public override operator fun invoke() {
  }
}
