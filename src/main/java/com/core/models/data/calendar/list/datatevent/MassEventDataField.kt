/*
 * Recognises the mass event type key and parses the raw element into MassEventDataResponse, using
 * a new Gson on each call.
 */
package com.core.models.data.calendar.list.datatevent

import com.core.models.mnemonics.calendar.CalendarEventType
import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.google.gson.Gson
import com.google.gson.JsonElement

interface MassEventDataField : FlexibleField.RawValue {
    val json: JsonElement

    fun isMassEventData(type: String) = type == CalendarEventType.MASS_EVENT.key

    fun getAsMassEventData(): MassEventDataResponse = Gson().fromJson(json, MassEventDataResponse::class.java)
}
