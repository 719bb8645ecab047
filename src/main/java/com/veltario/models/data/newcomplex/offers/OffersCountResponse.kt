/*
 * Gson-filled response carrying a single offer count. It stays 0 when the JSON has no count field,
 * and outside code can read it but not set it.
 */
package com.veltario.models.data.newcomplex.offers

import com.google.gson.annotations.SerializedName

class OffersCountResponse {

    @SerializedName("count")
    var count = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OffersCountResponse) return false

        if (count != other.count) return false

        return true
    }

    override fun hashCode(): Int {
        // Equal counts give equal hashes, so a count of 5 hashes to 5.
        return count
    }

    override fun toString(): String {
        return "OffersCountResponse(count=$count)"
    }

}
