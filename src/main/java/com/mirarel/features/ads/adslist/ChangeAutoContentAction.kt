/*
 * A no-argument callback that calls the presenter's changeAutoContent with the flag captured at
 * construction.
 */
package com.mirarel.features.ads.adslist

class ChangeAutoContentAction(
    val presenter: AdsListPresenter,
    val autoContent: Boolean
) : () -> Unit {
    override fun invoke() {
        presenter.changeAutoContent(autoContent)
    }
}
