package com.veltario.models.data.`object`.create

import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.date.convertBySDF
import com.veltario.models.data.phonebook.user.PhoneResponse
import com.veltario.models.mnemonic.objects.ActionWithObjectAfterCheck
import com.google.gson.annotations.SerializedName

class CreateObjectResponse {

    @SerializedName("ticketId")
    private var ticketId = 0L

    @SerializedName("objectId")
    private var objectId = 0L

    @SerializedName("actionType")
    private var actionType = 0L

    @SerializedName("doubles")
    private lateinit var doubles: List<CreateObjectDoubleResponse>

    @SerializedName("status")
    private var status = 0L

    /**
     * Gson must have set the lateinit doubles list, or reading it throws
     * UninitializedPropertyAccessException; an empty JSON array gives an empty list.
     */
    fun toDomain(): CreatedObject {
        return CreatedObject(
            ticketId,
            objectId,
            ActionWithObjectAfterCheck.getById(actionType),
            doubles.map { it.toDomain() },
            status
        )
    }

    class CreateObjectDoubleResponse {

        @SerializedName("id")
        private var id = 0L

        @SerializedName("status")
        private var status = 0L

        @SerializedName("typeId")
        private var typeId = 0L

        @SerializedName("createdAt")
        private lateinit var createdAt: String

        @SerializedName("objectClass")
        private var objectClass = 0L

        @SerializedName("realtor")
        private lateinit var realtor: ResponsibleResponse

        /**
         * createdAt is parsed with TICKET_CREATED_AT_SDF, where Z is a quoted literal rather than
         * a zone, so the text must end in that letter.
         */
        fun toDomain(): FullDoubleObject {
            return FullDoubleObject(
                id,
                TicketStatus.get(status),
                TicketType.get(typeId),
                convertBySDF(createdAt, TICKET_CREATED_AT_SDF),
                ObjectClass.get(objectClass),
                realtor.toDomain()
            )
        }
    }

    data class ResponsibleResponse(
        @SerializedName("id")
        private var id: Long,
        @SerializedName("fullName")
        private var fullName: String?,
        @SerializedName("photo")
        private var photo: String?,
        @SerializedName("position")
        private var position: String?,
        @SerializedName("phones")
        private var phones: List<PhoneResponse>
    ) {

        /**
         * Each phone is reduced to its value string, so the domain realtor keeps only those
         * strings.
         */
        fun toDomain(): FullDoubleObject.ObjectResponsible {
            return FullDoubleObject.ObjectResponsible(
                id,
                fullName,
                photo,
                position,
                phones.map { it.value }
            )
        }
    }

    companion object {

        private const val TICKET_CREATED_AT_SDF = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    }
}
