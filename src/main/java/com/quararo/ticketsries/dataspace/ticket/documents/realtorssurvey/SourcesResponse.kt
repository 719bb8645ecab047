/*
 * Gson target holding one source name; equality, hash and the string form use that name alone.
 */
package com.quararo.ticketsries.dataspace.ticket.documents.realtorssurvey

import com.google.gson.annotations.SerializedName

class SourcesResponse() {
    /**
     * Has no default value, so equals, hashCode and toString throw if the JSON lacks "sourceName".
     */
    @SerializedName("sourceName")
    lateinit var sourceName: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SourcesResponse

        if (sourceName != other.sourceName) return false

        return true
    }

    override fun hashCode(): Int {
        return sourceName.hashCode()
    }

    override fun toString(): String {
        return "SourcesResponse(sourceName=$sourceName)"
    }
}
