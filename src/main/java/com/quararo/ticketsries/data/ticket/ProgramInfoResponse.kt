/*
 * Program title, text and active flag parsed by Gson. Each is a nullable string with a private
 * setter, and the object compares by value.
 */
package com.quararo.ticketsries.data.ticket

import com.google.gson.annotations.SerializedName

class ProgramInfoResponse {

    @SerializedName("program_title")
    var programTitle: String? = null
        private set

    @SerializedName("program_text")
    var programText: String? = null
        private set

    @SerializedName("active")
    var active: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgramInfoResponse) return false

        if (programTitle != other.programTitle) return false
        if (programText != other.programText) return false
        if (active != other.active) return false

        return true
    }

    /**
     * Hashes the three fields that equals compares, in the same order, with 31 as the multiplier.
     * Each null field counts as 0, so an empty response hashes to 0.
     */
    override fun hashCode(): Int {
        var result = programTitle?.hashCode() ?: 0
        result = 31 * result + (programText?.hashCode() ?: 0)
        result = 31 * result + (active?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProgramInfoResponse(programTitle=$programTitle, programText=$programText, active=$active)"
    }
}
