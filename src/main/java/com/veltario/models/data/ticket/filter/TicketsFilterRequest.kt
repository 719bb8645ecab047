/*
 * Filter body for a ticket list query, serialized by Gson with each constructor value under its
 * own JSON key, many of them dotted paths such as tickets.status or members.client. Every field is
 * nullable and private with no getters, so the values are only read back through serialization.
 */
package com.veltario.models.data.ticket.filter

import com.google.gson.annotations.SerializedName

class TicketsFilterRequest(
    @SerializedName("tickets.typeId")
    private val typeIds: List<Long>?,

    @SerializedName("tickets.status")
    private val statusIds: List<Long>?,

    @SerializedName("tickets.favorite")
    private val isFavorite: Boolean?,

    @SerializedName("withObject")
    private val withObject: Boolean?,

    @SerializedName("fastFilter")
    private val query: String?,

    @SerializedName("members.responsible")
    private val realtorIds: List<Long>?,

    @SerializedName("tickets.stageId")
    private val stageIds: List<Long>?,

    @SerializedName("ticketObjects.class")
    private val objectClassIds: List<Long>?,

    @SerializedName("tickets.createdAt")
    private val createdAt: List<String>?,

    @SerializedName("members.type")
    private val typeClientIds: List<Long>?,

    @SerializedName("members.client")
    private val clientIds: List<Long>?,

    @SerializedName("isRegional")
    private val isRegional: Boolean?,

    @SerializedName("tickets.sourceGroupId")
    private val sourceIds: List<Long>?
)
