/*
 * Gson body for fixing a visit on an object, with the coordinates sent as strings.
 */
package com.quararo.ticketsries.data.ticket.visit

import com.google.gson.annotations.SerializedName

/**
 * isMajor is sent under is_major.
 */
internal class FixVisitRequest(
        @SerializedName("object_id")
        private val objectId: Long,
        @SerializedName("la")
        private val latitude: String,
        @SerializedName("lo")
        private val longitude: String,
        @SerializedName("is_major")
        private val isMajor: Boolean)
