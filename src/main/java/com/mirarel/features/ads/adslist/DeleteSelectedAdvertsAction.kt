/*
 * A no-argument callback that runs the presenter's deletion of the selected adverts when invoked.
 */
package com.mirarel.features.ads.adslist

class DeleteSelectedAdvertsAction(
    val presenter: AdsListPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.deleteSelectedAdverts()
    }
}
