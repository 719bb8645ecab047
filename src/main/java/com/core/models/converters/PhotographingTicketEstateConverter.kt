/*
 * Persists a PhotographingTicketEstate as JSON text through a Gson created per call and rebuilds
 * it on load. A null property is stored as null and a null column reads as null, so no empty
 * placeholder is ever written.
 */
package com.core.models.converters

import com.core.models.data.ticket.ries.photographing.PhotographingTicketEstate
import com.google.gson.Gson
import io.objectbox.converter.PropertyConverter
import network.types.TypeToken

/**
 * Конвертер для работы с полем объекта недвижимости заявки на фотографа.
 */
class PhotographingTicketEstateConverter : PropertyConverter<PhotographingTicketEstate, String> {

    override fun convertToEntityProperty(databaseValue: String?): PhotographingTicketEstate? {
        return if (databaseValue == null) {
            null
        } else {
            Gson().fromJson(
                databaseValue,
                object : TypeToken<PhotographingTicketEstate>() {}.type
            )
        }
    }

    override fun convertToDatabaseValue(entityProperty: PhotographingTicketEstate?): String? {
        // Only null is checked; neither method catches serialization or parse errors from Gson.
        return if (entityProperty == null) {
            null
        } else {
            Gson().toJson(entityProperty)
        }
    }

}
