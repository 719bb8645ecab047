/*
 * A no-argument callback that forwards its fixed object id to the presenter's getEstate when
 * invoked.
 */
package com.mirarel.featuresold.shows.detail.status

class GetEstateAction(private val presenter: ShowDetailStatusPresenter, private val objectId: Long) : () -> Unit {
    override operator fun invoke() {
        presenter.getEstate(objectId)
    }
}
