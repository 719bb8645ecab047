package com.quararo.ticketsries.data.ticket.count

import com.core.stuffs.numbers.orZero
import com.google.gson.annotations.SerializedName

internal class TicketsCountResponse {
  @SerializedName("all") private lateinit var all: TicketTypeCountResponse
  @SerializedName("buy") private lateinit var buy: TicketTypeCountResponse
  @SerializedName("sale") private lateinit var sale: TicketTypeCountResponse
  @SerializedName("rent") private lateinit var rent: TicketTypeCountResponse
  @SerializedName("lease") private lateinit var lease: TicketTypeCountResponse
  @SerializedName("mortgage") private lateinit var mortgage: TicketTypeCountResponse

  /**
   * Reads all six categories, so a single missing category key makes the whole conversion throw,
   * not just that entry.
   */
  fun toDomain() = TicketsCount(
    all = all.toDomain(),
    sale = sale.toDomain(),
    buy = buy.toDomain(),
    rent = rent.toDomain(),
    lease = lease.toDomain(),
    mortgage = mortgage.toDomain(),
  )

  internal class TicketTypeCountResponse {
    @SerializedName("open") private lateinit var open: String
    @SerializedName("delayed") private lateinit var delayed: String
    @SerializedName("deposit") private lateinit var deposit: String
    // Optional, like the two below: when the key is absent the value stays null, and the safe call
    // hands null straight to orZero.
    @SerializedName("closed") private var closed: String? = null
    @SerializedName("success_closed") private var successfullyClosed: String? = null
    @SerializedName("cancelled") private var canceled: String? = null

    // Parses each status in turn and nests the lets only to name the results; "5" gives 5, while
    // text such as "abc" gives null from toIntOrNull before orZero.
    fun toDomain() = open.toIntOrNull().orZero().let { open ->
      delayed.toIntOrNull().orZero().let { delayed ->
        deposit.toIntOrNull().orZero().let { deposit ->
          closed?.toIntOrNull().orZero().let { closed ->
            successfullyClosed?.toIntOrNull().orZero().let { successClosed ->
              canceled?.toIntOrNull().orZero().let { canceled ->
                TicketsCount.TicketTypeCount(
                  open = open,
                  delayed = delayed,
                  deposit = deposit,
                  closed = closed,
                  successfullyClosed = successClosed,
                  canceled = canceled,
                )
              }
            }
          }
        }
      }
    }
  }
}
