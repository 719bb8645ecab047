/*
 * Recognises the show type key and parses the raw element into ShowDataResponse, re-running Gson
 * on the stored json at every call.
 */
package com.core.models.data.calendar.list.datatevent

import com.core.models.mnemonics.calendar.CalendarEventType
import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.google.gson.Gson
import com.google.gson.JsonElement

interface ShowDataField : FlexibleField.RawValue {

    val json: JsonElement

    fun isShowData(type: String): Boolean {
        return type == CalendarEventType.SHOW.key
    }

    fun getAsShowData(): ShowDataResponse {
        return Gson().fromJson(json, ShowDataResponse::class.java)
    }
}
