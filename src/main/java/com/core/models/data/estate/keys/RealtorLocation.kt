/*
 * Default methods that test raw JSON for a realtor shape and then parse it with Gson; call
 * isRealtorLocation before getAsRealtorLocation.
 */
package com.core.models.data.estate.keys

import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.google.gson.Gson
import com.google.gson.JsonElement

interface RealtorLocation: FlexibleField.RawValue {
    val json: JsonElement

    fun isRealtorLocation(): Boolean {
        return try {
            // Only the presence of the fio key counts, so an object may also pass the office
            // check.
            json.asJsonObject.has("fio")
        } catch (_: Exception) {
            false
        }
    }

    fun getAsRealtorLocation(): KeyRealtorLocationResponse {
        return Gson().fromJson(json, KeyRealtorLocationResponse::class.java)
    }
}
