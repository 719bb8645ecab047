/*
 * Maps an upload to its uploadName as display text, substituting an empty string when the name is
 * null.
 */
package com.quararo.ticketsries.ticketrecommendations

import com.dorroro.ads.data.domain.SitesUpload

internal object PlatformTextFunction : (SitesUpload) -> CharSequence {

    override fun invoke(it: SitesUpload) = it.uploadName ?: ""

}
