/*
 * Decodes a ticket's selected source and its option list into AdvancedSources, dropping entries
 * that lack an id or a title.
 */
package com.veltario.models.data.ticket.advancedsource

import com.google.gson.annotations.SerializedName

data class AdvancedSourcesResponse(
    @SerializedName("ticketSourceDetailId")
    private var sourceId: Long? = null,
    @SerializedName("ticketSourceDetailTitle")
    private var sourceTitle: String? = null,
    @SerializedName("allTicketSources")
    private var allSources: List<AdvancedSourceItemResponse>? = null,
) {
    fun toDomain(): AdvancedSources {
        // The selected id and title are wrapped in an item response to reuse its rule: if either
        // one is null, selected is null. For example, id 5 with no title gives no selection.
        val selected = AdvancedSourceItemResponse(
            id = sourceId,
            title = sourceTitle
        ).toDomain()
        // A missing option list becomes an empty list, and any option lacking an id or a title is
        // skipped.
        return AdvancedSources(
            selected = selected,
            all = allSources?.mapNotNull { it.toDomain() } ?: emptyList()
        )
    }
}
