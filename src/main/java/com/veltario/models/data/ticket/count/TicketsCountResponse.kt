package com.veltario.models.data.ticket.count

import com.core.stuffs.numbers.orZero
import com.google.gson.annotations.SerializedName

class TicketsCountResponse {

    class TicketTypeCountResponse {

        @SerializedName("open")
        private var open: String? = null

        @SerializedName("deposit")
        private var deposit: String? = null

        @SerializedName("delayed")
        private var delayed: String? = null

        @SerializedName("closed")
        private var closed: String? = null

        /**
         * The JSON key is spelled "cancelled", while this field and the domain property use
         * "canceled".
         */
        @SerializedName("cancelled")
        private var canceled: String? = null

        @SerializedName("successClosed")
        private var successfullyClosed: String? = null

        @SerializedName("prelisting")
        private var prelisting: String? = null

        /**
         * Each count is parsed with toIntOrNull, so text that is not a whole number, such as
         * "3.5", gives null before orZero is applied.
         */
        fun toDomain(): TicketsCount.TicketTypeCount =
            TicketsCount.TicketTypeCount(
                open = open?.toIntOrNull().orZero(),
                delayed = delayed?.toIntOrNull().orZero(),
                deposit = deposit?.toIntOrNull().orZero(),
                closed = closed?.toIntOrNull().orZero(),
                successfullyClosed = successfullyClosed?.toIntOrNull().orZero(),
                canceled = canceled?.toIntOrNull().orZero(),
                prelisting = prelisting?.toIntOrNull().orZero()
            )
    }

    @SerializedName("all")
    private lateinit var all: TicketTypeCountResponse

    @SerializedName("buy")
    private lateinit var buy: TicketTypeCountResponse

    @SerializedName("favorites")
    private lateinit var favorites: TicketTypeCountResponse

    @SerializedName("lease")
    private lateinit var lease: TicketTypeCountResponse

    @SerializedName("mortgage")
    private lateinit var mortgage: TicketTypeCountResponse

    @SerializedName("rent")
    private lateinit var rent: TicketTypeCountResponse

    @SerializedName("sale")
    private lateinit var sale: TicketTypeCountResponse

    fun toDomain(): TicketsCount =
        TicketsCount(
            all = all.toDomain(),
            sale = sale.toDomain(),
            buy = buy.toDomain(),
            rent = rent.toDomain(),
            lease = lease.toDomain(),
            favorites = favorites.toDomain(),
            mortgage = mortgage.toDomain(),
        )
}
