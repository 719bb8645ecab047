package com.core.models.data.ticket.ries.requiredfields.createObject

import io.objectbox.annotation.Entity

@Entity
class CreateObjectRequiredFieldsEntity(
    var id: Long = 0,
    val cityId: Long,
    val objectType: String,
    val objectField: String,
    val isRequired: String
) {
    /**
     * Copies every column back to the domain model, keeping isRequired as the raw string.
     */
    fun toDomain(): CreateObjectRequiredFields =
        CreateObjectRequiredFields(
            id = this.id,
            cityId = this.cityId,
            objectType = this.objectType,
            objectField = this.objectField,
            isRequired = this.isRequired
        )
}
