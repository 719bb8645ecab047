/*
 * Holds a name and a title that Gson reads from the JSON keys named in SerializedName. Setters are
 * private, so other code can only read the values, and two instances are equal when both nullable
 * strings match.
 */
package com.veltario.models.data.ticket.rewardtask

import com.google.gson.annotations.SerializedName

class StatusResponse {
    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("title")
    var title: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatusResponse) return false

        if (title != other.title) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // Title is hashed first, then name, and a null value counts as 0.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StatusResponse(title=$title, name=$name)"
    }
}
