package com.core.models.data.ticket.ries.requiredfields

data class TicketRequiredFields(
    private val id: Long,
    val citiesId: List<Long>,
    val ticketTypeId: Long,
    val fieldId: String,
    private val fieldRuName: String,
    private val fieldEngName: String,
    private val fieldType: String
) {
    /**
     * The entity takes its arguments by position. Several are Strings, so the order here must
     * match its constructor.
     */
    fun toDb(): TicketRequiredFieldsEntity{
        return TicketRequiredFieldsEntity(
            this.id,
            this.citiesId,
            this.ticketTypeId,
            this.fieldId,
            this.fieldRuName,
            this.fieldEngName,
            this.fieldType
        )
    }
}
