/*
 * Lets a flexible JSON field be tested for, and parsed as, a min/max object of longs.
 */
package com.mirarel.dataspace.searchhistory

import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

interface RangeField : FlexibleField.RawValue {
    val json: JsonElement

    /**
     * True only when getAsRange returns non-null, so a bare number or JSON null gives false.
     */
    fun isRange(): Boolean {
        return try {
            getAsRange() != null
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Parses json with a fresh Gson on each call; a bare number such as 3 fails to map and yields
     * null, while {"min":2} gives min 2, max null.
     */
    fun getAsRange(): RangeResponse<Long>? {
        return try {
            Gson().fromJson(json, object : TypeToken<RangeResponse<Long>>() {}.type)
        } catch (e: Exception) {
            null
        }
    }
}
