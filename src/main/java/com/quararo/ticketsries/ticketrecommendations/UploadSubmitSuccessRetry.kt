/*
 * Retry callback that keeps one captured list of platforms and, on every invocation, passes that
 * unchanged list back to the presenter's uploadSubmit.
 */
package com.quararo.ticketsries.ticketrecommendations

import com.dorroro.ads.data.domain.SitesUpload

internal class UploadSubmitSuccessRetry(
        private val presenter: TicketRecommendationsPresenter,
        private val platforms: List<SitesUpload>
) : () -> Unit {

    override fun invoke() : Unit = presenter.uploadSubmit(platforms)

}
