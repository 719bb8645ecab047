/*
 * Gson model of one event that serves both sell and buy payloads. Alternate key names map
 * sell_entity or buy_entity, their entity types, and secondSideBuy or secondSideSell onto one
 * shared set of fields.
 */
package com.mirarel.data.shows.response

import com.google.gson.annotations.SerializedName

/**
 * Ids and the start date stay strings. The deposit flags are nullable Booleans, so a missing key
 * gives null rather than false, and callers can tell the two apart.
 */
data class EventResponse(
    @SerializedName("event_id")
    val eventId: String?,
    @SerializedName("start_date")
    val startDate: String?,
    @SerializedName("ticket_id")
    val ticketId: String?,
    @SerializedName("object_id")
    val objectId: String?,
    @SerializedName("event_info_id")
    val eventInfoId: String?,

    @SerializedName(value = "sell_entity_type", alternate = ["buy_entity_type"])
    val entityType: String?,
    @SerializedName(value = "sell_entity", alternate = ["buy_entity"])
    val entity: EntityResponse?,

    @SerializedName("client")
    val client: ClientResponse?,
    @SerializedName("mark")
    val mark: MarkResponse?,

    @SerializedName(value = "secondSideBuy", alternate = ["secondSideSell"])
    val anotherMark: SideResponse?,

    @SerializedName("objectInfo")
    val objectInfo: ObjectInfoResponse?,
    @SerializedName("isReadyForDepositBuyer")
    val isReadyForDepositBuyer: Boolean?,
    @SerializedName("isReadyForDepositSeller")
    val isReadyForDepositSeller: Boolean?,
    @SerializedName("matrixDeal")
    val matrixDeal: MatrixDeal?
)
