/*
 * Default methods that test raw JSON for an office shape and then parse it with Gson; call
 * isOfficeLocation before getAsOfficeLocation.
 */
package com.core.models.data.estate.keys

import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.google.gson.Gson
import com.google.gson.JsonElement

interface OfficeLocation : FlexibleField.RawValue {
    val json: JsonElement

    fun isOfficeLocation(): Boolean {
        return try {
            // Only the presence of the name key counts, so an object may also pass the realtor
            // check.
            json.asJsonObject.has("name")
        } catch (_: Exception) {
            false
        }
    }

    fun getAsOfficeLocation(): KeyOfficeLocationResponse {
        return Gson().fromJson(json, KeyOfficeLocationResponse::class.java)
    }
}
