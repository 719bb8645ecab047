/*
 * A no-argument callback that asks the presenter to check the available platforms when invoked.
 */
package com.mirarel.features.ads.adslist

class CheckAvailablePlatformsAction(
    val presenter: AdsListPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.checkAvailablePlatforms()
    }
}
