/*
 * Domain form of one create-object required field for a city. Its toDb copies every value, private
 * ones included, into the ObjectBox entity.
 */
package com.core.models.data.ticket.ries.requiredfields.createObject

data class CreateObjectRequiredFields(
    private val id: Long,
    private val cityId: Long,
    val objectType: String,
    val objectField: String,
    val isRequired: String
) {
    fun toDb(): CreateObjectRequiredFieldsEntity {

        return CreateObjectRequiredFieldsEntity(
            this.id,
            this.cityId,
            this.objectType,
            this.objectField,
            this.isRequired
        )
    }
}
