package com.mirarel.dataspace.subscribe

import com.core.stuffs.date.convertBySDF
import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.filter.space.subscribe.Subscribe
import com.google.gson.annotations.SerializedName
import com.mirarel.dataspace.searchhistory.SearchHistoryFilterResponse
import java.util.TimeZone

internal data class SubscribeParamsResponse(

    @SerializedName("subscribeId")
    private val subscribeId: Long,

    @SerializedName("searchParams")
    val searchParams: SearchHistoryFilterResponse,

    @SerializedName("createdAt")
    private val createdAt: String,

    @SerializedName("searchHistoryId")
    private val searchHistoryId: Long,

    @SerializedName("ticketId")
    private val ticketId: Long?,

    @SerializedName("clientFio")
    private val clientFio: String?
) {

    /**
     * The filter argument becomes searchParams in the result, so the raw searchParams field is
     * never read here.
     */
    fun toDomain(filter: SpaceSearchFilter): Subscribe {
        return Subscribe(
            subscribeId = subscribeId,
            filter = filter,
            createdAt = createdAt.convertBySDF("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", TIME_ZONE),
            searchHistoryId = searchHistoryId,
            ticketId = ticketId,
            clientFio = clientFio
        )
    }

    companion object {
        /**
         * The pattern quotes 'Z', so it is matched as text, not read as an offset; this zone makes
         * the time count as UTC.
         */
        private val TIME_ZONE = TimeZone.getTimeZone("UTC")
    }
}
