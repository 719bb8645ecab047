/*
 * A no-argument callback that forwards its sell id, which may be null, to the presenter's
 * getNewComplex when invoked.
 */
package com.mirarel.featuresold.shows.detail.status

class GetNewComplexAction(private val presenter: ShowDetailStatusPresenter, private val sellId: Long?) : () -> Unit {
    override operator fun invoke() {
        presenter.getNewComplex(sellId)
    }
}
