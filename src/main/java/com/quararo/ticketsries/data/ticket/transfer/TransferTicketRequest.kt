/*
 * JSON body for a ticket transfer, which Gson serializes under the SerializedName keys.
 */
package com.quararo.ticketsries.data.ticket.transfer

import com.google.gson.annotations.SerializedName

/**
 * The specialist id goes out under toStaff and the reason under reason_id.
 */
class TransferTicketRequest(@SerializedName("ticketId")
                            private val ticketId: Long,
                            @SerializedName("toStaff")
                            private val specialistId: Long,
                            @SerializedName("reason_id")
                            private val reasonId: Long,
                            @SerializedName("commission")
                            private val comission: Long)
