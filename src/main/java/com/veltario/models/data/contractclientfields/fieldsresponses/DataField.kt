/*
 * Holds one raw JSON field so each listed field interface can test and parse it.
 */
package com.veltario.models.data.contractclientfields.fieldsresponses

import com.google.gson.JsonElement

data class DataField(override val json: JsonElement) : TextField, DateField, SelectField,
    SimpleSelectField, SegmentedControlField, NestedField, BlockField, SwitcherField
