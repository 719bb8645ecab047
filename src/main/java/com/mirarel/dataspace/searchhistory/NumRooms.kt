/*
 * Raw JSON room count; like NumLevels, RangeField can parse it as a min/max range.
 */
package com.mirarel.dataspace.searchhistory

import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.google.gson.JsonElement

data class NumRooms(override val json: JsonElement) : FlexibleField.IntValue,
    RangeField
