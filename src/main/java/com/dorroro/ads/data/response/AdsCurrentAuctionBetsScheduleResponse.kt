/*
 * Holds one scheduled auction bet as raw JSON strings: ids, status, start and stop dates, and the
 * bet amount. Nothing is parsed or validated here. Equality and hashing work on the text as
 * received, so two dates that mean the same instant but are written differently do not match.
 */
package com.dorroro.ads.data.response

import com.google.gson.annotations.SerializedName

class AdsCurrentAuctionBetsScheduleResponse {
    /**
     * Every field defaults to null and stays null when its key is absent from the JSON.
     */
    @SerializedName(value = "id") val id: String? = null
    @SerializedName(value = "object_id") val objectId: String? = null
    @SerializedName(value = "agent_id") val agentId: String? = null
    @SerializedName(value = "upload_id") val uploadId: String? = null
    @SerializedName(value = "status") val status: String? = null
    @SerializedName(value = "date_start") val dateStart: String? = null
    @SerializedName(value = "date_stop") val dateStop: String? = null
    @SerializedName(value = "bet") val bet: String? = null

    /**
     * Compares all eight strings in declaration order. A null field matches only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdsCurrentAuctionBetsScheduleResponse) return false

        if (id != other.id) return false
        if (objectId != other.objectId) return false
        if (agentId != other.agentId) return false
        if (uploadId != other.uploadId) return false
        if (status != other.status) return false
        if (dateStart != other.dateStart) return false
        if (dateStop != other.dateStop) return false
        if (bet != other.bet) return false

        return true
    }

    /**
     * Combines the eight fields with the 31 multiplier in the same order as equals, counting null
     * as 0. Equal objects therefore hash the same.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (objectId?.hashCode() ?: 0)
        result = 31 * result + (agentId?.hashCode() ?: 0)
        result = 31 * result + (uploadId?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (dateStart?.hashCode() ?: 0)
        result = 31 * result + (dateStop?.hashCode() ?: 0)
        result = 31 * result + (bet?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field exactly as received.
     */
    override fun toString(): String {
        return "AdsCurrentAuctionBetsScheduleResponse(id=$id, objectId=$objectId, agentId=$agentId, uploadId=$uploadId, status=$status, dateStart=$dateStart, dateStop=$dateStop, bet=$bet)"
    }


}
