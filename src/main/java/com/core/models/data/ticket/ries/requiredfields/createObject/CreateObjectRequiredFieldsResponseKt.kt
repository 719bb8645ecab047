/*
 * Copies a parsed create-object response, field for field, into CreateObjectRequiredFields.
 * JvmName fixes the Java class name.
 */
@file:JvmName("CreateObjectRequiredFieldsResponseKt")

package com.core.models.data.ticket.ries.requiredfields.createObject

fun CreateObjectRequiredFieldsResponse.toDomain(): CreateObjectRequiredFields =
    CreateObjectRequiredFields(
        id = this.id,
        cityId = this.cityId,
        objectType = this.objectType,
        objectField = this.objectField,
        isRequired = this.isRequired
    )
