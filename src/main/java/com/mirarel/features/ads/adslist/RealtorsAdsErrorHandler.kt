/*
 * An error callback that passes every failure straight to the given view's showError, with no
 * retry.
 */
package com.mirarel.features.ads.adslist

class RealtorsAdsErrorHandler(
    val view: AdsListView
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        view.showError(it)
    }
}
