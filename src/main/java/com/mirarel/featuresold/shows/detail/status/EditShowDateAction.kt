/*
 * A no-argument callback that, when invoked, passes its stored date to the presenter's
 * editShowDate.
 */
package com.mirarel.featuresold.shows.detail.status

import java.util.Date

class EditShowDateAction(private val presenter: ShowDetailStatusPresenter, private val date: Date) : () -> Unit {
    override operator fun invoke() {
        presenter.editShowDate(date)
    }
}
