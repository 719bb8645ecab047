/*
 * Builds the JSON body for a ticket-count request: a single "filter" object whose optional fields
 * map to dotted server keys such as "members.responsible".
 */
package com.veltario.models.data.ticket.count

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class TicketsCountRequest(

    @SerializedName("filter")
    private val filter: TicketsCountFilterRequest,

    ) : SpaceRequestBody() {

    /**
     * Every field is private and defaults to null, so values can only be set through the
     * constructor; an empty filter is written as TicketsCountFilterRequest().
     */
    data class TicketsCountFilterRequest(

        @SerializedName("members.responsible")
        private val responsibleIds: List<Long>? = null,

        @SerializedName("tickets.stageId")
        private val stageIds: List<Long>? = null,

        @SerializedName("ticketObjects.class")
        private val ticketObjectsClass: List<Long>? = null,

        @SerializedName("members.type")
        private val clientTypes: List<Long>? = null,

        @SerializedName("members.client")
        private val clientIds: List<Long>? = null,

        @SerializedName("isRegional")
        private val isRegional: Boolean? = null,

        @SerializedName("tickets.sourceGroupId")
        private val sourceGroupIds: List<Long>? = null,

        )

}
