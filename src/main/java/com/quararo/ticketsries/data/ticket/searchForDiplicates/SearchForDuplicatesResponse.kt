package com.quararo.ticketsries.data.ticket.searchForDiplicates

import com.core.models.data.ticket.Status
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.string.fromAPItoBoolean
import com.core.stuffs.string.lowCase
import com.quararo.ticketsries.data.ticket.TicketResponse
import com.google.gson.annotations.SerializedName

class SearchForDuplicatesResponse {

    @SerializedName(value = "fio")
    private var fio: String? = null

    @SerializedName(value = "id")
    private lateinit var id: String

    @SerializedName(value = "tickets")
    private var tickets: List<TicketsDuplicatesResponse>? = null

    /**
     * The name is trimmed and a missing tickets array becomes an empty list, so the domain group
     * always gets a non-null list.
     */
    fun toDomain(): DuplicatesTickets {
        return DuplicatesTickets(
            id = id.toLong(),
            fio = fio?.trim(),
            tickets = tickets?.map { it.toDomain() } ?: emptyList()
        )
    }

    /**
     * Assigned staff member; id falls back to 0 when its key is missing.
     */
    class DuplicatesTicketsStaffResponse {

        @SerializedName(value = "fio")
        private var fio: String? = null

        @SerializedName(value = "id")
        private var id: Long = 0

        fun toDomain(): StaffTickets {
            return StaffTickets(
                id = id,
                fio = fio
            )
        }
    }

    class TicketTypeResponse {

        @SerializedName(value = "type_id")
        val typeId: Long = 0

        @SerializedName(value = "type_name")
        private var typeName: String? = null

        fun toDomain(): TypeTickets {
            return TypeTickets(
                typeId = typeId,
                typeName = typeName.orEmpty()
            )
        }
    }

    class TicketsDuplicatesResponse {

        @SerializedName(value = "ability_to_call")
        private var abilityToCall: String? = null

        @SerializedName(value = "client_id")
        private var clientId: String? = null

        @SerializedName(value = "close_status")
        private var closeStatus: String? = null

        @SerializedName(value = "created")
        private var created: String? = null

        @SerializedName(value = "delayed")
        private var delayed: String? = null

        @SerializedName(value = "duedate")
        private var duedate: String? = null

        @SerializedName(value = "is_delayed")
        private var isDelayed: String? = null

        @SerializedName(value = "staff")
        private var staff: DuplicatesTicketsStaffResponse? = null

        @SerializedName(value = "staff_id")
        private var staffId: String? = null

        @SerializedName(value = "status")
        private var status: String? = null

        @SerializedName(value = "objects")
        private var ticketObject: TicketResponse.ObjectResponse? = null

        /**
         * Falls back to 0 when absent, so a ticket without ticket_id still maps, but with id 0.
         */
        @SerializedName(value = "ticket_id")
        private var ticketId: Long = 0

        /**
         * Raw type_id text, passed through unchanged; the status calculation below uses the
         * numeric typeId of the nested type object instead.
         */
        @SerializedName(value = "type_id")
        private var typeId: String? = null

        @SerializedName(value = "type")
        private var type: TicketTypeResponse? = null

        @SerializedName(value = "updated")
        private var updated: String? = null

        fun toDomain(): TicketsDuplicates {
            // The status is lowercased before it is compared with Status.value, so letter case
            // from the server does not matter. An unmatched or missing status yields null.
            val lowCaseStatus = status?.lowCase()
            val statusParam = Status.values().find { it.value == lowCaseStatus }
            // status combines the matched status with the type id and the close and delay flags
            // through getStatusForTicket, while statusChild looks up the raw, non-lowercased
            // string through Status.get. Each date is parsed with yyyy-MM-dd and stays null when
            // absent.
            return TicketsDuplicates(
                ticketId = ticketId,
                typeId = typeId,
                staffId = staffId,
                clientId = clientId,
                status = Status.getStatusForTicket(
                    statusParam,
                    type?.typeId,
                    closeStatus?.fromAPItoBoolean(),
                    isDelayed?.fromAPItoBoolean()
                ),
                statusChild = status?.let { Status.get(it) },
                closeStatus = closeStatus?.fromAPItoBoolean(),
                updated = updated?.convertBySDF("yyyy-MM-dd"),
                created = created?.convertBySDF("yyyy-MM-dd"),
                duedate = duedate?.convertBySDF("yyyy-MM-dd"),
                delayed = delayed,
                isDelayed = isDelayed?.fromAPItoBoolean(),
                abilityToCall = abilityToCall,
                type = type?.toDomain(),
                staff = staff?.toDomain(),
                addressTickets = ticketObject?.toDomain()
            )
        }
    }
}
