/*
 * Saves an InsuranceProgram list as Gson JSON in an ObjectBox column. A null or empty column reads
 * as an empty list, and an empty list is written as "[]" and also reads back empty.
 */
package com.core.models.converters

import com.core.models.data.ticket.ries.insurance.InsuranceProgram
import com.core.stuffs.string.empty
import com.google.gson.Gson
import io.objectbox.converter.PropertyConverter
import network.types.TypeToken

class TicketInsuranceProgramsConverter : PropertyConverter<List<InsuranceProgram>, String> {

    /**
     * There is no catch, so malformed JSON throws from the load.
     */
    override fun convertToEntityProperty(databaseValue: String?): List<InsuranceProgram> =
        when (databaseValue.isNullOrEmpty()) {
            true -> emptyList()
            else -> Gson().fromJson(
                databaseValue,
                object : TypeToken<List<InsuranceProgram>>() {}.type)
        }

    override fun convertToDatabaseValue(entityProperty: List<InsuranceProgram>?): String =
        when (entityProperty) {
            null -> String.empty()
            else -> Gson().toJson(entityProperty)
        }

}
