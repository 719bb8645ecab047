/*
 * Wraps raw JSON that can be read as an office or realtor location.
 */
package com.core.models.data.estate.keys

import com.google.gson.JsonElement

data class KeyLocationData(
    override val json: JsonElement
): OfficeLocation, RealtorLocation
