package com.veltario.models.data.internaltickets

import com.core.stuffs.date.convertBySDF
import com.veltario.models.data.internaltickets.specialist.SpecialistSpaceResponse
import com.veltario.models.mnemonic.internaltickets.InternalTaskStatus
import com.veltario.models.mnemonic.internaltickets.InternalTaskType
import com.veltario.models.mnemonic.internaltickets.InternalTicketStatus
import com.google.gson.annotations.SerializedName

import java.util.TimeZone

class InternalTaskResponse {

    @SerializedName("internalTicketId")
    private var internalTicketId: Long = 0

    @SerializedName("taskId")
    private var taskId: Long = 0

    @SerializedName("juristicTicketStatusId")
    private var juristicTicketStatusId: Long? = null

    @SerializedName("counterTicket")
    private var counterTicket: Long? = null

    /**
     * When this nested object is missing, both otherAgencyId and otherAgencyName come out null in
     * the domain model.
     */
    @SerializedName("otherAgency")
    private var otherAgency: OtherAgencyResponse? = null

    /**
     * Unlike the other fields, this one is readable from outside, but its setter stays private.
     */
    @SerializedName("typeId")
    var typeId: Long = 0
        private set

    @SerializedName("createdAt")
    private var createdAt: String = ""

    @SerializedName("statusId")
    private var statusId: Long = 0

    /**
     * Read from the JSON key responsible; only its fio value reaches the domain model, as
     * specialistName.
     */
    @SerializedName("responsible")
    private var specialist: SpecialistSpaceResponse? = null

    /**
     * Statuses and type are found by id through each type's index operator, and a missing nested
     * object yields null fields rather than an error. For example, counterTicket 42 with no
     * otherAgency gives counterTicket 42, otherAgencyId null and otherAgencyName null.
     */
    fun toDomain(): InternalTask {
        // The date pattern quotes 'Z' as a literal, so the zone comes from the explicit UTC
        // TimeZone argument, not from the string.
        return InternalTask(
            internalTicketId = internalTicketId,
            taskId = taskId,
            juristicTicketStatus = juristicTicketStatusId?.let { InternalTicketStatus[it] },
            counterTicket = counterTicket,
            otherAgencyId = otherAgency?.id,
            otherAgencyName = otherAgency?.name,
            type = InternalTaskType[typeId],
            createdAt = createdAt.convertBySDF(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", timeZone = TimeZone.getTimeZone("UTC")),
            status = InternalTaskStatus[statusId],
            specialistName = specialist?.fio,
        )
    }

    /**
     * Lets the outer equals compare agencies by their content.
     */
    class OtherAgencyResponse {

        @SerializedName("id")
        var id: Long = 0
            private set

        @SerializedName("name")
        var name: String = ""
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OtherAgencyResponse) return false

            if (id != other.id) return false
            if (name != other.name) return false

            return true
        }

        /**
         * Combines id and then name with multiplier 31, using the same fields that equals
         * compares.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            return result
        }

        override fun toString(): String {
            return "OtherAgencyResponse(id=$id, name=$name)"
        }
    }

    /**
     * Compares all nine fields. The agency check uses OtherAgencyResponse.equals, and the
     * specialist check uses whatever equality SpecialistSpaceResponse defines.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InternalTaskResponse) return false

        if (internalTicketId != other.internalTicketId) return false
        if (taskId != other.taskId) return false
        if (juristicTicketStatusId != other.juristicTicketStatusId) return false
        if (counterTicket != other.counterTicket) return false
        if (otherAgency != other.otherAgency) return false
        if (typeId != other.typeId) return false
        if (createdAt != other.createdAt) return false
        if (statusId != other.statusId) return false
        if (specialist != other.specialist) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals, using 0 for null values, so that objects which
     * are equal also hash equally.
     */
    override fun hashCode(): Int {
        var result = internalTicketId.hashCode()
        result = 31 * result + taskId.hashCode()
        result = 31 * result + (juristicTicketStatusId?.hashCode() ?: 0)
        result = 31 * result + (counterTicket?.hashCode() ?: 0)
        result = 31 * result + (otherAgency?.hashCode() ?: 0)
        result = 31 * result + typeId.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + statusId.hashCode()
        result = 31 * result + (specialist?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested agency output comes from its own toString.
     */
    override fun toString(): String {
        return "InternalTaskResponse(internalTicketId=$internalTicketId, taskId=$taskId, juristicTicketStatusId=$juristicTicketStatusId, counterTicket=$counterTicket, otherAgency=$otherAgency, typeId=$typeId, createdAt=$createdAt, statusId=$statusId, specialist=$specialist)"
    }
}
