/*
 * A result callback that does not use the Shows value it receives and only asks the presenter to
 * loadShow again.
 */
package com.mirarel.featuresold.shows.detail.status

import com.mirarel.data.shows.domain.Shows

class ReloadShowOnResult(private val presenter: ShowDetailStatusPresenter) : (Shows) -> Unit {
    override operator fun invoke(it: Shows) {
        presenter.loadShow()
    }
}
