package com.mirarel.dataspace.demands

import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.filter.space.demands.Demand
import com.google.gson.annotations.SerializedName
import com.mirarel.dataspace.searchhistory.SearchHistoryFilterResponse

class TicketDemandResponse(
    @SerializedName("createdAt")
    private val createAt: String,
    @SerializedName("values")
    val filter: SearchHistoryFilterResponse,
    @SerializedName("id")
    private val id: Long,
    @SerializedName("isSubscribe")
    private val isSubscribe: Boolean
) {

    fun toDomain(filter: SpaceSearchFilter): Demand {
        return Demand(
            ticketId = id,
            createdAt = createAt,
            isSubscribe = isSubscribe,
            filter = filter
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketDemandResponse) return false

        if (id != other.id) return false
        if (createAt != other.createAt) return false
        if (isSubscribe != other.isSubscribe) return false
        if (filter != other.filter) return false

        return true
    }

    /**
     * Combines the fields in the order equals checks them, multiplying by 31 at each step;
     * isSubscribe adds 1 for true and 0 for false.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + createAt.hashCode()
        result = 31 * result + (if (isSubscribe) 1 else 0)
        result = 31 * result + filter.hashCode()
        return result
    }

    override fun toString(): String {
        return "TicketDemandResponse(id=$id, createAt=$createAt, isSubscribe=$isSubscribe, filter=$filter)"
    }

}
