/*
 * Flattens a parsed response into TicketRequiredFields. JvmName fixes the Java class name for
 * these top-level functions.
 */
@file:JvmName("TicketRequiredFieldsResponseKt")

package com.core.models.data.ticket.ries.requiredfields

fun TicketRequiredFieldsResponse.toDomain(): TicketRequiredFields =
    TicketRequiredFields(
        id = this.id,
        citiesId = this.citiesId.map {
            // "17" becomes 17L, and a non-numeric string throws NumberFormatException.
            it.toLong()
        },
        ticketTypeId = this.ticketTypeId,
        fieldId = this.fieldId,
        fieldRuName = this.fieldsOfDemand.ruName,
        fieldEngName = this.fieldsOfDemand.engName,
        fieldType = this.fieldsOfDemand.type
    )
