package com.core.models.data.ticket.ries.requiredfields

import io.objectbox.annotation.Entity

@Entity
class TicketRequiredFieldsEntity(
    var id: Long = 0,
    val citiesId: List<Long>,
    val ticketTypeId: Long,
    val fieldId: String,
    val fieldRuName: String,
    val fieldEngName: String,
    val fieldType: String
) {
    /**
     * Carries back the id held here, which is 0 if the entity has never been stored.
     */
    fun toDomain(): TicketRequiredFields =
        TicketRequiredFields(
            id = this.id,
            citiesId = this.citiesId,
            ticketTypeId = this.ticketTypeId,
            fieldId = this.fieldId,
            fieldRuName = this.fieldRuName,
            fieldEngName = this.fieldEngName,
            fieldType = this.fieldType
        )
}
