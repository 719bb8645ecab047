/*
 * Keeps a whole list of TicketStageItem as one JSON array string in ObjectBox; the database side
 * is itself nullable, and both directions turn exceptions into null.
 */
package com.veltario.models.converters

import com.veltario.models.data.ticket.ticketstage.TicketStageItem
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

class TicketStageItemListConverter : PropertyConverter<List<TicketStageItem>?, String?> {

    private val gson: Gson = GsonBuilder()
        .create()

    override fun convertToEntityProperty(
        databaseValue: String?
    ): List<TicketStageItem>? = try {
        // The generic TypeToken keeps the element type, so items are built as TicketStageItem
        // rather than as generic maps.
        gson.fromJson(databaseValue, object : TypeToken<List<TicketStageItem>>() {}.type)
    } catch (ex: Exception) {
        null
    }

    override fun convertToDatabaseValue(
        entityProperty: List<TicketStageItem>?
    ): String? = try {
        gson.toJson(entityProperty)
    } catch (ex: Exception) {
        null
    }


}
