/*
 * Predicate that accepts an upload only when its uploadCallback appears in the aggregators list;
 * an empty list rejects every upload.
 */
package com.quararo.ticketsries.ticketrecommendations

import com.dorroro.ads.data.domain.SitesUpload

internal class AggregatorFilter(
        private val aggregators: List<String>
) : (SitesUpload) -> Boolean {

    override fun invoke(it: SitesUpload) = it.uploadCallback in aggregators

}
