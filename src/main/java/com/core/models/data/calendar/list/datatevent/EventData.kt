/*
 * Wraps one raw event data element for all three type-specific parsers.
 */
package com.core.models.data.calendar.list.datatevent

import com.google.gson.JsonElement

data class EventData(
    override val json: JsonElement
) : ShowDataField, CallMeetDataField, MassEventDataField
